/*
 * Lazily created singleton that forwards begin/end color pairs to a single registered
 * ColorListener. ServiceBackground registers itself in onCreate and clears the listener in
 * onDestroy. While no listener is set, dispatch drops the call without storing the pair.
 */
package app.model;

import app.callback.ColorListener;

public class ColorDispatcher
{
    public static ColorDispatcher instance;
    public ColorListener listener;
    public String first, second;

    public ColorDispatcher()
    {

    }

    public static ColorDispatcher getInstance()
    {
        if (instance == null)
            instance = new ColorDispatcher();
        return instance;
    }

    private void notifyListener()
    {
        listener.onColorChanged(first, second);
    }

    public void setListener(ColorListener listener)
    {
        this.listener = listener;
    }

    public void dispatch(String beginColor, String endColor)
    {
        // notifyListener calls the listener without a null check, so this guard is what keeps
        // unregistered dispatches from failing.
        if (listener != null)
        {
            this.first = beginColor;
            this.second = endColor;
            notifyListener();
        }

    }
}
