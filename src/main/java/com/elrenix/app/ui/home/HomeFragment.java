/*
 * Builds the home screen from a comma-separated "home" preference. It adds one content row per
 * entry, with a NativeExpressViewsNoAdmob view after the first row and after every third row from
 * there. Before inflating, it looks up HomeViewModel in the fragment's view-model store under a
 * default key, and creates and stores one through the factory when none is found. Row outcomes are
 * not acted on, because both handlers of the row listener are empty.
 */
package com.elrenix.app.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.home.model.HomeViewModel;
import app.core.main.widget.ActionHelper;

import b.p.a0;
import b.p.c0;
import b.p.d0;
import b.p.x;
import b.p.z;

import com.elrenix.app.views.NativeExpressViewsNoAdmob;
import com.tvcrush.uk.R;

public class HomeFragment extends Fragment {

    public LinearLayout homeContainer;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle onSavedInstanceState
    ) {
        // Look up the view model in this fragment's store, creating it on first use
        d0 store = j();
        z factory = h();
        // getCanonicalName returns null only for local and anonymous classes, which cannot form a
        // store key, hence the exception.
        String canonicalName = HomeViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is a fixed prefix plus the canonical name, so each lookup for this class in the
        // same store finds the same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        x viewModel = store.a.get(key);
        // An instance of the right type is reused, and it is first passed to the factory's b when
        // the factory is a c0.
        if (HomeViewModel.class.isInstance(viewModel)) {
            if (factory instanceof c0) {
                ((c0) factory).b(viewModel);
            }
        } else {
            // Otherwise a new model is created, keyed when the factory accepts a key, and stored;
            // any value it displaces has a() called on it.
            viewModel = factory instanceof a0 ? ((a0) factory).c(key, HomeViewModel.class) : factory.a(HomeViewModel.class);
            x previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        HomeViewModel model = (HomeViewModel) viewModel;

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        homeContainer = view.findViewById(R.id.layout_home);

        Context context = k();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        final String[] homeContentList = prefs.getString("home", "").split(",");

        int homeContentLen = homeContentList.length;

        for (int i = 0; i < homeContentLen; i++) {
            ActionHelper contentRow = new ActionHelper(k());
            contentRow.init();
            homeContainer.addView(contentRow);
            // i starts at 0, so rows 0, 3, 6 and so on are each followed by one extra view.
            if (i % 3 == 0) {
                NativeExpressViewsNoAdmob nativeExpressViews = new NativeExpressViewsNoAdmob(k());
                nativeExpressViews.load();
                homeContainer.addView(nativeExpressViews);
            }

            contentRow.load(f(), homeContentList[i].toLowerCase(), homeContentList[i].toUpperCase(), new ActionHelper.CategoryCardListener() {

                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess() {

                }
            });
        }

        return view;
    }
}
