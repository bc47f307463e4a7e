/*
 * Pager adapter backed by a caller-supplied fragment list, with optional page titles. A
 * data-binding setter builds it from the items, manager and pageTitles layout attributes, and
 * setPrimaryItem records the page currently shown.
 */
package com.vincent.loan.common.ui;

import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class BaseViewPagerSAdapter extends FragmentStatePagerAdapter {
    @NonNull
    private final List<Fragment> fragments;
    /**
     * Null until the pager first reports a primary item, then updated each time the shown page
     * changes.
     */
    public Fragment currentFragment;

    public BaseViewPagerSAdapter(FragmentManager fm, @NonNull List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    private BaseViewPagerFAdapter.PageTitleProvider pageTitles;

    public void setPageTitles(@Nullable BaseViewPagerFAdapter.PageTitleProvider pageTitles) {
        this.pageTitles = pageTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a provider every page has a null title.
        return pageTitles == null ? null : pageTitles.getPageTitle(position);
    }

    @BindingAdapter(value = {"items", "manager", "pageTitles"}, requireAll = false)
    public static void bindViewPager(ViewPager viewPager, List<Fragment> items, FragmentManager manager, BaseViewPagerFAdapter.PageTitleProvider pageTitles) {
        // Because requireAll is false, binding may call this with attributes missing, so a missing
        // manager or list throws instead of producing an adapter.
        if (manager == null) {
            throw new IllegalArgumentException("FragmentManager must not be null");
        }
        if (items == null) {
            throw new IllegalArgumentException("items must not be null");
        }
        BaseViewPagerSAdapter adapter = new BaseViewPagerSAdapter(manager, items);
        adapter.setPageTitles(pageTitles);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The state adapter passes back the Fragment it created for this position, so the cast
        // holds.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
