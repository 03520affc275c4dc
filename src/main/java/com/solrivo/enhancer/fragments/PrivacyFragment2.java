/*
 * Inflates a second privacy page and gives its back button a SwitchClickListener.
 */
package com.solrivo.enhancer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.handlers.SwitchClickListener;

import com.solrivo.enhancer.R;
import com.google.android.material.button.MaterialButton;

public class PrivacyFragment2 extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Unlike the other fragments, the container is passed as parent with attachToRoot false,
        // so the root's layout parameters are resolved against it without adding the view. If
        // privacyGoBackBtn is absent, findViewById returns null and setting the listener throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.fragment_privacy2, viewGroup, false);
        ((MaterialButton) inflate.findViewById(R.id.privacyGoBackBtn)).setOnClickListener(new SwitchClickListener(3, this));
        return inflate;
    }
}
