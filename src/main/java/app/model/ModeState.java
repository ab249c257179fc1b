package app.model;

/**
 * Holds a current mode and a saved mode as plain integers.
 */
public class ModeState
{
    public int savedMode;
    public int mode;

    public int getMode()
    {
        return mode;
    }

    public int getSavedMode() {
        return savedMode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSavedMode(int savedMode) {
        this.savedMode = savedMode;
    }
}
