/*
 * DialogFragment that inflates a layout with rate and later buttons, both wired to this one
 * listener.
 */
package rating;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.solrivo.enhancer.R;

/**
 * Asks for a rating. Rating stores enhancer_alreadyRated, so that the prompt is not shown again;
 * "later" only closes it.
 */
public final class RatingDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        view.findViewById(R.id.ratingRateBtn).setOnClickListener(this);
        view.findViewById(R.id.ratingLaterBtn).setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view) {
        // The buttons are told apart by view id; only rating writes the flag, and both then
        // dismiss.
        if (view.getId() == R.id.ratingRateBtn) {
            // The flag is written to the default shared preferences with apply, which returns
            // before the disk write ends.
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("enhancer_alreadyRated", true).apply();
        }
        dismiss();
    }
}
