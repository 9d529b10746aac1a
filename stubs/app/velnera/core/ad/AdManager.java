// Stand-in for the app's ad layer app.velnera.core.ad.AdManager (no ad network here):
// keeps the context, the foreground state and the ad rates it is given, and whether it was started.
package app.velnera.core.ad;

import android.content.Context;

public class AdManager {

    private static AdManager instance;

    private Context context;
    private boolean foreground;
    private boolean started;
    private int minRate;
    private int maxRate;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public void setMinRate(int minRate) {
        this.minRate = minRate;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public void start() {
        started = true;
    }

    public int getMinRate() {
        return minRate;
    }

    public int getMaxRate() {
        return maxRate;
    }
}
