/*
 * Runs on the UI thread after a favorites page is parsed. It rebuilds a PostAdapter over the
 * fragment's full item list, notifies the caller's callback, and wires the fragment's
 * RefreshRecyclerView. A paging manager is built from the adapter and the grid layout manager, set
 * to bottom mode, and given both listeners, an item decoration and the layout manager. Because the
 * task runs once per loaded page, each page replaces the adapter and manager with new ones that
 * cover all items loaded so far.
 */
package com.elrenix.app.ui.favorite;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.main.adapter.PostAdapter;

import com.tvcrush.uk.R;

import k.a.a.a.f.a_2;
import k.a.a.a.i.b_2;
import k.a.a.a.i.c_2;
import k.a.a.a.i.d_2;

import space.sye.z.library.RefreshRecyclerView;

public class UiUpdateTask implements Runnable {

    public final FavoriteLoadCallback loadCallback;

    public UiUpdateTask(FavoriteLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        // With this flag, the mode checks below attach only the load-more listener.
        b_2 pullFlag = b_2.BOTTOM;
        loadCallback.fragment.adapter = new PostAdapter(
            loadCallback.fragment.k(),
            loadCallback.fragment.items,
            R.layout.layout_items_full
        );
        loadCallback.fragment.adapter.a.b();
        // The caller's callback runs after the adapter exists but before the view is wired to it.
        loadCallback.callback.onSuccess();
        MyFavoriteFragment fragment = loadCallback.fragment;
        PostAdapter adapter = fragment.adapter;
        GridLayoutManager layoutManager = fragment.layoutManager;
        // The layout manager and refresh view come from onCreateView, so a task that runs before
        // onCreateView has set them throws here instead of wiring a half-built view.
        if (adapter == null) {
            throw new NullPointerException("Couldn't resolve a null object reference of RecyclerView.Adapter");
        } else if (layoutManager == null) {
            throw new NullPointerException("Couldn't resolve a null object reference of RecyclerView.LayoutManager");
        } else {
            d_2 manager = new d_2(adapter, layoutManager);
            // Register the manager as the shared instance
            c_2.a = manager;
            manager.d = pullFlag;
            manager.f = new LoadMoreListener(this);
            manager.e = new PullDownListener(this);

            RefreshRecyclerView rlBottom = loadCallback.fragment.refreshView;
            Context context = loadCallback.fragment.k();

            if (rlBottom == null) {
                throw new NullPointerException("Couldn't resolve a null object reference of RefreshRecyclerView");
            } else {
                a_2 refreshAdapter = manager.b;
                refreshAdapter.k = manager.c;
                rlBottom.setAdapter(refreshAdapter);
                rlBottom.setMode(manager.d);
                k.a.a.a.h.a_2 itemDecoration = new k.a.a.a.h.a_2(context, manager.d);
                manager.g = itemDecoration;
                rlBottom.D = itemDecoration;
                rlBottom.B.h(itemDecoration);
                // The mode decides which listener is attached: BOTH attaches neither in this
                // block, TOP attaches the pull-down listener, and the current flag attaches
                // load-more. A null listener is skipped.
                if (b_2.BOTH != manager.d) {
                    if (b_2.TOP == manager.d) {
                        k.a.a.a.h.d_2 pullDownListener = manager.e;
                        if (pullDownListener != null) {
                            rlBottom.setOnPullDownListener(pullDownListener);
                        }
                    } else if (pullFlag == manager.d) {
                        k.a.a.a.h.c_2 loadMoreListener = manager.f;
                        if (loadMoreListener != null) {
                            rlBottom.setOnLoadMoreListener(loadMoreListener);
                        }
                    }
                }

                rlBottom.setItemAnimator(null);
                refreshAdapter.i = null;
                refreshAdapter.j = null;
                rlBottom.setLayoutManager(manager.c);
                manager.a = rlBottom;
            }
        }


    }
}
