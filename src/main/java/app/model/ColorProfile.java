/*
 * Mutable record for a color filter preset: a code, a title, a color hex string, a percent, an
 * alpha string and a list position. Fields are public and also reachable through getters and
 * setters. The five-argument constructor sets everything except position, which stays 0 until
 * setPosition is called. Lists of these are what FilterListener receives when filters change.
 */
package app.model;

public class ColorProfile
{
    public int position;
    public int code;
    public String title, colorHex, alpha;
    public int percent;

    public ColorProfile()
    {

    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getCode()
    {
        return code;
    }

    public int getPercent() {
        return percent;
    }

    public String getColorHex() {
        return colorHex;
    }

    public String getTitle() {
        return title;
    }

    public ColorProfile(int code, String title, String colorHex, int percent, String alpha)
    {
        this.code = code;
        this.title = title;
        this.colorHex = colorHex;
        this.percent = percent;
        this.alpha = alpha;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
