/*
 * Welcome screen. The constructor registers a multiple-permission launcher, whose result goes to
 * NavItemSelectedListener with code 4. onViewCreated stores the NavController and may show the
 * rating dialog, based on two default SharedPreferences values. The start button is wired to
 * SwitchClickListener with code 5.
 */
package com.solrivo.enhancer.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import callbacks.NavItemSelectedListener;

import com.solrivo.enhancer.R;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.navigation.NavController;

import rating.RatingDialog;

import app.handlers.SwitchClickListener;

public class WelcomeFragment extends Fragment {
    /**
     * Set in onViewCreated, so it is null before the view is created.
     */
    public NavController navController;
    public static final int DEFAULT_CODE = 0;

    public final ActivityResultLauncher permissionLauncher;

    public WelcomeFragment() {
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        this.permissionLauncher = this.registerForActivityResult(contract, new NavItemSelectedListener(4, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.navController = NavHostFragment.findNavController(this);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Missing keys read as 0 and false, so on first use the count check fails and no rating
        // dialog is shown.
        int numSuccess = sharedPrefs.getInt("enhancer_numSuccess", 0);
        boolean alreadyRated = sharedPrefs.getBoolean("enhancer_alreadyRated", false);
        int reviewTrigger = numSuccess;

        // For example, a count of 5 with alreadyRated false shows the dialog, while a count of 4
        // does not. Nothing here changes either value, so the dialog returns on every view
        // creation until something else sets alreadyRated.
        if (!alreadyRated && reviewTrigger >= 5) {
            //rating alert
            (new RatingDialog()).show(getParentFragmentManager(), "rating_dialog");
        }

        (view.findViewById(R.id.letGoBtn)).setOnClickListener(new SwitchClickListener(5, WelcomeFragment.this));
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches the returned view to container.
        return inflater.inflate(
                R.layout.fragment_welcome, container, false);
    }
}
