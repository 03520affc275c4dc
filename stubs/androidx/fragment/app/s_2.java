package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter: the real DialogFragment under the short hook names of b0_2, with x0 the dialog (set
 * before u runs), R(manager, tag) to show and O(allowStateLoss, fromDismiss) to dismiss.
 */
public class s_2 extends DialogFragment {
    public Dialog x0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        x0 = getDialog();
        return u(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        E(view);
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void E(View view) {
    }

    public final Context k() {
        return getContext();
    }

    public final void R(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final void O(boolean allowStateLoss, boolean fromDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
