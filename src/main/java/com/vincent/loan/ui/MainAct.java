/*
 * Hosts three bottom tabs, home, loan and mine, each backed by a fragment in a ViewPager that the
 * tab bar drives through tabListener. On creation it restores the saved tab index, builds the
 * views, sends an event-track call, opens any page named by a push intent and starts an update
 * check. Later intents can switch the tab or the loan fragment's inner tab. The selected index
 * survives recreation through the "index" key.
 */
package com.vincent.loan.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.MainActBinding;
import com.vincent.loan.bean.other.UpdateCheckRec;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.jpush.MyJPushReceiver;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.router.RoutePaths;
import com.vincent.loan.ui.home.fragment.HomeFrag;
import com.vincent.loan.ui.loan.fragment.LoanFrag;
import com.vincent.loan.ui.mine.fragment.MineNewFrag;
import com.vincent.loan.update.UpdateChecker;
import com.vincent.loan.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * loginFree keeps this page outside LoginInterceptor's login check.
 */
@Route(path = RoutePaths.mainPath, extras = RouteConfig.loginFree)
public class MainAct extends BaseActivity {

    /**
     * Tab shown on start. It is 0 by default, or the value saved under "index" in
     * onSaveInstanceState.
     */
    private int selectedIndex;

    private MainActBinding binding;

    private HomeFrag homeFrag;
    private LoanFrag loanFrag;
    private MineNewFrag mineFrag;
    /**
     * Order fixes the indices used elsewhere: 0 home, 1 loan, 2 mine, matching the tab bar items.
     * The casts of fragments.get(1) to LoanFrag depend on it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private boolean needRefresh;

    private ShapeBadgeItem badgeConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a fresh start, which leaves selectedIndex at 0.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("index");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.main_act);

        setupViews();

        trackEvent(1);

        handlePushIntent();

        checkAppUpdate();
    }

    private void setupViews() {
        // On recreation, onAttachFragment has already stored the restored fragments during
        // super.onCreate, so these checks reuse them instead of making new instances.
        if (homeFrag == null) {
            homeFrag = new HomeFrag();
        }
        if (loanFrag == null) {
            loanFrag = new LoanFrag();
        }
        if (mineFrag == null) {
            mineFrag = new MineNewFrag();
        }
        fragments.add(homeFrag);
        fragments.add(loanFrag);
        fragments.add(mineFrag);

        // A transparent 10dp badge pinned to the top end of the mine tab; the next line keeps it
        // visible while that tab is selected.
        badgeConfig = new ShapeBadgeItem().setShape(0).setShapeColorResource(R.color.transparent).setShapeColorResource(R.color.transparent).setSizeInDp(this, 10, 10).setEdgeMarginInDp(this, 2).setGravity(Gravity.TOP | Gravity.END);
        badgeConfig.setHideOnSelect(false);
        binding.tabBar.setMode(1).setBackgroundStyle(2);
        binding.tabBar.setBarBackgroundColor(R.color.white).setInActiveColor(R.color.text_color_999).setActiveColor(R.color.text_color_262626);
        binding.tabBar.addItem(new BottomNavigationItem(R.drawable.ic_tab_home_checked, "首页").setInactiveIconResource(R.drawable.ic_tab_home_normal).setActiveColorResource(R.color.white))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_loan_checked, "贷款").setInactiveIconResource(R.drawable.ic_tab_loan_normal).setActiveColorResource(R.color.white))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_center_checked, "我的").setBadgeItem(badgeConfig).setInactiveIconResource(R.drawable.ic_tab_center_normal).setActiveColorResource(R.color.white))
                .setTabSelectedListener(tabListener)
                .setFirstSelectedPosition(selectedIndex)
                .initialise();
        binding.tabBar.selectTab(selectedIndex);

        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count (3) keeps every tab's fragment alive while switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void handlePushIntent() {
        if (getIntent() != null) {
            boolean isPush = getIntent().getBooleanExtra("jpush", false);
            if (isPush) {
                String type = getIntent().getStringExtra("type");
                String id = getIntent().getStringExtra("id");
                String productModel = getIntent().getStringExtra("productModel");

                // type must parse as an integer. An empty, missing or non-numeric type skips
                // opening a page.
                if (!TextUtils.isEmpty(type) && TextUtils.isDigitsOnly(type)) {
                    // id and productModel are passed as given and are null when those extras are
                    // absent.
                    MyJPushReceiver.openPageByMsgType(Integer.valueOf(type), id, productModel);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent below, and later calls, read the new extras
        // instead of the launching ones.
        setIntent(intent);
        int tabPosition = getIntent().getIntExtra("type", -1);
        int pagerPosition = getIntent().getIntExtra("pagerPosition", -1);
        getIntent().getBooleanExtra("showRealName", false);
        // -1 is the default for an absent extra, so each switch happens only when its extra was
        // sent. pagerPosition picks an inner tab of the loan fragment at index 1.
        if (tabPosition != -1) {
            binding.tabBar.selectTab(tabPosition);
        }
        if (pagerPosition != -1) {
            ((LoanFrag) fragments.get(1)).presenter.setCurrentTab(pagerPosition);
        }
    }

    private void checkAppUpdate() {
        Call<HttpResult<UpdateCheckRec>> call = HttpClient.getSingleton().getApiService().versionUpdate();
        call.enqueue(new RequestCallBack<HttpResult<UpdateCheckRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UpdateCheckRec>> call, Response<HttpResult<UpdateCheckRec>> response) {
                // Null data changes nothing. Only "3" passes setForceUpdate(true) to the dialog;
                // "4" shows a normal one, and any updateType other than "2", "3" or "4" does
                // nothing.
                if (response.body().getData() != null) {
                    UpdateCheckRec rec = response.body().getData();
                    if ("2".equals(rec.getUpdateType())) {//不需要更新
                        Log.e("update", "不需要更新");
                    } else if ("3".equals(rec.getUpdateType())) {//强制更新
                        Log.e("update", "强制更新");
                        UpdateChecker.with(MainAct.this).setApkPath(rec.getUpdateUrl()).setForceUpdate(true).show(rec.getUpdateSummary());
                    } else if ("4".equals(response.body().getData().getUpdateType())) {//需要更新
                        Log.e("update", "需要更新");
                        UpdateChecker.with(MainAct.this).setApkPath(rec.getUpdateUrl()).show(rec.getUpdateSummary());
                    }
                }
            }
        });
    }

    private void trackEvent(int type) {
        // The reply is ignored; the success callback is empty.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().eventTrack(type);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any tab other than home first returns to home; only from home does it exit the
        // app.
        if (binding.tabBar.getCurrentSelectedPosition() != 0) {
            binding.tabBar.selectTab(0);
        } else {
            ActivityUtils.exitApp();
        }
    }

    /**
     * The fragment at tabPosition is cast to LoanFrag, so tabPosition must be 1, the loan tab. For
     * example, selectLoanTab(1, id) shows the loan tab and then asks its presenter to select tag
     * id.
     */
    public void selectLoanTab(int tabPosition, int loanTagId) {
        binding.tabBar.selectTab(tabPosition);
        ((LoanFrag) fragments.get(tabPosition)).presenter.selectTab(loanTagId);
    }

    public void refreshLoanList() {
        ((LoanFrag) fragments.get(1)).presenter.loadTags(true);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof HomeFrag) {
            homeFrag = (HomeFrag) fragment;
        } else if (fragment instanceof LoanFrag) {
            loanFrag = (LoanFrag) fragment;
        } else if (fragment instanceof MineNewFrag) {
            mineFrag = (MineNewFrag) fragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, so a recreated activity reopens the tab that was showing.
        outState.putInt("index", binding.tabBar.getCurrentSelectedPosition());
    }

    private BottomNavigationBar.OnTabSelectedListener tabListener = new BottomNavigationBar.OnTabSelectedListener() {
        @Override
        public void onTabSelected(int position) {
            // Selecting tab n moves the pager to page n, since both follow the order of fragments.
            binding.viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabUnselected(int position) {

        }

        @Override
        public void onTabReselected(int position) {

        }
    };

    /**
     * Serves pages straight from fragments, so the page count and order follow that list.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
