package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ui.AlertParams;

/**
 * Adapter: an alert-dialog builder whose parameters t are handed on to the real AlertDialog by l().
 */
public final class tm0 {
    public final Context context;
    public final Object t = new AlertParams();

    public tm0(Context context) {
        this.context = context;
    }

    public final AlertDialog l() {
        AlertParams params = (AlertParams) t;
        return new AlertDialog.Builder(context).setTitle(params.d).setMessage(params.f)
                .setPositiveButton(params.g, params.h).create();
    }
}
