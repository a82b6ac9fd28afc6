/*
 * Keeps a reference to the DetailMoviesActivity that created it and is passed to ListenerHolder as
 * its Callback.
 */
package com.elrenix.app.activity;

import app.dialog.listener.ListenerHolder;

/**
 * The link dialog's callback: the details screen that opened it.
 */
public class DetailClickHolder implements ListenerHolder.Callback {
    public final DetailMoviesActivity owner;

    public DetailClickHolder(DetailMoviesActivity owner) {
        this.owner = owner;
    }
}
