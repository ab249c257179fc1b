package app.ads;

/**
 * Sets adMode back to 1 so interstitials may show again. It then re-posts reloadRunnable, which is
 * this same runnable, every 180000 ms (3 minutes).
 */
public final class ReloadAdRunnable implements Runnable {
        @Override
        public void run() {
            AdManager.setAdMode(1);
            AdManager.handler.postDelayed(AdManager.reloadRunnable, (long) 180000);
        }
    }
