/*
 * Callback that receives a new integer percent value.
 */
package app.callback;

public interface PercentListener
{
    void onPercentChanged(int percent);
}
