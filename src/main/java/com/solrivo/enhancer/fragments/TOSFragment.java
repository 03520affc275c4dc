/*
 * Shows the terms-of-service layout, whose go-back button is wired to SwitchClickListener with
 * code 4 and this fragment.
 */
package com.solrivo.enhancer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solrivo.enhancer.R;
import com.google.android.material.button.MaterialButton;

import app.handlers.SwitchClickListener;

public class TOSFragment extends Fragment {

    public TOSFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check lets the fragment be created without any arguments.
        if (getArguments() != null) {
            String param1 = getArguments()
                    .getString("param1");
            String param2 = getArguments()
                    .getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the view to container itself.
        View view = inflater.inflate(R.layout.fragment_tos, container, false);

        ((MaterialButton) view.findViewById(R.id.tosGoBackBtn))
                .setOnClickListener(new SwitchClickListener(4, this));

        return view;
    }
}
