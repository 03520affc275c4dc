package com.solrivo.enhancer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.b0_2;

import app.handlers.SwitchClickListener;

import com.solrivo.enhancer.R;
import com.google.android.material.button.MaterialButton;

public class PrivacyFragment2 extends b0_2 {
    @Override // androidx.fragment.app.Fragment
    public final void t(Bundle bundle) {
        super.t(bundle);
        if (this.w != null) {
            this.w.getString("param1");
            this.w.getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View u(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated against the given container with attachToRoot false, so its layout params
        // apply. The other fragments pass a null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_privacy2, viewGroup, false);
        ((MaterialButton) inflate.findViewById(R.id.privacyGoBackBtn)).setOnClickListener(new SwitchClickListener(3, this));
        return inflate;
    }
}
