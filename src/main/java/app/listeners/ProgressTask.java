/*
 * Runnable for the result screen that resumes saving after an interstitial has closed.
 */
package app.listeners;

import com.solrivo.enhancer.fragments.ResultFragment;

import tasks.SaveResultTask;

/**
 * Kind 0: once the interstitial closes, the save goes on and a new ad is requested.
 */
public final class ProgressTask implements Runnable {
    public final int kind;
    public final ResultFragment fragment;

    public ProgressTask(int kind, ResultFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The shown ad is dropped first so that it is not shown again, and the save uses
        // pendingSave as the click set it.
        fragment.interstitialAd = null;
        new SaveResultTask(fragment).execute(new Boolean[]{fragment.pendingSave});
        fragment.loadInterstitialAd();
    }
}
