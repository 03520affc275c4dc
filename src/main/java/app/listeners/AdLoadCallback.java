/*
 * Writes the ResultFragment's interstitialAd field: u clears it, and v casts the loaded object to
 * FullScreenAd and keeps it.
 */
package app.listeners;

import com.solrivo.enhancer.fragments.ResultFragment;

import h4.l_2;
import interstitial.FullScreenAd;
import j4.a_2;

/**
 * Keeps the result screen's loaded interstitial; a failed load leaves none held.
 */
public final class AdLoadCallback extends a_2 {
    public final ResultFragment owner;

    public AdLoadCallback(ResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void u(l_2 error) {
        owner.interstitialAd = null;
    }

    @Override
    public final void v(Object ad) {
        // An object that is not a FullScreenAd fails the cast here.
        owner.interstitialAd = (FullScreenAd) ad;
    }
}
