/*
 * Holds what a fragment pager needs: the observable list of fragments, a page-title lookup and the
 * `FragmentManager`. The title provider indexes `pageTitles` by page position, so the titles array
 * needs an entry for every fragment added.
 */
package com.vincent.loan.common.ui;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentPagerModel extends BaseObservable {
    public final ObservableList<Fragment> fragments = new ObservableArrayList<>();
    /**
     * Reads `pageTitles` only when called, after the constructor has set it, so the field order
     * here is harmless.
     */
    public final BaseViewPagerFAdapter.PageTitleProvider titleProvider = new BaseViewPagerFAdapter.PageTitleProvider() {
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    };
    private String[] pageTitles;
    private FragmentManager fragmentManager;

    public FragmentPagerModel(String[] pageTitles, FragmentManager fm) {
        this.pageTitles = pageTitles;
        this.fragmentManager = fm;
        notifyPropertyChanged(80);
    }

    @Bindable
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }


}
