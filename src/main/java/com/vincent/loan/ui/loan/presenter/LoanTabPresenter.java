/*
 * Presenter for the loan tab screen. It fetches loan tags and builds either server-defined loan
 * tabs or three fixed mall tabs in the ViewPager and TabLayout. VersionUtil.isVersionOpen on the
 * response's version fields decides which mode applies. The result is remembered in isMallMode and
 * mirrored to the global ServerUrls.mallMode. On a refresh where the mode has not changed, the
 * tabs are kept and only the current mall fragment reloads. tabTitles and tabLoanTagIds are
 * parallel arrays that stay null until the first successful load.
 */
package com.vincent.loan.ui.loan.presenter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.ui.BaseViewPagerSAdapter;
import com.vincent.loan.common.ui.FragmentPagerModel;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.loan.dataModel.receive.LoanTagItemRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanTagRec;
import com.vincent.loan.ui.loan.fragment.LoanListFrag;
import com.vincent.loan.ui.loan.fragment.MallProductListFrag;
import com.vincent.loan.util.VersionUtil;
import com.vincent.loan.widget.appbar.ToolBar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 贷款分类标签
 */

public class LoanTabPresenter
{
    private String[] tabTitles;
    /**
     * Index i holds the tag id for the tab titled tabTitles[i], and selectTab relies on this
     * pairing.
     */
    private int[] tabLoanTagIds;
    public FragmentPagerModel tabPagerAdapter;
    private ToolBar toolBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentManager childManager;
    private TextView promptTv;
    /**
     * Starts false, and a constructor load with refresh false always builds tabs regardless of
     * this value.
     */
    private boolean isMallMode;

    public LoanTabPresenter( ToolBar toolBar, TabLayout tabs, ViewPager pager, FragmentManager childManager, TextView promptTv)
    {
        this.toolBar = toolBar;
        this.promptTv = promptTv;
        this.tabLayout = tabs;
        this.viewPager = pager;
        this.childManager = childManager;

        loadTags(false);
    }

    public void loadTags( boolean refresh)
    {
        Call<HttpResult<LoanTagRec>> call = HttpClient.getSingleton().getApiService().indexLoanTag();
        call.enqueue(new RequestCallBack<HttpResult<LoanTagRec>>()
        {
            @Override
            public void onSuccess( Call<HttpResult<LoanTagRec>> call, Response<HttpResult<LoanTagRec>> response)
            {
                if (response.body().getData() != null)
                {
                    // The prompt is shown first; it is hidden again when mall mode applies.
                    promptTv.setVisibility(View.VISIBLE);

                    LoanTagRec rec = response.body().getData();

                    boolean showMall = VersionUtil.isVersionOpen(rec.getVersonOpen(), rec.getVersonNumber());
                    // Example: if refresh is true and both modes are true, only the current
                    // MallProductListFrag refreshes. If refresh is true and both are false,
                    // nothing is rebuilt. If the mode flips from false to true, setupMallTabs
                    // rebuilds the pager.
                    if (refresh && isMallMode == showMall)
                    {
                        if ( isMallMode )
                        {
                            promptTv.setVisibility(View.GONE);
                            // The cast requires the adapter to be a BaseViewPagerSAdapter whose
                            // current fragment is a MallProductListFrag, which holds only after
                            // setupMallTabs has run.
                            MallProductListFrag frag = (MallProductListFrag) ((BaseViewPagerSAdapter) viewPager.getAdapter()).currentFragment;
                            frag.refresh();
                        }
                    }
                    else
                    {
                        if ( showMall )
                        {
                            setupMallTabs();
                        }
                        else
                        {
                            populateTabs(response.body().getData().getData());
                        }
                    }
                    isMallMode = showMall;
                    // Stored globally so code outside this presenter can read the current mode.
                    ServerUrls.mallMode = isMallMode;
                }
            }
        });
    }

    /**
     * 填充Tab标签
     */
    private void populateTabs( List<LoanTagItemRec> list)
    {
        // A null list leaves the previous tabs and arrays untouched.
        if (list != null)
        {
            tabTitles = new String[list.size()];
            tabLoanTagIds = new int[list.size()];
            for (int i = 0; i < list.size(); i++)
            {
                tabTitles[i] = list.get(i).getNames();
                tabLoanTagIds[i] = list.get(i).getId();
            }

            setupLoanTabs();
        }
    }

    private void setupLoanTabs()
    {
        tabPagerAdapter = new FragmentPagerModel(tabTitles, childManager);
        for (int i = 0; i < tabLoanTagIds.length; i++)
        {
            tabPagerAdapter.fragments.add(LoanListFrag.newInstance(tabLoanTagIds[i]));
        }
        BaseViewPagerSAdapter.bindViewPager(viewPager, tabPagerAdapter.fragments, childManager, tabPagerAdapter.titleProvider);
        tabLayout.setupWithViewPager(viewPager);
        // Setting the limit to the tab count keeps every tab's fragment alive instead of
        // recreating it when swiped away.
        viewPager.setOffscreenPageLimit(tabLoanTagIds.length);

        toolBar.setTitle(R.string.loan_title);
        promptTv.setVisibility(View.VISIBLE);
    }

    private void setupMallTabs()
    {
        toolBar.setTitle(R.string.mall_product_title);
        promptTv.setVisibility(View.GONE);

        // The mall tabs are fixed locally with ids 0, 1 and 2, so selectTab in mall mode matches
        // these ids rather than server tag ids.
        tabTitles = new String[]{"全部商品", "家电类", "箱包类"};
        tabLoanTagIds = new int[]{0, 1, 2};

        tabPagerAdapter = new FragmentPagerModel(tabTitles, childManager);
        for (int i = 0; i < tabLoanTagIds.length; i++)
        {
            tabPagerAdapter.fragments.add(MallProductListFrag.newInstance(tabLoanTagIds[i]));
        }
        BaseViewPagerSAdapter.bindViewPager(viewPager, tabPagerAdapter.fragments, childManager, tabPagerAdapter.titleProvider);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(tabLoanTagIds.length);
    }

    /**
     * The search is linear for the first matching id, and an unknown id leaves the current page as
     * it is. This requires the tabs to be built, because tabLoanTagIds is null before the first
     * successful load.
     */
    public void selectTab( int loanTagId)
    {
        for (int i = 0; i < tabLoanTagIds.length; i++)
        {
            if (tabLoanTagIds[i] == loanTagId)
            {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * 选择Tab标签
     */
    public void setCurrentTab( int position)
    {
        viewPager.setCurrentItem(position);
    }

    public boolean hasNoTabs()
    {
        // Returns true both before any load and when the server returned an empty tag list.
        return tabTitles == null || tabTitles.length == 0;
    }
}
