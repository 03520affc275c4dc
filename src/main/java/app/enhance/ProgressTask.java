/*
 * Timer task that advances an EnhanceDialog's progress bar by 10 on each run. Once the bar is at
 * 100, it cancels its timer and reports imagePath and resultPath to the dialog's HomeFragment
 * listener. kind 0 expects a ResponseListener target and shows a percentage; any other kind
 * expects a ResultListener and shows a fixed fetching message. In both cases the listener's target
 * must be the dialog.
 */
package app.enhance;

import app.util.MeasurementUtils;

import com.solrivo.enhancer.fragments.HomeFragment;

import app.callbacks.ItemClickHandler;
import app.handlers.ResponseListener;

import java.util.Timer;
import java.util.TimerTask;

import app.listeners.ResultListener;

public final class ProgressTask extends TimerTask {

    public final Timer timer;
    public final Object target;
    public final int kind;

    public ProgressTask(Object target, Timer timer, int kind) {
        this.kind = kind;
        this.target = target;
        this.timer = timer;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Timer timer = this.timer;
        Object target = this.target;
        String s;
        switch (kind) {
            case 0:
                ResponseListener responseListener = (ResponseListener) target;
                int i = ((EnhanceDialog) responseListener.target).progressBar.getProgress();
                EnhanceDialog listener = (EnhanceDialog) responseListener.target;
                // Finishing takes one extra run after the bar fills: at 90 the tick sets 100 and
                // shows "Processing: 100%", and only the next run, seeing 100, finishes.
                if (i < 100) {
                    i += 10;
                    s = MeasurementUtils.p("Processing: ", i, "%");
                    listener.progressBar.setProgress(i);
                    listener.progressText.setText(s);
                    break;
                }
                else {
                    // Cancelling first stops any further scheduled runs, so no later tick reports
                    // again.
                    timer.cancel();
                    ItemClickHandler listener2 = listener.listener;
                    String imagePath = listener.imagePath;
                    String resultPath = listener.resultPath;
                    HomeFragment homeFragment = (HomeFragment) listener2;
                    homeFragment.onEnhanceFinished(imagePath, resultPath);
                }
                break;
            default:
                ResultListener resultListener = (ResultListener) target;
                int i2 = ((EnhanceDialog) resultListener.target).progressBar.getProgress();
                EnhanceDialog listener3 = (EnhanceDialog) resultListener.target;
                // Same stepping as kind 0, but the text never shows the percentage.
                if (i2 < 100) {
                    listener3.progressBar.setProgress(i2 + 10);
                    listener3.progressText.setText("Processed, Fetching Results...");
                    break;
                }
                else {
                    timer.cancel();
                    ItemClickHandler listener4 = listener3.listener;
                    String imagePath = listener3.imagePath;
                    String resultPath = listener3.resultPath;
                    HomeFragment homeFragment = (HomeFragment) listener4;
                    homeFragment.onEnhanceFinished(imagePath, resultPath);
                }
        }
    }
}
