/*
 * A base for screens that show fragments in tabs. The constructor builds a `FragmentPagerModel`
 * from the titles and fragment manager. A subclass adds fragments to `pageData.fragments`, then
 * calls `bindPager`, which connects the adapter, tab strip and page-change handling to the views
 * in the binding.
 */
package com.vincent.loan.common.ui;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.vincent.loan.binding.CommonViewPagerBinding;

public abstract class TabPagerViewModel extends BaseObservable {
    public ObservableField<Boolean> showTabs = new ObservableField<>(true);
    public ObservableField<Boolean> showLoading = new ObservableField<>(false);
    public FragmentPagerModel pageData;

    public TabPagerViewModel(String[] pageTitles, FragmentManager fm) {
        this.pageData = new FragmentPagerModel(pageTitles, fm);
    }

    /**
     * Call this only after the fragments are added: the offscreen limit uses the list size at this
     * moment, so all of those pages are kept alive and none are recreated on swipe.
     */
    protected void bindPager(CommonViewPagerBinding pagerBinding) {
        BaseViewPagerFAdapter.setAdapter(pagerBinding.viewPager, pageData.fragments, pageData.getFragmentManager(),
                pageData.titleProvider);
        pagerBinding.tabLayout.setupWithViewPager(pagerBinding.viewPager);
        pagerBinding.viewPager.setOffscreenPageLimit(pageData.fragments.size());
        pagerBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tells the newly selected fragment it is visible before the subclass hook runs,
                // so fragments can refresh when their tab is chosen.
                pageData.fragments.get(position).onHiddenChanged(false);
                onPageSelected2(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    public abstract void onPageSelected2(int position);
}
