package j4;

import com.google.android.gms.ads.MobileAds;

import h4.l_2;

/**
 * Stand-in for an ad load callback: u(error) on failure, v(ad) with the loaded ad.
 */
public abstract class a_2 {

    public abstract void u(l_2 error);

    public abstract void v(Object ad);

    /**
     * Delivers ad, or the "no fill" error when a test has made loads fail.
     */
    public final void deliver(Object ad) {
        if (MobileAds.loadsFail()) {
            u(new l_2(3, "No fill."));
        } else {
            v(ad);
        }
    }
}
