package rating;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.s_2;

import com.solrivo.enhancer.R;

/**
 * Asks for a rating. Rating stores enhancer_alreadyRated, so that the prompt is not shown again;
 * "later" only closes it.
 */
public final class RatingDialog extends s_2 implements View.OnClickListener {

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        view.findViewById(R.id.ratingRateBtn).setOnClickListener(this);
        view.findViewById(R.id.ratingLaterBtn).setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.ratingRateBtn) {
            PreferenceManager.getDefaultSharedPreferences(k()).edit().putBoolean("enhancer_alreadyRated", true).apply();
        }
        O(false, false);
    }
}
