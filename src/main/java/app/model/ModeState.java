package app.model;

/**
 * The notification settings: whether the notification shows, and which layout its content uses.
 */
public class ModeState
{
    public int showNotification;
    public int contentNotification;

    public int getContentNotification()
    {
        return contentNotification;
    }

    public int getShowNotification() {
        return showNotification;
    }

    public void setContentNotification(int contentNotification) {
        this.contentNotification = contentNotification;
    }

    public void setShowNotification(int showNotification) {
        this.showNotification = showNotification;
    }
}
