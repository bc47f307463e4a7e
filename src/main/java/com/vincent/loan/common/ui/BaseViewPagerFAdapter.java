package com.vincent.loan.common.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Keeps every page's fragment in the manager once created, unlike BaseViewPagerSAdapter, which
 * saves and drops the state of pages that leave the offscreen limit.
 */
public class BaseViewPagerFAdapter extends FragmentPagerAdapter {
    @NonNull
    private final List<Fragment> fragments;
    @Nullable
    private final PageTitleProvider titleProvider;

    public BaseViewPagerFAdapter(FragmentManager fm, @NonNull List<Fragment> fragments, @Nullable PageTitleProvider titleProvider) {
        super(fm);
        this.fragments = fragments;
        this.titleProvider = titleProvider;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleProvider == null ? null : titleProvider.getPageTitle(position);
    }

    public static void setAdapter(ViewPager viewPager, List<Fragment> fragments, FragmentManager manager, PageTitleProvider titleProvider) {
        viewPager.setAdapter(new BaseViewPagerFAdapter(manager, fragments, titleProvider));
    }

    /**
     * Title of the page at a position, as shown on its tab.
     */
    public interface PageTitleProvider {
        CharSequence getPageTitle(int position);
    }
}
