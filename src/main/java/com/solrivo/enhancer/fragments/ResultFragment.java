/*
 * Shows a before/after comparison of one image: the original comes from a local file path and the
 * edited one is downloaded from a URL built out of a second argument path. onCreateView must run
 * first, because it fills binding, which onViewCreated uses to load both images and wire the
 * slider and buttons. onViewCreated also shows a blocking progress dialog and starts an
 * interstitial ad request. saveResult closes that dialog, then either runs SaveResultTask at once
 * or shows the held interstitial with a ProgressTask callback attached. The state these steps
 * share is the interstitialAd, progressDialog and pendingSave fields.
 */
package com.solrivo.enhancer.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ads.DelayedAdLoader;

import adrequest.AdLoadRequest;

import adsclient.ContentCallbackAdapter;
import adsclient.RemoteAdHandle;

import adsutil.AdsLog;

import views.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solrivo.enhancer.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.zj;

import databinding.ResultBinding;

import interstitial.FullScreenAd;

import java.io.File;
import java.util.Arrays;

import app.listeners.AdLoadCallback;
import app.listeners.ClipSeekBarListener;
import app.listeners.ImageLoadTask;
import app.listeners.ProgressTask;
import app.listeners.ResultClickListener;

import requests.AdLoadRequestBuilder;

import tasks.SaveResultTask;

public class ResultFragment extends Fragment {
    /**
     * Stays null until an ad is held; while null, loadInterstitialAd sends a request and
     * saveResult skips the ad and saves directly.
     */
    public FullScreenAd interstitialAd;
    public Bitmap bitmap;
    public ProgressDialog progressDialog;
    public ResultBinding binding;
    /**
     * Wall-clock milliseconds taken just before the latest ad request was sent.
     */
    public long adRequestTime;
    /**
     * Passed unchanged as the only argument to SaveResultTask.
     */
    public boolean pendingSave = false;

    /**
     * Does nothing unless the dialog is showing. The dialog's context must be a ContextWrapper so
     * it can be unwrapped one level. If the base context is an Activity that is finishing or
     * destroyed, the dismiss is skipped. Any other base context is dismissed directly.
     */
    public static void dismissDialogSafely(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            Context context = ((ContextWrapper) progressDialog
                    .getContext()
            ).getBaseContext();
            if (context instanceof Activity) {
                boolean isFinishing = ((Activity) context).isFinishing();

                boolean isDestroyed = ((Activity) context).isDestroyed();

                if (!isFinishing && !isDestroyed) {
                    dismissDialog(progressDialog);
                }
            } else {
                dismissDialog(progressDialog);
            }
        }
    }

    /**
     * Every exception from dismiss() is swallowed, so a failed dismiss never reaches the caller.
     */
    public static void dismissDialog(ProgressDialog progressDialog) {
        try {
            progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        // This non-cancelable dialog stays up until the enhanced image arrives or saveResult
        // dismisses it. saveResult also relies on this field being set here.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        ((ImageView) binding.homeIconIv).setOnClickListener(new ResultClickListener(ResultFragment.this, 0));

        // Glide is tied to this fragment, so the before-image load follows the fragment's
        // lifecycle.
        RequestManager requestManager = Glide.with(this.getContext());
        // The "OriginalBitmap" argument must hold a file path; a missing key gives null, and new
        // File(null) throws NullPointerException.
        String imagePath = getArguments().getString("OriginalBitmap");
        File imageFile = new File(imagePath);
        requestManager.load(imageFile).into((ImageView) binding.beforeImageViewId);

        // The edited image is fetched from the delivery host, without the first four path segments
        String[] pathParts = getArguments().getString("EditedBitmap").split("/");
        String[] keptParts = Arrays.copyOfRange(pathParts, 4, pathParts.length);
        StringBuilder joinedPath = new StringBuilder();
        // Rejoins the kept pieces with "/". When nothing is left, the result is the empty string
        // and the URL is just the base.
        if (keptParts.length > 0) {
            joinedPath.append(keptParts[0]);
            for (int i = 1; i < keptParts.length; i++) {
                joinedPath.append("/");
                joinedPath.append(keptParts[i]);
            }
        }
        // The base URL can be overridden through the "enhancer.delivery.url" system property. It
        // is wrapped in a one-element array so it is the single argument to execute.
        String[] resultUrl = new String[]{System.getProperty("enhancer.delivery.url", "https://pbxt.replicate.delivery/") + joinedPath.toString()};
        new ImageLoadTask(this, (ImageView) binding.afterImageViewId).execute(resultUrl);

        ((SeekBar) binding.sliderId).setOnSeekBarChangeListener(new ClipSeekBarListener(this));

        MobileAds.a(getContext(), new DelayedAdLoader(this, 1));
        // The request starts as soon as the view exists, so an ad may already be held when the
        // user saves.
        loadInterstitialAd();

        ((ConstraintLayout) binding.saveBtnLay).setOnClickListener(new ResultClickListener(ResultFragment.this, 1));
        ((ConstraintLayout) binding.shareBtnLay).setOnClickListener(new ResultClickListener(ResultFragment.this, 2));
        ((ImageView) binding.settingsIconIv).setOnClickListener(new ResultClickListener(ResultFragment.this, 3));
    }

    /**
     * Skips the request while an ad is already held, which avoids a second load. The result is
     * delivered to AdLoadCallback, which keeps this fragment.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {

            AdLoadRequestBuilder request = new AdLoadRequestBuilder(21);
            AdLoadRequest adRequest = new AdLoadRequest(request);
            adRequestTime = System.currentTimeMillis();
            FullScreenAd.load(this.getActivity(),
                    "ca-app-pub-0000000000000000/0000000000",
                    adRequest,
                    new AdLoadCallback(ResultFragment.this)
            );
        }
    }

    /**
     * Closes the progress dialog first, so the save or the ad is never hidden behind it.
     */
    public final void saveResult() {
        //hide loading dialog
        if (progressDialog.isShowing()) {
            ResultFragment.dismissDialogSafely(progressDialog);
        }

        // With no ad held, the save task runs immediately.
        if (interstitialAd == null) {
            SaveResultTask saveOperation = new SaveResultTask(this);
            saveOperation.execute(new Boolean[]{pendingSave});
        } else {
            // The ProgressTask with code 0 is wrapped as the content callback, so the ad's
            // lifecycle events go to it.
            ProgressTask loadCallback = new ProgressTask(0, ResultFragment.this);
            zj ad = (zj) interstitialAd;

            // A RemoteException while attaching the callback is only logged, and the ad is still
            // shown without that callback.
            try {
                RemoteAdHandle adHandle = ad.c;
                if (adHandle != null) {
                    adHandle.setContentCallback(new ContentCallbackAdapter(loadCallback));
                }
            } catch (RemoteException e) {
                AdsLog.log("#007 Could not call remote method.", e);
            }

            interstitialAd.show(this.getActivity());
        }
    }

    /**
     * Inflates with no parent and then checks fourteen required children one at a time. Before
     * each lookup, i is set to that child's id, so the exception names the first one that is
     * missing. The binding is stored only when every child is found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, null, false);
        int i = R.id.after_image_view_id;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.after_image_view_id);
        if (imageView != null) {
            i = R.id.before_image_view_id;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.before_image_view_id);
            if (imageView2 != null) {
                i = R.id.homeIconIv;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.homeIconIv);
                if (imageView3 != null) {
                    i = R.id.resultBtnLay;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.resultBtnLay);
                    if (linearLayout != null) {
                        i = R.id.resultTitleLay;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.resultTitleLay);
                        if (constraintLayout != null) {
                            i = R.id.resultTitleTv;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.resultTitleTv);
                            if (textView != null) {
                                i = R.id.saveBtnLay;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.saveBtnLay);
                                if (constraintLayout2 != null) {
                                    i = R.id.saveIv;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.saveIv);
                                    if (imageView4 != null) {
                                        i = R.id.saveTv;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.saveTv);
                                        if (textView2 != null) {
                                            i = R.id.settingsIconIv;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.settingsIconIv);
                                            if (imageView5 != null) {
                                                i = R.id.shareBtnLay;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.shareBtnLay);
                                                if (constraintLayout3 != null) {
                                                    i = R.id.shareIv;
                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.shareIv);
                                                    if (imageView6 != null) {
                                                        i = R.id.shareTv;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.shareTv);
                                                        if (textView3 != null) {
                                                            i = R.id.slider_id;
                                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.slider_id);
                                                            if (seekBar != null) {
                                                                binding = new ResultBinding((ConstraintLayout) view, imageView, imageView2, imageView3, linearLayout, constraintLayout, textView, constraintLayout2, imageView4, textView2, imageView5, constraintLayout3, imageView6, textView3, seekBar);
                                                                return view;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message gives the resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
