package app.ads;

/**
 * Sets adMode back to 1 so interstitials may show again. It then re-posts reloadRunnable, which is
 * this same runnable, every RELOAD_DELAY_MS (3 minutes).
 */
public final class ReloadAdRunnable implements Runnable {
        @Override
        public void run() {
            AdManager.setAdMode(1);
            AdManager.handler.postDelayed(AdManager.reloadRunnable, AdManager.RELOAD_DELAY_MS);
        }
    }
