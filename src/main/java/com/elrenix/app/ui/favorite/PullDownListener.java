package com.elrenix.app.ui.favorite;

import k.a.a.a.h.d_2;

/**
 * Holds the task that created it; attached to the refresh view only in TOP mode.
 */
public class PullDownListener implements d_2 {

    public final UiUpdateTask task;

    public PullDownListener(UiUpdateTask task) {
        this.task = task;
    }
}
