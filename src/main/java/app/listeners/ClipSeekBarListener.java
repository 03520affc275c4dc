/*
 * Clips the after view to a left part whose width follows the slider, so the view beneath shows to
 * its right.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;
import android.widget.SeekBar;

import com.solrivo.enhancer.fragments.ResultFragment;

/**
 * Shows the enhanced image over the original from the left edge up to the slider's position.
 */
public final class ClipSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ResultFragment fragment;

    public ClipSeekBarListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View after = fragment.binding.afterImageViewId;
        // Multiplying before dividing keeps precision: width 1000, progress 30 and max 100 give
        // 30000 / 100 = 300 px, where 30 / 100 first would truncate to 0.
        after.setClipBounds(new Rect(0, 0, after.getWidth() * progress / seekBar.getMax(), after.getHeight()));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
