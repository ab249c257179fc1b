package app.model;

/**
 * Mutable pair of an integer code and a text label.
 */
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

    /**
     * The second argument is stored in label.
     */
    public CodeLabel(int code, String nickname)
    {
        this.code = code;
        this.label = nickname;

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String nickname) {
        this.label = nickname;
    }
}
