/*
 * Deferred ad work, run as a Runnable, that switches on kind to decide what target is. Kind 1
 * expects a ResultFragment and any other kind an EnhanceDialog, so a target of the wrong type
 * fails with a ClassCastException.
 */
package app.ads;

import app.enhance.AdLoadCallback;
import app.enhance.EnhanceDialog;

import adrequest.AdLoadRequest;

import com.google.android.gms.internal.ads.aq;
import com.solrivo.enhancer.fragments.ResultFragment;

import requests.AdLoadRequestBuilder;

/**
 * Runs once the ads are initialised. Kind 1: the result screen's interstitial is requested. Kind
 * 2: a rewarded ad is loaded for the enhance dialog.
 */
public final class DelayedAdLoader implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAdLoader(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((ResultFragment) target).loadInterstitialAd();
                break;
            default:
                EnhanceDialog dialog = (EnhanceDialog) target;
                // The dialog supplies the context for the load and is handed to the callback that
                // receives the result.
                aq.load(dialog.getContext(), "ca-app-pub-0000000000000000/0000000000", new AdLoadRequest(new AdLoadRequestBuilder(21)), new AdLoadCallback(dialog));
        }
    }
}
