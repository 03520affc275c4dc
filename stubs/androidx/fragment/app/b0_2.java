package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.e_2;

/**
 * Adapter: the real Fragment under the short hook names its subclasses override and call. w holds
 * the arguments from onCreate on, W the view from onViewCreated on.
 */
public class b0_2 extends Fragment {
    public Bundle w;
    public View W;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w = getArguments();
        t(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        W = view;
        E(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        r(requestCode, resultCode, data);
    }

    public void t(Bundle savedInstanceState) {
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void E(View view) {
    }

    public void r(int requestCode, int resultCode, Intent data) {
    }

    public final FragmentActivity i() {
        return getActivity();
    }

    public final Context k() {
        return getContext();
    }

    public final Context J() {
        return requireContext();
    }

    public final FragmentManager m() {
        return getParentFragmentManager();
    }

    public final FragmentManager j() {
        return getChildFragmentManager();
    }

    public final e_2 H(ActivityResultCallback callback, ActivityResultContract contract) {
        return new e_2(registerForActivityResult(contract, callback));
    }
}
