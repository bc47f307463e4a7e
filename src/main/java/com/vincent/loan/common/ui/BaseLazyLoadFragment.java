/*
 * Defers loadData until the view exists and the fragment is hinted visible and not hidden. Later
 * triggers call onDataRefresh instead. Every lifecycle and visibility callback goes through
 * loadIfReady.
 */
package com.vincent.loan.common.ui;

import android.os.Bundle;

public abstract class BaseLazyLoadFragment extends BaseFragment {
    private boolean viewCreated;
    private boolean dataLoaded;
    private boolean firstResumeDone;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        dispatchLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onActivityCreated, which has already tried to load, so it is
        // skipped to avoid an immediate refresh.
        if (!firstResumeDone) {
            firstResumeDone = true;
            return;
        }

        dispatchLoad();
    }

    private void dispatchLoad() {
        loadIfReady(false);
    }

    public boolean loadIfReady(boolean force) {
        boolean visible = getUserVisibleHint() && !isHidden();
        // force skips both the view and visibility checks, for example to load before the view is
        // created.
        boolean canLoad = (viewCreated && visible) || force;
        if (canLoad) {
            if (!dataLoaded) {
                dataLoaded = true;
                loadData();
            } else {
                onDataRefresh();
            }
            return true;
        } else {
            return false;
        }

    }

    protected void onDataRefresh() {

    }

    protected abstract void loadData();
}
