/*
 * Shows a picked image in a dialog, starts a rewarded-ad load and, through uploadImage, sends the
 * image to a prediction service. uploadImage goes ahead only if an ad is held or a stored free
 * count is below 7. It then fixes EXIF rotation, shrinks the bitmap to fit 2400 by 1080, and posts
 * it through Volley as a base64 PNG data URI inside JSON. AdLoadCallback writes rewardedAd, while
 * ProgressTask reads the progress views and paths, so onViewCreated must bind the views before any
 * progress tick runs.
 */
package app.enhance;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solrivo.enhancer.R;
import com.solrivo.enhancer.fragments.HomeFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.aq;
import com.google.android.material.button.MaterialButton;

import app.ads.DelayedAdLoader;
import app.callbacks.ItemClickHandler;
import app.handlers.ErrorListener;
import app.handlers.ProgressHandler;
import app.handlers.ResponseListener;
import app.handlers.SwitchClickListener;
import app.listeners.ClickDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnhanceDialog extends DialogFragment {

    public static final int STATE_NONE;
    /**
     * Cast to HomeFragment whenever the dialog finishes, so any other ItemClickHandler passed in
     * fails with ClassCastException.
     */
    public final ItemClickHandler listener;
    public final String[] messages;
    public ProgressBar progressBar;

    public final ProgressHandler progressHandler;
    public Bitmap bitmap;
    public TextView progressText;

    public LinearLayout buttonLayout, progressLayout;
    public ImageView imageView;
    public MaterialButton continueWithAdButton, removeAdButton;
    /**
     * Null means no ad is held: AdLoadCallback sets it on a successful load and clears it on
     * failure, and uploadImage reads null as no ad.
     */
    public aq rewardedAd;
    public String imagePath = "";
    /**
     * Empty until assigned; both the no-ad path and ProgressTask hand it to onEnhanceFinished
     * alongside imagePath.
     */
    public String resultPath = "";
    public long startTime = System.currentTimeMillis();

    public EnhanceDialog(String imagePath, ItemClickHandler listener) {
        messages = new String[]{"Enhancing colors...", "Adding extra pixels...", "Adjusting brightness...", "Smoothing edges...", "Boosting contrast..."};
        progressHandler = new ProgressHandler(this, Looper.getMainLooper(), 1);
        this.listener = listener;
        this.imagePath = imagePath;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        imageView = view.findViewById(R.id.dialogIv);
        progressBar = view.findViewById(R.id.progressBar);
        continueWithAdButton = view.findViewById(R.id.dialogContinueWithAdBtn);
        removeAdButton = view.findViewById(R.id.dialogRemoveAdWithProBtn);
        buttonLayout = view.findViewById(R.id.buttonLay);
        progressLayout = view.findViewById(R.id.progressLay);
        progressText = view.findViewById(R.id.progressPercentage);

        // bitmap is still null on first display unless it was set earlier, so this clears the view
        // until Glide loads the file below.
        imageView.setImageBitmap(bitmap);
        RequestManager glide = Glide.with(getContext());
        File load = new File(imagePath);
        glide.load(load).into(imageView);
        MobileAds.a(getContext(), new DelayedAdLoader(this, 2));
        continueWithAdButton.setOnClickListener(new ClickDispatcher(1, this));
        removeAdButton.setOnClickListener(new SwitchClickListener(6, this));
    }

    public final void uploadImage() {
        RequestQueue queue;
        aq ad = this.rewardedAd;
        String imagePath = this.imagePath;
        // With no ad, a stored count of 7 or more ends the flow at once. For example, 7 shows the
        // toast and reports the unchanged resultPath without uploading, while 6 falls through to
        // the upload. Holding an ad skips the check, and the count is only read here.
        if (ad == null) {
            int numFree = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("enhancer_numFree", 0);
            if (numFree >= 7) {
                Toast.makeText(getContext(), "No Ad available, Please try after some time.", 1).show();
                String resultPath = this.resultPath;
                ((HomeFragment) this.listener).onEnhanceFinished(imagePath, resultPath);
                return;
            }
        }
        queue = Volley.newRequestQueue(getContext());
        try {
            // Fixed model version sent as the "version" field of each prediction request.
            String version = "9283608cc6b7be6b65a8e44983db012355fde4132009bf99d976b2f0896856a3";
            JSONObject json = new JSONObject();
            json.put("version", version);
            JSONObject input = new JSONObject();
            ExifInterface exif = new ExifInterface(imagePath);
            // A missing tag defaults to 1, the normal orientation, which leaves the matrix as
            // identity; mirrored and transposed values are also left unrotated.
            int orientation = exif.getAttributeInt("Orientation", 1);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270f);
                    break;
            }
            this.bitmap = BitmapFactory.decodeFile(imagePath);
            // A file that does not decode as an image is reported as a failed upload.
            if (this.bitmap == null) {
                new ErrorListener(19, this).onErrorResponse(null);
                return;
            }
            // Applying the rotation here swaps width and height for a 90 or 270 degree image
            // before the size checks below read them.
            this.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            final int MAX_LENGTH = 2400;
            final int MAX_WIDTH = 1080;

            int w = this.bitmap.getWidth();
            int h = this.bitmap.getHeight();
            // Portrait caps height at 2400 and width at 1080. The side that overshoots by the
            // larger ratio is pinned to its cap, and the other side scales to keep the aspect. For
            // example, 3000x4000 gives ratioH 1.67 and ratioW 2.78, so width becomes 1080 and
            // height (int)(4000/3000*1080) = 1440. Squares take the landscape branch.
            if (h > w) {
                // portrait
                if (h > MAX_LENGTH || w > MAX_WIDTH) {
                    float ratioH = (float) h / MAX_LENGTH;
                    float ratioW = (float) w / MAX_WIDTH;
                    if (ratioH > ratioW) {
                        this.bitmap = Bitmap.createScaledBitmap(this.bitmap, (int) ((float) w / h * MAX_LENGTH), MAX_LENGTH, false);
                    } else {
                        this.bitmap = Bitmap.createScaledBitmap(this.bitmap, MAX_WIDTH, (int) ((float) h / w * MAX_WIDTH), false);
                    }
                }
            } else {
                // landscape
                if (w > MAX_LENGTH || h > MAX_WIDTH) {
                    // Landscape swaps the caps, allowing width up to 2400 and height up to 1080.
                    // For example, 4000x1000 gives ratioW 1.67, which beats ratioH 0.93, so the
                    // result is 2400 by (int)(1000/4000*2400) = 600.
                    float ratioW = (float) w / MAX_LENGTH;
                    float ratioH = (float) h / MAX_WIDTH;
                    if (ratioW > ratioH) {
                        this.bitmap = Bitmap.createScaledBitmap(this.bitmap, MAX_LENGTH, (int) ((float) h / w * MAX_LENGTH), false);
                    } else {
                        this.bitmap = Bitmap.createScaledBitmap(this.bitmap, (int) ((float) w / h * MAX_WIDTH), MAX_WIDTH, false);
                    }
                }
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change the output.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] imageArray = stream.toByteArray();
            // NO_WRAP, so the Base64 text inside the data URI contains no line breaks.
            String dataUri = "data:image/png;base64," + Base64.encodeToString(imageArray, Base64.NO_WRAP);
            // The data URI goes in by string replacement after serialization, so it never passes
            // through JSONObject string escaping, which would for instance rewrite its slashes.
            // replace hits every occurrence, so the placeholder must not appear anywhere else in
            // the JSON.
            String placeholder = "random-value";
            input.put("img", placeholder);
            json.put("input", input);
            String jsonBody = json.toString().replace(placeholder, dataUri);

            ResponseListener listener = new ResponseListener(20, this);
            ErrorListener errorListener = new ErrorListener(19, this);
            PredictionRequest request = new PredictionRequest(listener, errorListener, jsonBody);
            // Each attempt times out after 10000 ms, with one retry.
            request.retryPolicy = new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            queue.add(request);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selected_image_dialog, container, false);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and styling is skipped
        // then; ColorDrawable(0) is a fully transparent background.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().requestFeature(1);
            dialog.getWindow().addFlags(4);
        }
        return view;
    }

    static {
        STATE_NONE = 0;
    }

}
