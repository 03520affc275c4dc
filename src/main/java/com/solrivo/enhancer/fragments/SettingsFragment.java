/*
 * Settings screen whose links and buttons hand work to listener classes. The constructor registers
 * a multiple-permission launcher, whose result goes to NavItemSelectedListener with code 3.
 * onCreateView finds six required children and stores them in binding, and onViewCreated then
 * attaches listeners to four of them. The photo-permission text and the close icon get
 * PermissionClickListener with codes 0 and 1. The terms and privacy texts get NavClickListener
 * with codes 0 and 1, sharing one NavController. showPermissionGrantedDialog shows a one-button
 * alert.
 */
package com.solrivo.enhancer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import views.ViewBindings;

import databinding.SettingsBinding;

import callbacks.NavItemSelectedListener;

import com.solrivo.enhancer.R;

import androidx.activity.result.contract.ActivityResultContracts;

import app.listeners.NavClickListener;
import app.listeners.NoOpDialogClickListener;
import app.listeners.PermissionClickListener;

import androidx.navigation.NavController;

import androidx.appcompat.app.AlertDialog;

public class SettingsFragment extends Fragment {
    /**
     * Set in onCreateView and read in onViewCreated, so it is null before the view exists.
     */
    public SettingsBinding binding;
    /**
     * Code passed to the dialog's button listener.
     */
    public static final int DEFAULT_CODE = 0;

    public final ActivityResultLauncher permissionLauncher;

    // Register ActivityResult handler
    public SettingsFragment() {
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        // Registering here, during construction, meets the Activity Result API rule that launchers
        // are registered before the fragment is created.
        this.permissionLauncher = this.registerForActivityResult(contract, new NavItemSelectedListener(3, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The controller is looked up once and shared by both navigation listeners.
        NavController controller = NavHostFragment.findNavController(this);

        ((TextView) (binding.settingsPhotoPermissionTv)).setOnClickListener(
                new PermissionClickListener(this, 0));
        ((TextView) (binding.settingsTermsOfServiceTv)).setOnClickListener(
                new NavClickListener(controller, 0));
        ((TextView) (binding.settingsPrivacyPolicyTv)).setOnClickListener(
                new NavClickListener(controller, 1));
        ((ImageView) (binding.settingsCloseBtnIv)).setOnClickListener(
                new PermissionClickListener(this, 1));
    }


    /**
     * Nothing is shown while getActivity() is finishing, because showing a dialog on a finishing Activity
     * can fail.
     */
    public final void showPermissionGrantedDialog() {
        if (!getActivity().isFinishing()) {
            // The builder takes the Activity, so getActivity() must be non-null; the check above
            // already needs that.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder.setTitle("Permission Already Granted");
            dialogBuilder.setMessage("Required permission to access photos from device has already been granted.");
            dialogBuilder.setPositiveButton("Ok", new NoOpDialogClickListener(DEFAULT_CODE));

            dialogBuilder.create().show();
        }
    }

    /**
     * Inflates with no parent and checks the six required children in order. i always holds the id
     * of the child being looked up, so a failure names it.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_settings, null, false);
        int i = R.id.settingsCloseBtnIv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.settingsCloseBtnIv);
        if (imageView != null) {
            i = R.id.settingsPhotoPermissionTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.settingsPhotoPermissionTv);
            if (textView != null) {
                i = R.id.settingsPrivacyPolicyTv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.settingsPrivacyPolicyTv);
                if (textView2 != null) {
                    i = R.id.settingsTermsOfServiceTv;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.settingsTermsOfServiceTv);
                    if (textView3 != null) {
                        i = R.id.settingsTitleLay;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.settingsTitleLay);
                        if (constraintLayout != null) {
                            i = R.id.settingsTitleTv;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.settingsTitleTv);
                            if (textView4 != null) {
                                binding = new SettingsBinding(
                                        (ConstraintLayout) view, imageView, textView,
                                        textView2, textView3, constraintLayout, textView4);
                                // binding.root is the inflated view itself, cast back to
                                // ConstraintLayout.
                                return (ConstraintLayout) binding.root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message gives the resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources()
                        .getResourceName(i)));
    }
}
