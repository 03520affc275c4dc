/*
 * Shows the device's images in a three-column grid and starts an enhancement for a chosen one.
 * Paths come from one cached MediaStore query and are copied into the adapter's list a page at a
 * time, with loadedCount marking progress. A photo tap, or an image returned to onActivityResult,
 * opens an EnhanceDialog held in a field that later callbacks dismiss. handlePredictionId sends a
 * Volley request for a prediction id, and onEnhanceFinished opens the result screen.
 */
package com.solrivo.enhancer.fragments;

import adapters.PhotoAdapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.buffer.NetworkRequest;
import app.enhance.EnhanceDialog;
import app.handlers.ErrorListener;
import app.handlers.PhotoRequestCallback;
import app.handlers.SwitchClickListener;
import app.listeners.TokenRequest;

import bindings.HomeFragmentBinding;

import app.callbacks.ItemClickHandler;
import callbacks.ResultHandler;

import com.solrivo.enhancer.R;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import scrolling.OnScrollListenerAdapter;

import views.ViewBindings;

public class HomeFragment extends Fragment implements ResultHandler, ItemClickHandler {
    public PhotoAdapter adapter;
    public HomeFragmentBinding binding;
    public EnhanceDialog dialog;
    public static final int INITIAL_STATE = 0;
    public int galleryOffset = 0;
    /**
     * The list the adapter draws from; the same instance is handed to PhotoAdapter, so appending
     * here and calling notifyDataSetChanged updates the grid.
     */
    public final ArrayList selectedPaths = new ArrayList();
    public final int pageSize = 15;
    /**
     * Number of paths already copied into selectedPaths; it is also the start index of the next
     * page.
     */
    public int loadedCount = 0;
    /**
     * Cached image count where 0 means not yet counted, so a gallery with no images is queried
     * again on each call.
     */
    public int totalPhotos = 0;
    public final ArrayList galleryPaths = new ArrayList();
    /**
     * Output URL of the last result screen opened, so that each enhancement opens it once.
     */
    public String openedResult = "";

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) this.binding.third;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ((TextView) this.binding.second).setOnClickListener(new SwitchClickListener(2, this));
        ArrayList arrayList = this.selectedPaths;
        this.adapter = new PhotoAdapter(arrayList, this);
        ((RecyclerView) this.binding.third).setAdapter(this.adapter);
        OnScrollListenerAdapter onScrollListenerAdapter = new OnScrollListenerAdapter(1, this);
        ((RecyclerView) this.binding.third).addOnScrollListener(onScrollListenerAdapter);
        // Shown again: the new adapter holds the paths already loaded, so no page is added.
        if (this.loadedCount > 0) {
            return;
        }
        // Load the first page of gallery images
        int min = Math.min(this.pageSize, countGalleryPhotos());
        List galleryPage = getGalleryPage(this.loadedCount, min);
        if (galleryPage != null) {
            // addAll copies the elements, so selectedPaths is not tied to the subList view of
            // galleryPaths.
            arrayList.addAll(galleryPage);
            this.adapter.notifyDataSetChanged();
            this.loadedCount += min;
        }
    }

    @Override // app.callbacks.ItemClickHandler
    public final void onPhotoClick(String path) {
        // onEnhanceFinished and handlePredictionId both dismiss the dialog in this field, so it
        // must be set before either one runs.
        this.dialog = new EnhanceDialog(path, this);
        this.dialog.show(getParentFragmentManager(), "Image_Dialog");
    }

    @Override // callbacks.ResultHandler
    public final void onEnhanceFinished(String imagePath, String resultPath) {
        this.dialog.dismissAllowingStateLoss();
        // Example: a first call with resultPath out.png navigates and records it, while a repeat
        // call with out.png only dismisses the dialog. An empty resultPath never navigates.
        if (!resultPath.isEmpty() && !resultPath.equals(this.openedResult)) {
            this.openedResult = resultPath;
            Bundle args = new Bundle();
            args.putString("OriginalBitmap", imagePath);
            args.putString("EditedBitmap", resultPath);
            NavHostFragment.findNavController(this).navigate(R.id.resultFragment, args);
        }
    }

    public final void handlePredictionId(String source, String predictionId) {
        // An empty id sends no request and calls dialog.dismiss() instead.
        if (!predictionId.equals("")) {
            // The base comes from the system property enhancer.prediction.url, or else the
            // built-in default. concat adds no separator, so a base set through the property needs
            // a trailing slash like the default.
            requestPrediction(source, System.getProperty("enhancer.prediction.url", "https://api.replicate.com/v1/predictions/").concat(predictionId));
        } else {
            this.dialog.dismiss();
        }
    }

    public final int countGalleryPhotos() {
        // Counts once with a single-column query and caches the result. getActivity() is
        // dereferenced, so the fragment must be attached.
        if (this.totalPhotos == 0) {
            Cursor query = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
            this.totalPhotos = query != null ? query.getCount() : 0;
            if (query != null) {
                query.close();
            }
        }
        return this.totalPhotos;
    }

    public final List getGalleryPage(int start, int count) {
        ArrayList arrayList = this.galleryPaths;
        // The full path list is loaded on the first call only, and later calls slice the cached
        // list, so images added afterwards are not seen.
        if (arrayList.isEmpty()) {
            Cursor query = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
            new ArrayList();
            if (query != null) {
                while (query.moveToNext()) {
                    arrayList.add(query.getString(query.getColumnIndexOrThrow("_data")));
                }
                query.close();
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        // The end is clamped to the list size: with 40 paths, start 30 and count 15 give
        // subList(30, 40). A start past the size throws IndexOutOfBoundsException.
        return arrayList.subList(start, Math.min(count + start, arrayList.size()));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        NavHostFragment navHostFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.homeContainerView);
        if (navHostFragment != null) {
            navHostFragment.getNavController();
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_home, (ViewGroup) null, false);
        // viewId is moved forward before each lookup, so the exception names the first required
        // view missing from fragment_home.
        int viewId = R.id.allPhotosTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.allPhotosTv);
        if (textView != null) {
            viewId = R.id.openGalleryTv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.openGalleryTv);
            if (textView2 != null) {
                viewId = R.id.photosRecV;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.photosRecV);
                if (recyclerView != null) {
                    viewId = R.id.titleCardLay;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.titleCardLay);
                    if (constraintLayout != null) {
                        this.binding = new HomeFragmentBinding((ConstraintLayout) inflate, textView, textView2, recyclerView, constraintLayout, 1);
                        switch (1) {
                            case 1:
                                return (ConstraintLayout) this.binding.root;
                            default:
                                return (ConstraintLayout) this.binding.root;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. A cancel shows a toast, and any
            // other non-OK code is ignored without feedback.
            if (resultCode != -1) {
                if (resultCode == 0) {
                    Toast.makeText(getActivity(), "Canceled", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            if (intent != null) {
                Uri data = intent.getData();
                Context applicationContext = getActivity().getApplicationContext();
                String[] projection = {"_data"};
                Cursor query = applicationContext.getContentResolver().query(data, projection, null, null, null);
                String path = null;
                if (query != null) {
                    if (query.moveToFirst()) {
                        path = query.getString(query.getColumnIndexOrThrow(projection[0]));
                    }
                    query.close();
                }
                // When the URI gives no row or a null _data value, the dialog still opens, with
                // the literal path Not found.
                if (path == null) {
                    path = "Not found";
                }
                this.dialog = new EnhanceDialog(path, this);
                this.dialog.show(getParentFragmentManager(), "Image_Dialog");
            }
        }
    }

    public final void requestPrediction(String source, String url) {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        NetworkRequest request = new TokenRequest(url, new PhotoRequestCallback(this, source, url, 19), new ErrorListener(20, this));
        // Volley's DefaultRetryPolicy with a 2500 ms initial timeout, up to 3 retries and the
        // default backoff multiplier of 1, which doubles the timeout on each retry: 2500, 5000,
        // 10000, 20000 ms.
        request.retryPolicy = new DefaultRetryPolicy(2500, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        queue.add(request);
    }
}
