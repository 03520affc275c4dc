package com.solrivo.enhancer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.b0_2;

import com.solrivo.enhancer.R;
import com.google.android.material.button.MaterialButton;

import app.handlers.SwitchClickListener;

/**
 * Terms of service screen with a single go-back button.
 */
public class TOSFragment extends b0_2 {

    public TOSFragment() {
        // Required empty public constructor
    }

    @Override
    public final void t(Bundle savedInstanceState) {
        super.t(savedInstanceState);
        if (this.w != null) {
            String param1 = this.w
                    .getString("param1");
            String param2 = this.w
                    .getString("param2");
        }
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container) {
        // The container is passed with attachToRoot false: its layout params apply, but the view
        // is not attached here.
        View view = inflater.inflate(R.layout.fragment_tos, container, false);

        ((MaterialButton) view.findViewById(R.id.tosGoBackBtn))
                .setOnClickListener(new SwitchClickListener(4, this));

        return view;
    }
}
