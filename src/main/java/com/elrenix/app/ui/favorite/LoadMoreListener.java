/*
 * Handles a load-more request from the refresh view. It reaches the fragment through the task's
 * load callback, raises the fragment's page counter by one and fetches that page.
 */
package com.elrenix.app.ui.favorite;

import app.favorite.callback.FavoriteUpdateCallback;

import k.a.a.a.h.c_2;

public class LoadMoreListener implements c_2 {

    public final UiUpdateTask task;

    public LoadMoreListener(UiUpdateTask task) {
        this.task = task;
    }

    /**
     * Asks for the page after the last one fetched.
     */
    @Override
    public void onLoadMore() {
        MyFavoriteFragment fragment = task.loadCallback.fragment;
        fragment.page = fragment.page + 1;
        MyFavoriteFragment.loadPage(fragment, fragment.page, new FavoriteUpdateCallback(this));
    }
}
