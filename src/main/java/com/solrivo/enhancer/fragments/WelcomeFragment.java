package com.solrivo.enhancer.fragments;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.e_2;
import androidx.fragment.app.b0_2;
import androidx.navigation.fragment.NavHostFragment;

import callbacks.NavItemSelectedListener;

import com.solrivo.enhancer.R;

import contracts.PermissionRequestContract;

import androidx.navigation.NavController;

import rating.RatingDialog;

import app.handlers.SwitchClickListener;

public class WelcomeFragment extends b0_2 {
    public NavController navController;
    public static final int DEFAULT_CODE = 0;

    public final e_2 permissionLauncher;

    public WelcomeFragment() {
        PermissionRequestContract contract = new PermissionRequestContract();
        this.permissionLauncher = this.H(new NavItemSelectedListener(4, this), contract);
    }

    @Override
    public final void E(View view) {
        this.navController = NavHostFragment.findNavController(this);

        // Both stored values are read fresh each time this runs. The defaults of 0 and false mean
        // a fresh install never sees the prompt.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(k());
        int numSuccess = sharedPrefs.getInt("enhancer_numSuccess", 0);
        boolean alreadyRated = sharedPrefs.getBoolean("enhancer_alreadyRated", false);
        int reviewTrigger = numSuccess;

        // For example, with numSuccess 5 and alreadyRated false, the dialog is shown. It is shown
        // again on every later run until alreadyRated becomes true.
        if (!alreadyRated && reviewTrigger >= 5) {
            //rating alert
            (new RatingDialog()).R(m(), "rating_dialog");
        }

        (view.findViewById(R.id.letGoBtn)).setOnClickListener(new SwitchClickListener(5, WelcomeFragment.this));
    }

    @Override
    public final View u(
            LayoutInflater inflater, ViewGroup container) {
        // The container's layout params apply, but attachment is left to the caller.
        return inflater.inflate(
                R.layout.fragment_welcome, container, false);
    }
}
