/*
 * Shows the privacy text with continue and refuse buttons and a lock image. onCreateView captures
 * the NavController and inflates the layout into a binding. onViewCreated, which runs after it,
 * reads the SETTINGS_PRIVACY argument to decide whether the image and buttons show, then attaches
 * click listeners to both buttons.
 */
package com.solrivo.enhancer.fragments;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.listeners.ClickDispatcher;
import app.listeners.PrivacyAcceptedClickListener;

import bindings.HomeFragmentBinding;

import com.solrivo.enhancer.R;
import com.google.android.material.button.MaterialButton;

import androidx.navigation.NavController;

import views.ViewBindings;

public class PrivacyFragment extends Fragment {
    public HomeFragmentBinding binding;
    /**
     * Captured in onCreateView. NavHostFragment.findNavController throws IllegalStateException
     * when this fragment is not inside a navigation host, so in that case the view is never
     * inflated.
     */
    public NavController navController;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing arguments bundle or an absent key counts as false and keeps everything
        // visible. 8 is View.GONE, so hidden views take no layout space. The listeners below are
        // attached either way, and a GONE button receives no taps.
        BaseBundle baseBundle = getArguments();
        // Opened from settings: hide the lock image and both action buttons
        if (baseBundle != null && baseBundle.getBoolean("SETTINGS_PRIVACY")) {
            ((ImageView) this.binding.second).setVisibility(8);
            ((MaterialButton) this.binding.first).setVisibility(8);
            ((MaterialButton) this.binding.third).setVisibility(8);
        }
        ((MaterialButton) this.binding.first).setOnClickListener(new PrivacyAcceptedClickListener(this, 2, view));
        ((MaterialButton) this.binding.third).setOnClickListener(new ClickDispatcher(0, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.navController = NavHostFragment.findNavController(this);
        View inflate = layoutInflater.inflate(R.layout.fragment_privacy, (ViewGroup) null, false);
        // viewId moves forward before each lookup, so the exception names the first required view
        // missing from fragment_privacy.
        int viewId = R.id.privacyContinueBtn;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.privacyContinueBtn);
        if (materialButton != null) {
            viewId = R.id.privacyLockIv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.privacyLockIv);
            if (imageView != null) {
                viewId = R.id.privacyRefuseBtn;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.privacyRefuseBtn);
                if (materialButton2 != null) {
                    viewId = R.id.privacyTextSv;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.privacyTextSv);
                    if (scrollView != null) {
                        this.binding = new HomeFragmentBinding((ConstraintLayout) inflate, materialButton, imageView, materialButton2, scrollView, 2);
                        switch (2) {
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
}
