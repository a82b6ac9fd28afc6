/*
 * Handles a pull-down request from the refresh view the same way as load-more. It raises the
 * fragment's page counter by one and fetches that page, passing a FavoriteRefreshCallback that
 * wraps this listener.
 */
package com.elrenix.app.ui.favorite;

import app.favorite.callback.FavoriteRefreshCallback;

import k.a.a.a.h.d_2;

public class PullDownListener implements d_2 {

    public final UiUpdateTask task;

    public PullDownListener(UiUpdateTask task) {
        this.task = task;
    }

    /**
     * Asks for the page after the last one fetched.
     */
    @Override
    public void onPullDown() {
        MyFavoriteFragment fragment = task.loadCallback.fragment;
        fragment.page = fragment.page + 1;
        MyFavoriteFragment.loadPage(fragment, fragment.page, new FavoriteRefreshCallback(this));
    }
}
