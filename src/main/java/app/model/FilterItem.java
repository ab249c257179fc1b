/*
 * Mutable record for one stored filter state: a code, a level, a percent, an alpha string and a
 * color split into prefix and suffix strings. ServiceBackground concatenates prefix and suffix
 * into one string for Color.parseColor and parses alpha with Float.parseFloat. Together, the two
 * halves must form a color string that parseColor accepts, and alpha must hold a number.
 */
package app.model;

public class FilterItem
{
    public int code;
    public int level;
    public String alpha;
    public int percent;
    public String colorPrefix;
    public String colorSuffix;

    public FilterItem()
    {

    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Leaves level at 0 and alpha null. Set alpha before ServiceBackground reads this item,
     * because parsing a null alpha throws.
     */
    public FilterItem(int code, String colorPrefix, String colorSuffix, int percent)
    {
        this.code = code;
        this.colorPrefix = colorPrefix;
        this.colorSuffix = colorSuffix;
        this.percent = percent;
    }

    public String getColorSuffix() {
        return colorSuffix;
    }

    public int getCode() {
        return code;
    }

    public void setColorSuffix(String colorSuffix) {
        this.colorSuffix = colorSuffix;
    }

    public void setColorPrefix(String colorPrefix) {
        this.colorPrefix = colorPrefix;
    }

    public String getColorPrefix() {
        return colorPrefix;
    }

    public int getPercent()
    {
        return percent;
    }
}
