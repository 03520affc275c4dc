/*
 * Hosts the bottom navigation. onCreateView inflates a layout holding a navigation host container
 * and a BottomNavigationView and keeps both in a binding field. onViewCreated, which the Fragment
 * lifecycle runs afterwards, connects the bar to the child NavHostFragment's NavController. Taps
 * on the bar go to the controller, and destination changes feed back into the bar's selection and
 * into a listener given this fragment. The plansFragment2 menu item gets its own click listener.
 */
package com.solrivo.enhancer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import app.handlers.PhotoRequestCallback;
import app.listeners.BottomNavVisibilityListener;
import app.listeners.DisabledFeatureClickListener;

import checks.ArgChecks;

import com.solrivo.enhancer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import com.google.android.material.navigation.NavigationBarView;

import callbacks.NavItemSelectedListener;

import tracking.NavBarSelectionListener;

import views.ViewBindings;

public class BottomNavFragment extends Fragment {
    public static final int DEFAULT_TAB;
    public PhotoRequestCallback binding;

    static {
        DEFAULT_TAB = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NavHostFragment navHostFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.homeContainerView);
        // If the container holds no NavHostFragment, nothing is wired and no listener is set on
        // the bar.
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            NavigationBarView bottomNavigationView = (BottomNavigationView) this.binding.bottomNav;
            ArgChecks.checkNotNullParameter("navigationBarView", bottomNavigationView);
            ArgChecks.checkNotNullParameter("navController", navController);
            bottomNavigationView.setOnItemSelectedListener(new NavItemSelectedListener(2, navController));
            // The bar is held through a WeakReference, so this listener, which the controller
            // keeps, does not by itself keep the view alive after it is destroyed.
            navController.addOnDestinationChangedListener(new NavBarSelectionListener(new WeakReference<>(bottomNavigationView), navController));
            navController.addOnDestinationChangedListener(new BottomNavVisibilityListener(this));
            ((BottomNavigationView) this.binding.bottomNav).getMenu().findItem(R.id.plansFragment2).setOnMenuItemClickListener(new DisabledFeatureClickListener(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_nav, (ViewGroup) null, false);
        // viewId is moved forward before each lookup, so the exception below names the first
        // required view missing from fragment_bottom_nav.
        int viewId = R.id.homeContainerView;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.homeContainerView);
        if (fragmentContainerView != null) {
            viewId = R.id.mainBottomNav;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(inflate, R.id.mainBottomNav);
            if (bottomNavigationView != null) {
                this.binding = new PhotoRequestCallback((ConstraintLayout) inflate, fragmentContainerView, bottomNavigationView, 18, 0);
                // The constraint layout root becomes the fragment's view, and the binding field
                // keeps its children for onViewCreated.
                return (ConstraintLayout) this.binding.root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
