/*
 * Load callback for a rewarded ad: success stores the ad on the owning dialog and failure clears
 * that field, so the dialog sees only the latest outcome.
 */
package app.enhance;

import com.google.android.gms.internal.ads.aq;

import h4.l_2;
import j4.a_2;

public final class AdLoadCallback extends a_2 {

    public final EnhanceDialog owner;

    public AdLoadCallback(EnhanceDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void u(l_2 error) {
        owner.rewardedAd = null;
    }

    @Override
    public final void v(Object rewardedAd) {
        aq loadedAd = (aq) rewardedAd;
        owner.rewardedAd = loadedAd;
    }

}
