package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

/** Stand-in for the date picker dialog; q0 is its input mode (1 or 2), set through Q. */
public class l_2 extends DialogFragment {
    public int q0 = 1;

    public void Q(int inputMode) {
        q0 = inputMode;
    }
}
