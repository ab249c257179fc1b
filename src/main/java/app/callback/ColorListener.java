/*
 * Callback that receives a pair of color strings from ColorDispatcher.dispatch.
 */
package app.callback;

public interface ColorListener
{
    void onColorChanged(String beginColor, String endColor);
}
