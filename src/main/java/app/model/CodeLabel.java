/*
 * Mutable pair of an integer code and a text label, with public fields and accessors. The
 * no-argument constructor leaves code at 0 and label null.
 */
package app.model;

public class CodeLabel
{
    public int code;
    public String label;

    public CodeLabel()
    {

    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public CodeLabel(int code, String label)
    {
        this.code = code;
        this.label = label;

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
