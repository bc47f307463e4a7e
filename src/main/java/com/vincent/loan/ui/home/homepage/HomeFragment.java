/*
 * Drives the home screen: it is handed the pull-to-refresh layout, banner carousel, quick-channel
 * strip, scrolling notice and floating drag view, wires click handlers onto them and fills them
 * from the initIndex response. All loaded lists live in one HomeViewModel, whose item list is also
 * the HomeAdapter's backing data, so click handlers resolve a tapped position against the same
 * lists the views show. When VersionUtil says mall mode applies, fixed banners and three fixed
 * products replace server content and other sections are switched off; otherwise server banners,
 * channels, headlines, index cards, ads and a one-time rotating popup are shown. Taps end in
 * ARouter navigation, a web view built through WebViewActivity, or a login or eligibility check
 * first.
 */
package com.vincent.loan.ui.home.homepage;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.bean.other.MallProduct;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.common.ui.WebViewActivity;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.dialog.HomeActiveDialog;
import com.vincent.loan.dialog.RealNameDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.home.adapter.HomeAdapter;
import com.vincent.loan.ui.home.dataModel.receive.AdRec;
import com.vincent.loan.ui.home.dataModel.receive.BannerRec;
import com.vincent.loan.ui.home.dataModel.receive.HeaderLineItemRec;
import com.vincent.loan.ui.home.dataModel.receive.HomePopItemRec;
import com.vincent.loan.ui.home.dataModel.receive.HomePopRec;
import com.vincent.loan.ui.home.dataModel.receive.HomeRec;
import com.vincent.loan.ui.home.dataModel.receive.IndexCardDetailRec;
import com.vincent.loan.ui.home.dataModel.receive.IndexCardRec;
import com.vincent.loan.ui.home.dataModel.receive.QuickChannelRec;
import com.vincent.loan.ui.home.model.HomeItem;
import com.vincent.loan.ui.home.model.HomeViewModel;
import com.vincent.loan.ui.loan.dataModel.receive.ValidateCanLoanRec;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.VersionUtil;
import com.vincent.loan.widget.CircleImageView;
import com.vincent.loan.widget.DragView;
import com.vincent.loan.widget.VerticalTextView;
import com.vincent.loan.widget.VpSwipeRefreshLayout;
import com.vincent.loan.widget.horizontalScroll.MyHorizontalScroll;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页
 */
public class HomeFragment extends ListViewModel {
    /**
     * Single source for every list the widgets display; handlers look items up here by position,
     * so it must be updated together with the matching view.
     */
    private HomeViewModel      viewModel;
    private VpSwipeRefreshLayout refreshLayout;
    private MZBannerView       bannerView;
    private MyHorizontalScroll quickScroll;
    private VerticalTextView   noticeView;
    private DragView           dragView;
    private MainAct            mainAct;
    /**
     * Starts true and is cleared by the first showPopups call, so the popup request is made at
     * most once per instance, even across pull-to-refresh reloads.
     */
    private boolean            popupPending;
    public ItemClickListener   itemListener;

    public HomeFragment(VpSwipeRefreshLayout refreshLayout, MZBannerView bannerView, MyHorizontalScroll quickScroll,
                        VerticalTextView noticeView, DragView dragView, MainAct mainAct) {
        this.refreshLayout = refreshLayout;
        this.bannerView = bannerView;
        this.quickScroll = quickScroll;
        this.noticeView = noticeView;
        this.dragView = dragView;
        this.mainAct = mainAct;
        this.popupPending = true;
        viewModel = new HomeViewModel();
        // The adapter is bound to the model's own data list before anything loads; setIndexCards
        // and loadDefaultProducts later clear and refill that same list and call
        // notifyDataSetChanged rather than handing the adapter a new list.
        adapter.set(new HomeAdapter(viewModel.getDataList(), this));
        initListeners();
        // The first load runs in the constructor after the listeners are in place; pull-to-refresh
        // repeats the same call.
        loadIndexData();
    }

    /**
     * 初始化各种事件监听
     */
    private void initListeners() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadIndexData();
            }
        });
        //顶部轮播图片
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The position indexes viewModel.getBanners(), which setBanners keeps in step with
                // the pages it gives the carousel.
                BannerRec bean = viewModel.getBanners().get(position);
                // Login is checked before the banner's URL, so a logged-out tap always goes to
                // fast login. The web page is built from the banner id; the banner URL only
                // decides whether to open it.
                if (!PrefsUtil.getBoolean2("login_state")) {
                    ARouter.getInstance().build("/zdbuser/fastLogin").navigation();
                } else if (!TextUtils.isEmpty(bean.getUrl())) {
                    ARouter.getInstance().build("/zdb/common/webView").withString("url", WebViewActivity.buildDefaultLoanUrl(bean.getId(), 2)).navigation();
                }
            }
        });
        //快速渠道
        quickScroll.setOnItemClickListener(new MyHorizontalScroll.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                QuickChannelRec bean = viewModel.getQuickChannels().get(position);
                // Type 1 channels open native screens: two are picked by exact display name and
                // any other switches MainAct to the loan tab filtered by the channel's search tag.
                // Only this branch reports the tap through trackEvent; other types open a web page
                // built from the channel id.
                if (bean.getAppQuickType() == 1) {
                    if ("网贷记账".equals(bean.getName())) {
                        ARouter.getInstance().build("/zdbmine/bill").navigation();
                    } else if ("每日签到".equals(bean.getName())) {
                        ARouter.getInstance().build("/zdbmine/dailySign").navigation();
                    } else {
                        mainAct.selectLoanTab(1, bean.getLoanSearchTagId());
                    }
                    trackEvent(bean.getId());
                } else {
                    ARouter.getInstance().build("/zdb/common/webView").withString("url", WebViewActivity.buildDefaultLoanUrl(bean.getId(), 5))
                            .navigation();
                }
            }
        });
        //悬浮窗点击
        dragView.setDragClick(new DragView.DragClickListener() {
            @Override
            public void onDragClick() {
                // The floating window type is compared as the string "1" here; a type "1" window
                // opens the invite screen only when its name matches, and does nothing otherwise.
                if (viewModel.getFloatWindow() != null) {
                    if ("1".equals(viewModel.getFloatWindow().getAppQuickType())) {
                        if ("邀请好友".equals(viewModel.getFloatWindow().getInformName())) {
                            ARouter.getInstance().build("/zdbmine/inviteFriend").navigation();
                        }
                    } else {
                        ARouter.getInstance().build("/zdb/common/webView")
                                .withString("url", WebViewActivity.buildDefaultLoanUrl(viewModel.getFloatWindow().getId(), 6)).navigation();
                    }
                }
            }
        });
        //顶部提示
        noticeView.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HeaderLineItemRec rec = viewModel.getHeaderLines().get(position);
                // The query string comes from the headline: type 3 and id 7 give redirectPageUrl +
                // "?activityType=3&headlinesId=7", which is then wrapped together with the
                // activity id.
                if (rec != null) {
                    String url = ServerUrls.redirectPageUrl + "?activityType=" + rec.getType() + "&headlinesId="
                            + rec.getId();
                    ARouter.getInstance().build("/zdb/common/webView")
                            .withString("url", WebViewActivity.buildLoanUrl(url, rec.getActivityId(), 13)).navigation();
                }
            }
        });
    }

    /**
     * 加载首页数据：模块内容+广告+弹窗标记等...
     */
    private void loadIndexData() {
        Call<HttpResult<HomeRec>> indexCall = HttpClient.getSingleton().getApiService().initIndex();
        indexCall.enqueue(new RequestCallBack<HttpResult<HomeRec>>(refreshLayout) {
            @Override
            public void onSuccess(Call<HttpResult<HomeRec>> call, Response<HttpResult<HomeRec>> response) {
                HomeRec rec = response.body().getData();
                // A null data payload leaves every widget and ServerUrls.mallMode as they were.
                if (rec != null) {
                    boolean isMallVisibility = VersionUtil.shouldShowMall(rec.getVersonOpen(), rec.getVersonNumber());
                    viewModel.setShowMall(isMallVisibility);
                    // Mall mode swaps in fixed banners and products and sets the visibility flags
                    // of four other sections to false; ads, the floating window and popups are not
                    // loaded in this branch.
                    if (isMallVisibility) {
                        setBanners(createDefaultBanners());
                        loadDefaultProducts();
                        viewModel.setQuickChannelVisible(false);
                        viewModel.setFirstAdVisible(false);
                        viewModel.setHeaderLineVisible(false);
                        viewModel.setDragViewVisible(false);
                    } else {
                        // Ads must be stored before setIndexCards, which looks up the ad_third
                        // entry while building the list.
                        viewModel.setAds(rec.getInformDeliveryList());
                        viewModel.setFloatWindow(rec.getInformSuspension());
                        setBanners(rec.getBanner());
                        setQuickChannels(rec.getQuickChannel());
                        setHeadlines(rec.getZdbHeadlinesList());
                        setIndexCards(rec.getIndexCardList());
                        //展示弹窗
                        showPopups();
                    }
                    // The global flag is written only after the widgets are updated, and only when
                    // data was present.
                    ServerUrls.mallMode = isMallVisibility;
                }
            }
        });
    }

    private void setBanners(List<BannerRec> data) {
        // A null or empty list keeps the previous banners, so the model matches the carousel.
        if (data == null || data.isEmpty()) return;
        viewModel.setBanners(data);
        if (viewModel.getBanners() != null && viewModel.getBanners().size() > 0) {
            // Indicators are hidden and pages replaced on each call; start() then resumes autoplay
            // over the new pages.
            bannerView.setIndicatorVisible(false);
            bannerView.setPages(viewModel.getBanners(), new com.zhouwei.mzbanner.holder.MZHolderCreator() {
                @Override
                public BannerImageHolder createViewHolder() {
                    return new BannerImageHolder();
                }
            });
            bannerView.start();
        }
    }

    private void setQuickChannels(List<QuickChannelRec> data) {
        if (data == null) return;
        viewModel.setQuickChannels(data);
        if (data != null) quickScroll.setData(viewModel.getQuickChannels());
    }

    private void setHeadlines(List<HeaderLineItemRec> data) {
        if (data == null || data.isEmpty()) return;
        viewModel.setHeaderLines(data);
        if (viewModel.getHeaderLines() != null && viewModel.getHeaderLines().size() > 0) {
            // Only titles go to the notice view; its click positions map back to
            // viewModel.getHeaderLines() in the same order.
            List<String> noticeList = new ArrayList<>();
            for (int i = 0; i < viewModel.getHeaderLines().size(); i++)
                noticeList.add(viewModel.getHeaderLines().get(i).getTitle());
            noticeView.setTextList(noticeList);
        }
    }

    private void setIndexCards(List<IndexCardRec> data) {
        // A null list leaves the current rows untouched, but an empty list clears them and shows
        // nothing.
        if (data == null) return;
        // Rows are rebuilt from scratch: per card a header (type 2), its products (type 1) and a
        // footer (type 3), with one ad row (type 4) after the first card only. For two cards of 3
        // and 2 products with a usable ad, that is 1+3+1+1+1+2+1 = 10 rows.
        viewModel.getDataList().clear();
        List<HomeItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            //头部视图
            HomeItem header = new HomeItem(2);
            header.setTypeName(data.get(i).getName());
            items.add(header);
            //模块数据
            List<IndexCardDetailRec> detail = data.get(i).getDetail();
            for (IndexCardDetailRec rec : detail) {
                HomeItem item = new HomeItem(1);
                item.setId(rec.getId());
                item.setProductId(rec.getProductId());
                item.setHighestMoney(rec.getHighestMoney());
                item.setPicture(rec.getPicture());
                item.setProductName(rec.getProductName());
                item.setRecommendedReason(rec.getRecommendedReason());
                item.setProductModel(rec.getProductModel());
                item.setH5LogJs(rec.getH5LogJs());
                items.add(item);
            }
            //尾部视图
            HomeItem footer = new HomeItem(3);
            items.add(footer);
            //广告位添加
            if (i == 0) {
                AdRec adRec = findAdByPlate("ad_third");
                // The ad row appears only if ad_third has both a picture and a URL; the row
                // carries just the picture, and ItemClickListener looks the ad up again on tap.
                if (adRec != null && !TextUtils.isEmpty(adRec.getPicture()) && !TextUtils.isEmpty(adRec.getUrl())) {
                    HomeItem item = new HomeItem(4);
                    item.setAdPicture(adRec.getPicture());
                    items.add(item);
                }
            }
        }
        viewModel.addItems(items);
        //通知UI更新
        adapter.get().notifyDataSetChanged();
    }

    /**
     * 轮播图片的UI
     */
    public static class BannerImageHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<BannerRec> {
        /**
         * Set in createView and used in onBind, so the carousel must create a holder's view before
         * binding data to it.
         */
        private CircleImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = (CircleImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerRec data) {
            //数据绑定
            Glide.with(context).load(data.getPicture()).dontAnimate().into(imageView);
            // Glide loads without a fade, and the image is stretched to fill the view regardless
            // of its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * 展示首页弹窗，每次按保存的下标轮流展示一个
     */
    private void showPopups() {
        // The flag is cleared before the request is sent, so a failed request is not retried on
        // later refreshes.
        if (popupPending) {
            popupPending = false;
            Call<HttpResult<HomePopRec>> call = HttpClient.getSingleton().getApiService().getPopAllList();
            call.enqueue(new RequestCallBack<HttpResult<HomePopRec>>() {
                @Override
                public void onSuccess(Call<HttpResult<HomePopRec>> call, Response<HttpResult<HomePopRec>> response) {
                    if (response.body().getData() != null) {
                        List<HomePopItemRec> list = response.body().getData().getList();
                        if (list.size() > 0) {
                            // The saved index chooses which popup to show and then advances with
                            // wraparound: with 3 popups and a saved 2, popup 2 shows and 0 is
                            // stored.
                            int index = PrefsUtil.getInt2("active_index");
                            try {
                                new HomeActiveDialog(mainAct, list.get(index), list.get(index).getPicture()).show();
                                index = (index + 1) >= list.size() ? 0 : index + 1;
                                PrefsUtil.put("active_index", index);
                            } catch (RuntimeException e) {
                                index = 0;
                                new HomeActiveDialog(mainAct, list.get(index), list.get(index).getPicture()).show();
                                PrefsUtil.put("active_index", index);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 通过广告位查找配置，例如：查找ad_first的配置...
     */
    private AdRec findAdByPlate(String plateTag) {
        // Returns the first ad whose plate equals the tag, or null when there are no ads or none
        // match.
        if (viewModel.getAds() != null)
            for (AdRec rec : viewModel.getAds()) if (TextUtils.equals(rec.getPlate(), plateTag)) return rec;
        return null;
    }

    public void onAdFirstClick(View v) {
        AdRec bean = findAdByPlate("ad_first");
        // ad_first only needs to exist; its URL is not checked.
        if (bean != null) {
            ARouter.getInstance().build("/zdb/common/webView")
                    .withString("url", WebViewActivity.buildDefaultLoanUrl(bean.getId(), 6)).navigation();
        }
    }

    public void onAdSecondClick(View v) {
        AdRec bean = findAdByPlate("ad_second");
        // Both ad_second handlers use the same ad entry and differ only in the adType query value,
        // 1 here and 2 in onAdSecondAltClick.
        if (bean != null && bean.getUrl() != null) {
            String url = ServerUrls.redirectPageUrl + "?adType=1";
            ARouter.getInstance().build("/zdb/common/webView")
                    .withString("url", WebViewActivity.buildLoanUrl(url, bean.getId(), 6)).navigation();
        }
    }

    public void onAdSecondAltClick(View v) {
        AdRec bean = findAdByPlate("ad_second");
        if (bean != null && bean.getUrl() != null) {
            String url = ServerUrls.redirectPageUrl + "?adType=2";
            ARouter.getInstance().build("/zdb/common/webView")
                    .withString("url", WebViewActivity.buildLoanUrl(url, bean.getId(), 6)).navigation();
        }
    }

    /**
     * 列表点击事件监听
     */
    public class ItemClickListener extends TaggedClickListener {
        @Override
        public void onClick(View view) {
            // The tag is taken to be the clicked row's HomeItem; it is read before the switch,
            // even for rows that never use it.
            HomeItem item = (HomeItem) getTag();
            switch (view.getId()) {
                case R.id.more_product_item_view:
                    ARouter.getInstance().build("/zdb/main")
                            .withInt("type", 1)
                            .withInt("pagerPosition", 0).navigation();
                    break;
                case R.id.ad_item_view:
                    AdRec rec = findAdByPlate("ad_third");
                    // The ad entry is looked up again at click time, so it reflects the most
                    // recently loaded ads.
                    if (rec != null && rec.getUrl() != null) {
                        ARouter.getInstance().build("/zdb/common/webView")
                                .withString("url", WebViewActivity.buildDefaultLoanUrl(rec.getId(), 6)).navigation();
                    }
                    break;
                case R.id.itemView:
                    //电商商品
                    MallProduct bean = new MallProduct(item.getId(), item.getPicture(), item.getProductName(),
                            item.getRecommendedReason(), item.getHighestMoney());
                    ARouter.getInstance().build("/zdbloan/productDetail").withSerializable("bean", bean).navigation();
                    break;
                case R.id.loan_item_view:
                    // Product model 0 opens the loan detail directly with no login check; any
                    // other model needs login and then a server eligibility check.
                    if (item.getProductModel() == 0) {
                        ARouter.getInstance().build("/zdbloan/loanDetail").withString("loanId", String.valueOf(item.getProductId()))
                                .withString("indexId", String.valueOf(item.getId())).withString("name", item.getProductName())
                                .withString("h5_log_js", item.getH5LogJs()).navigation();
                    } else if (!PrefsUtil.getBoolean2("login_state")) {
                        ARouter.getInstance().build("/zdbuser/fastLogin").navigation();
                    } else {
                        validateAndOpenLoan(item);
                    }
                    break;
            }
        }
    }

    /**
     * 校验是否可借款，再跳转到对应页面
     */
    private void validateAndOpenLoan(HomeItem itemVM) {
        Call<HttpResult<ValidateCanLoanRec>> call = HttpClient.getSingleton().getApiService()
                .validateCanLoan(itemVM.getProductId());
        call.enqueue(new RequestCallBack<HttpResult<ValidateCanLoanRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<ValidateCanLoanRec>> call,
                                  Response<HttpResult<ValidateCanLoanRec>> response) {
                // Checks run in order: real-name state must be "30", else the real-name dialog
                // shows; then verification must be "30", else its remark is toasted; app state
                // "401" or "4.1" toasts the app remark; app state "1" or an empty order number
                // opens the new loan page; otherwise the existing order opens.
                ValidateCanLoanRec bean = response.body().getData();
                if (bean != null) {
                    if (TextUtils.equals("30", bean.getNameState())) {
                        if (!TextUtils.equals("30", bean.getVerifyState())) {
                            ToastUtil.show(bean.getVerifyRemark());
                        } else if (TextUtils.equals("401", bean.getAppState()) || TextUtils.equals("4.1", bean.getAppState())) {
                            ToastUtil.show(bean.getAppRemark());
                        } else if (TextUtils.equals("1", bean.getAppState()) || TextUtils.isEmpty(bean.getOrderNo())) {
                            ARouter.getInstance().build("/zdbloan/newLoanDetail").withString("loanId", itemVM.getProductId())
                                    .withString("name", itemVM.getProductName()).withString("indexId", String.valueOf(itemVM.getId())).navigation();
                        } else {
                            ARouter.getInstance().build("/zdbmine/myOrderDetail")
                                    .withString("orderNo", bean.getOrderNo()).navigation();
                        }
                    } else {
                        new RealNameDialog(mainAct).show();
                    }
                }
            }
        });
    }

    /**
     * 暂停所有轮播动画
     */
    public void pauseCarousels() {
        // Stops both auto-scrolling widgets; resumeCarousels restarts the same two.
        bannerView.pause();
        noticeView.stopAutoScroll();
    }

    /**
     * 恢复所有轮播动画
     */
    public void resumeCarousels() {
        bannerView.start();
        noticeView.startAutoScroll();
    }

    /**
     * 商城模式下默认显示的轮播图
     */
    private List<BannerRec> createDefaultBanners() {
        // Fixed picture-only banners for mall mode, passed to setBanners exactly like server data.
        List<BannerRec> bannerList = new ArrayList<>();
        bannerList.add(new BannerRec("https://static.example/corpid/1542079414408f22e5c69-7fe6-40d3-9155-18b6ac78a989"));
        bannerList.add(new BannerRec("https://static.example/corpid/1542079414673683104a5-35fc-489e-a598-cb56f2d90e4e"));
        bannerList.add(new BannerRec("https://static.example/corpid/15421844201023eafaa50-2bfb-4317-9cf5-e2a1f62dd28f"));
        return bannerList;
    }

    /**
     * 商城模式下默认显示的商品
     */
    private void loadDefaultProducts() {
        // Mall mode shows exactly these three fixed products instead of index cards, replacing any
        // rows already in the list.
        viewModel.getDataList().clear();
        List<HomeItem> items = new ArrayList<HomeItem>();
        items.add(new HomeItem(1, 5,
                "https://static.example/corpid/15420929242031f437948-bab6-4330-911d-76d8b78af917",
                "电磁炉", "2100W大火力加热，100W创新连续低功率加热技术，电磁炉也可以媲美明火。德国进口LGBT保证功率恒定输出。精准测温，健康烹饪。声压级40db低噪音，让烹饪变得更安静。",
                "359"));
        items.add(new HomeItem(2, 5,
                "https://static.example/corpid/15420929288702a9b3bd7-a20a-469a-996c-70489a7a2dec",
                "咖啡机", "采用意大利品牌水泵，强力输出20bar蒸汽压力，将咖啡粉中深层油脂带出，压出咖啡豆的精华。细密滤网，顺滑无渣。滴漏出口，干净利落，无论何时取出咖啡壶，咖啡机及时停止滴漏。",
                "849"));
        items.add(new HomeItem(3, 5,
                "https://static.example/corpid/1542092924447f84449f2-8590-4228-940c-0e4630506c6e",
                "吹风机", "2200W大功率，快速干发，吹发省时不耗力。快速吹干，恒温技术，解决吹头发时干焦发烫问题。负离子呵护，抚平毛躁，唤醒优雅。内置负离子发生器，有效防止头发毛躁，让你的秀发柔顺易梳理。",
                "79"));
        viewModel.addItems(items);
        //通知UI更新
        adapter.get().notifyDataSetChanged();
    }

    // 事件追踪
    private void trackEvent(int id) {
        // Reports the tapped channel id with the fixed second argument 5; the response is ignored.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().eventTrack(id, 5);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
            }
        });
    }

    /**
     * Exposes the same model the adapter and click handlers read, so changes made through it show
     * up in those lookups too.
     */
    public HomeViewModel getHomeVM() {
        return viewModel;
    }
}
