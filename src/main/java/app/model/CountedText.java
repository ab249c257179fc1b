package app.model;

/**
 * Mutable pair of an icon's drawable resource id and a text value, both set at construction.
 */
public class CountedText
{
    public int iconId;
    public String text;

    public CountedText(int iconId, String text)
    {
        this.iconId = iconId;
        this.text = text;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText() {
        return text;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
