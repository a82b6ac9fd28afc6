package com.elrenix.app.ui.favorite;

import k.a.a.a.h.c_2;

/**
 * Attached as the load-more listener in BOTTOM mode, which UiUpdateTask always sets.
 */
public class LoadMoreListener implements c_2 {

    public final UiUpdateTask task;

    public LoadMoreListener(UiUpdateTask task) {
        this.task = task;
    }
}
