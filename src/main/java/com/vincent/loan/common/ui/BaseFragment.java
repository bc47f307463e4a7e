/*
 * Calls onVisibleToUser when the pager marks the fragment visible, and again on each resume while
 * that hint is true, so the hook can fire more than once.
 */
package com.vincent.loan.common.ui;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    private boolean visibleToUser = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            onVisibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            onVisibleToUser();
        }
    }

    protected void onVisibleToUser() {

    }
}
