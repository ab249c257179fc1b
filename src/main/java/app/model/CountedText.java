package app.model;

/**
 * Mutable pair of a count and a text value, both set at construction.
 */
public class CountedText
{
    public int count;
    public String text;

    public CountedText(int count, String text)
    {
        this.count = count;
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setText(String text) {
        this.text = text;
    }
}
