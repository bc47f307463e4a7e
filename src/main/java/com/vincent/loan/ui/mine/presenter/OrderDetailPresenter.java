/*
 * Drives an order detail screen for one order number. loadDetail fetches the order, and bindDetail
 * copies it into an OrderDetailViewModel, adds a customer service toolbar action and chains two
 * more requests. The first is the contract list, which becomes clickable bracketed names. The
 * second is, for status "4.1" only, a list of recommended products shown through the adapter.
 * Button clicks then branch on the stored status string: some reload, some open card binding,
 * confirmation or repayment pages, and some check whether a product can be applied for before
 * choosing a screen. Every request is asynchronous, and each callback reads the view model as the
 * last successful load left it.
 */
package com.vincent.loan.ui.mine.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.dialog.CallCustomerServiceDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.loan.dataModel.receive.LoanContractItemRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanContractRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanListItemRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanListRec;
import com.vincent.loan.ui.loan.dataModel.receive.ValidateCanLoanRec;
import com.vincent.loan.ui.mine.adapter.MyOrderDetailAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.GetBindCardRec;
import com.vincent.loan.ui.mine.dataModel.receive.MyOrderDetailRec;
import com.vincent.loan.ui.mine.model.MultiTypeItem;
import com.vincent.loan.ui.mine.model.OrderDetailViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ProtocolSpan;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.widget.VpSwipeRefreshLayout;
import com.vincent.loan.widget.appbar.TitleBar;
import com.vincent.loan.widget.appbar.ToolBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OrderDetailPresenter extends ListViewModel {

    /**
     * Written only by bindDetail. Status, page mode and product id read by the click handlers come
     * from here, so they reflect the latest successful load.
     */
    private OrderDetailViewModel orderDetailVM;
    private VpSwipeRefreshLayout refreshLayout;
    private ToolBar toolBar;
    /**
     * Fixed at construction. It keys the detail, contract, card binding, confirmation, repayment
     * and repay plan routes.
     */
    private String orderNo;
    /**
     * Rows for the recommended product list. They are filled only when the order status is "4.1"
     * and stay empty otherwise.
     */
    private List<MultiTypeItem> loanItems = new ArrayList<>();

    public OrderDetailPresenter(ToolBar toolBar, VpSwipeRefreshLayout refreshLayout, final String orderNo) {
        this.orderNo = orderNo;
        this.toolBar = toolBar;
        this.refreshLayout = refreshLayout;
        orderDetailVM = new OrderDetailViewModel();
        initView();
    }

    /**
     * Runs from the constructor, so the adapter and the pull-to-refresh listener exist before any
     * load. A refresh gesture simply reruns loadDetail.
     */
    private void initView() {
        adapter.set(new MyOrderDetailAdapter(loanItems, this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
    }

    /**
     * Called on first display, on pull-to-refresh, from onActionClick and after applyOrderConfirm.
     * The screen becomes visible only after a non-null payload has been bound. A null payload
     * leaves both the fields and the visibility as they were.
     */
    public void loadDetail() {
        Call<HttpResult<MyOrderDetailRec>> call = HttpClient.getSingleton().getApiService()
                .getBorrowLoanDetail(orderNo);
        call.enqueue(new RequestCallBack<HttpResult<MyOrderDetailRec>>(refreshLayout) {
            @Override
            public void onSuccess(Call<HttpResult<MyOrderDetailRec>> call, Response<HttpResult<MyOrderDetailRec>> response) {
                MyOrderDetailRec data = response.body().getData();
                if (data != null) {
                    bindDetail(data);
                    orderDetailVM.setVisible(true);
                }
            }
        });
    }

    /**
     * Copies every field before starting follow-up work, because the contract and recommendation
     * requests read the product id set here.
     */
    private void bindDetail(MyOrderDetailRec data) {
        orderDetailVM.setPage(data.getIsPage());
        orderDetailVM.setProName(data.getProName());
        orderDetailVM.setProductId(data.getProductId());
        // 放款金额
        orderDetailVM.setAmount(data.getAmount());
        // 到账金额
        orderDetailVM.setRealAmount(data.getRealAmount());
        // 还款金额
        orderDetailVM.setRealRepayAmount(data.getRealRepayAmount());
        // 还款时间
        orderDetailVM.setRealRepayTime(data.getRealRepayTime());
        // 申请日期
        orderDetailVM.setCreateTime(data.getCreateTime());
        // 借款产品期限类型
        orderDetailVM.setStageType(data.getStageType());
        // 借款产品期限
        orderDetailVM.setTimeLimit(data.getTimeLimit());
        // 图片
        orderDetailVM.setPicture(data.getPicture());
        // 手续费
        orderDetailVM.setFeeTotal(data.getFeeTotal());
        // 应还款金额
        orderDetailVM.setShouldAmount(data.getShouldAmount());
        // 应还款日期
        orderDetailVM.setRepayTime(data.getRepayTime());
        // 还款日
        orderDetailVM.setRepaymentDay(data.getRepaymentDay());
        // 违约金
        orderDetailVM.setPenaltyAmount(data.getPenaltyAmout());
        // 逾期时间
        orderDetailVM.setPenaltyDay(data.getPenaltyDay());
        // 还款银行
        orderDetailVM.setBankName(data.getBankName());
        // 还款卡号
        orderDetailVM.setCardNo(data.getCardNo());
        // 产品客服电话
        orderDetailVM.setProductConsumerHotline(data.getProductConsumerHotline());
        // 放款时间
        orderDetailVM.setLoanTime(data.getLoanTime());
        orderDetailVM.setCanLoanTime(data.getCanLoanTime());
        // 期限
        orderDetailVM.setTotalPeriod(data.getTotalPeriod());
        // 期数
        orderDetailVM.setPeriodNo(data.getPeriodNo());
        // This status string is what onActionClick, onBottomActionClick and the "4.1" check below
        // compare against.
        orderDetailVM.setStatus(data.getAppState());

        // 设置客服电话
        if (!TextUtils.isEmpty(orderDetailVM.getProductConsumerHotline()) && !toolBar.hasAction()) {
            // Added only when a hotline exists and the toolbar has no action yet. Repeated loads
            // therefore never stack duplicate actions.
            toolBar.addAction(new TitleBar.TitleBarAction() {
                @Override
                public String getText() {
                    return MyApplication.getContext().getString(R.string.my_order_contact_customer_service);
                }

                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public void performAction(View view) {
                    // The hotline is read when the action is tapped, so after a refresh it dials
                    // the latest value.
                    new CallCustomerServiceDialog(view.getContext(), orderDetailVM.getProductConsumerHotline()).show();
                }
            });
        }
        // 协议
        loadContract();

        // The contract request is sent on every load. The recommended list is requested only for
        // status "4.1", so other statuses keep whatever rows loanItems already held.
        if (TextUtils.equals(orderDetailVM.getStatus(), "4.1")) {
            // 请求推荐列表
            loadLoanList();
        }
    }

    /**
     * Requests recommendations for the product id set by bindDetail, so it must run after that
     * field is bound. A null payload leaves the rows untouched.
     */
    private void loadLoanList() {
        Call<HttpResult<LoanListRec>> call = HttpClient.getSingleton().getApiService()
                .getDetailList(orderDetailVM.getProductId());
        call.enqueue(new RequestCallBack<HttpResult<LoanListRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<LoanListRec>> call, Response<HttpResult<LoanListRec>> response) {
                LoanListRec data = response.body().getData();
                if (data != null) {
                    bindLoanList(data);
                }
            }
        });
    }

    /**
     * Rebuilds the rows in place: each product becomes a type 1 item, and one type 2 footer goes
     * last. For example, three products give four rows. Clearing first stops a reload from
     * duplicating rows.
     */
    private void bindLoanList(LoanListRec data) {
        loanItems.clear();
        for (LoanListItemRec item : data.getList()) {
            MultiTypeItem product = new MultiTypeItem(1);
            product.setId(item.getId());//产品id
            product.setName(item.getName());//产品名称
            product.setPicture(item.getPicture());//产品logo
            product.setApplyNumber(item.getApply_number());//申请人数
            product.setTags(item.getTags());
            product.setHighestMoney(item.getHighest_money());//额度
            product.setRate(item.getRate());//利率
            product.setLoanTime(item.getLoanTime());//放款时间
            product.setSlogan(item.getSlogan());//产品标语
            product.setTags(item.getTags());//标签
            product.setProductModel(item.getProductModel());//产品模式
            product.setIsLimit(item.getIsLimit());
            product.setTemporarilyOff(item.getTemporarilyOff());
            product.setRejectRecord(item.getRejectRecord());
            product.setAppRemark(item.getAppRemark());
            product.setAppState(item.getAppState());
            product.setOrderNo(item.getOrderNo());
            product.setLoanMoneyRate(item.getLoanMoneyRate());
            loanItems.add(product);
        }
        MultiTypeItem footer = new MultiTypeItem(2);
        loanItems.add(footer);
        // The adapter was created over loanItems in initView and is told to redraw after the
        // rebuild.
        adapter.get().notifyDataSetChanged();
    }

    private void loadContract() {
        Call<HttpResult<LoanContractRec>> call = HttpClient.getSingleton().getApiService()
                .getLoanContract(orderDetailVM.getProductId(), orderNo);
        call.enqueue(new RequestCallBack<HttpResult<LoanContractRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<LoanContractRec>> call, Response<HttpResult<LoanContractRec>> response) {
                LoanContractRec data = response.body().getData();
                if (data != null) {
                    bindContract(data);
                }
            }
        });
    }

    /**
     * Joins the names into one string of bracketed titles, for example names A and BB give
     * 《A》《BB》, then attaches one clickable ProtocolSpan per title, each carrying its entry's link
     * and name.
     */
    private void bindContract(LoanContractRec data) {
        StringBuilder sb = new StringBuilder();
        for (LoanContractItemRec item : data.getList()) {
            sb.append("《").append(item.getName()).append("》");
        }
        String protocol = sb.toString();
        SpannableString sp = new SpannableString(sb);
        int index = 0;
        String temp = sb.toString();
        int startIndex = 0;
        // 为每个《协议名》设置可点击的 span
        while (temp.contains("》")) {
            int start = startIndex + temp.indexOf("《");
            int end = startIndex + temp.indexOf("》");
            // index pairs each bracket pair with the list entry in the same position. This holds
            // while no name itself contains 《 or 》.
            LoanContractItemRec item = data.getList().get(index);
            sp.setSpan(new ProtocolSpan(item.getLink(), item.getName(), R.id.protocol_ll), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = end + 1;
            temp = protocol.substring(startIndex);
            index++;
        }

        orderDetailVM.setProtocol(sp);
    }

    /**
     * Status "0" or "1" shows a loading indicator and reloads. "2" goes to card binding and "5" to
     * confirming use of funds. Any other status does nothing.
     */
    public void onActionClick(View view) {
        if (TextUtils.equals(orderDetailVM.getStatus(), "0")
                || TextUtils.equals(orderDetailVM.getStatus(), "1")) {
            UiUtil.showLoading(view.getContext());
            loadDetail();
        } else if (TextUtils.equals(orderDetailVM.getStatus(), "2")) {
            // 绑定银行卡
            onBindCardClick();
        } else if (TextUtils.equals(orderDetailVM.getStatus(), "5")) {
            // 确认用款
            onConfirmStatusClick();
        }
    }

    /**
     * 绑定银行卡
     */
    private void onBindCardClick() {
        // Page mode 0 fetches an H5 binding address and opens it in the web view route. Mode 1
        // opens the native binding screen for the product. Any other value does nothing.
        if (orderDetailVM.getPage() == 0) {
            // 跳转到 H5 绑卡页面
            Call<HttpResult<GetBindCardRec>> call = HttpClient.getSingleton().getApiService()
                    .getBindCardUrl(orderNo, orderDetailVM.getProductId());
            call.enqueue(new RequestCallBack<HttpResult<GetBindCardRec>>() {
                @Override
                public void onSuccess(Call<HttpResult<GetBindCardRec>> call, Response<HttpResult<GetBindCardRec>> response) {
                    GetBindCardRec data = response.body().getData();
                    if (data != null) {
                        ARouter.getInstance().build("/zdb/common/webView")
                                .withString("title", "绑定银行卡")
                                .withString("url", data.getH5_url())
                                .navigation();
                    }
                }
            });
        } else if (orderDetailVM.getPage() == 1) {
            ARouter.getInstance()
                    .build("/zdbloan/bindCard")
                    .withString("loanId", orderDetailVM.getProductId())
                    .navigation();
        }
    }

    /**
     * 确认用款
     */
    private void onConfirmStatusClick() {
        // Fetches the confirmation page address for this order and opens it in the web view only
        // when the payload is non-null.
        Call<HttpResult<GetBindCardRec>> call = HttpClient.getSingleton().getApiService()
                .getConfirmStatusUrl(orderNo);
        call.enqueue(new RequestCallBack<HttpResult<GetBindCardRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<GetBindCardRec>> call, Response<HttpResult<GetBindCardRec>> response) {
                GetBindCardRec data = response.body().getData();
                if (data != null) {
                    ARouter.getInstance().build("/zdb/common/webView")
                            .withString("title", "确认用款")
                            .withString("url", data.getH5_url())
                            .navigation();
                }
            }
        });
    }

    /**
     * 还款计划
     * @param view view
     */
    public void onRepayPlanClick(View view) {
        ARouter.getInstance().build("/zdbmine/repayPlan")
                .withString("orderNo", orderNo)
                .navigation();
    }

    /**
     * 还款详情
     * @param view view
     */
    public void onRepayDetailClick(View view) {
        ARouter.getInstance().build("/zdbmine/repayDetail")
                .withString("orderNo", orderNo)
                .navigation();
    }

    /**
     * 订单底部按钮点击
     * @param view view
     */
    public void onBottomActionClick(View view) {
        // The loading indicator is shown before branching. Status "3" applies for confirmation,
        // "7" opens repayment and "8" rechecks eligibility to apply again.
        UiUtil.showLoading(view.getContext());
        if (TextUtils.equals(orderDetailVM.getStatus(), "3")) {
            // 申请确认
            applyOrderConfirm();
        } else if (TextUtils.equals(orderDetailVM.getStatus(), "7")) {
            // 还款
            applyRepay(view);
        } else if (TextUtils.equals(orderDetailVM.getStatus(), "8")) {
            // 重新申请
            validateCanLoanForDetail();
        }
    }

    /**
     * 申请确认
     */
    private void applyOrderConfirm() {
        Call<HttpResult> call = HttpClient.getSingleton().getApiService()
                .orderConfirmApply(orderNo);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                // Reloads the detail so the new status and buttons appear, then confirms with a
                // toast.
                loadDetail();
                ToastUtil.show("申请成功");
            }
        });
    }

    /**
     * 申请还款
     */
    private void applyRepay(View view) {
        Call<HttpResult<GetBindCardRec>> call = HttpClient.getSingleton().getApiService()
                .getApplyRepayUrl(orderNo, orderDetailVM.getProductId());
        call.enqueue(new RequestCallBack<HttpResult<GetBindCardRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<GetBindCardRec>> call, Response<HttpResult<GetBindCardRec>> response) {
                // The repayment address comes from the server per order and product. Nothing opens
                // when the payload is null.
                GetBindCardRec data = response.body().getData();
                if (data != null) {
                    ARouter.getInstance().build("/zdb/common/webView")
                            .withString("title", "还款")
                            .withString("url", data.getH5_url())
                            .navigation();
                }
            }
        });
    }

    /**
     * Checks are applied in order. A verify state other than "30" shows verifyRemark. App state
     * "401" or "4.1" shows appRemark. State "1" or an empty orderNo opens the application page for
     * this product. Otherwise the order detail screen opens for the returned orderNo, for example
     * state "3" with orderNo set goes to that order.
     */
    private void validateCanLoanForDetail() {
        Call<HttpResult<ValidateCanLoanRec>> call = HttpClient.getSingleton().getApiService().validateCanLoan(orderDetailVM.getProductId());
        call.enqueue(new RequestCallBack<HttpResult<ValidateCanLoanRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<ValidateCanLoanRec>> call, Response<HttpResult<ValidateCanLoanRec>> response) {
                ValidateCanLoanRec data = response.body().getData();
                if (data == null) {
                    return;
                }
                if (!TextUtils.equals("30", data.getVerifyState())) {
                    ToastUtil.show(data.getVerifyRemark());
                } else if (TextUtils.equals("401", data.getAppState())
                        || TextUtils.equals("4.1", data.getAppState())) {
                    ToastUtil.show(data.getAppRemark());
                } else if (TextUtils.equals("1", data.getAppState())
                        || TextUtils.isEmpty(data.getOrderNo())) {
                    // 状态为 1 或 orderNo 为空， 打开申请页
                    ARouter.getInstance()
                            .build("/zdbloan/newLoanDetail")
                            .withString("loanId", orderDetailVM.getProductId())
                            .navigation();
                } else {
                    // 打开订单详情页
                    ARouter.getInstance()
                            .build("/zdbmine/myOrderDetail")
                            .withString("orderNo", data.getOrderNo())
                            .navigation();
                }
            }
        });
    }

    /**
     * Uses the same check order as validateCanLoanForDetail, but for a recommended row: its id is
     * the product and its name is passed along. In the "401" or "4.1" branch nothing is shown and
     * nothing opens.
     */
    private void validateLoanItem(final MultiTypeItem model) {
        Call<HttpResult<ValidateCanLoanRec>> call = HttpClient.getSingleton().getApiService().validateCanLoan(model.getId());
        call.enqueue(new RequestCallBack<HttpResult<ValidateCanLoanRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<ValidateCanLoanRec>> call, Response<HttpResult<ValidateCanLoanRec>> response) {
                ValidateCanLoanRec data = response.body().getData();
                if (data == null) {
                    return;
                }
                if (!TextUtils.equals("30", data.getVerifyState())) {
                    ToastUtil.show(data.getVerifyRemark());
                } else if (TextUtils.equals("401", data.getAppState())
                        || TextUtils.equals("4.1", data.getAppState())) {
                } else if (TextUtils.equals("1", data.getAppState())
                        || TextUtils.isEmpty(data.getOrderNo())) {
                    // 状态为 1 或 orderNo 为空， 打开申请页
                    ARouter.getInstance()
                            .build("/zdbloan/newLoanDetail")
                            .withString("loanId", model.getId())
                            .withString("name", model.getName())
                            .navigation();
                } else {
                    // 打开订单详情页
                    ARouter.getInstance()
                            .build("/zdbmine/myOrderDetail")
                            .withString("orderNo", data.getOrderNo())
                            .navigation();
                }
            }
        });
    }

    /**
     * Exposed so the layout can bind to the detail fields.
     */
    public OrderDetailViewModel getOrderDetailVM() {
        return orderDetailVM;
    }

    /**
     * Public handler the adapter rows use. getTag is cast to MultiTypeItem, so each tagged view
     * must carry that row's item.
     */
    public OrderDetailClickHandler clickHandler;

    public class OrderDetailClickHandler extends TaggedClickListener {
        @Override
        public void onClick(View view) {
            MultiTypeItem model = (MultiTypeItem) getTag();
            switch (view.getId()) {
                // The title row returns to the main route with type 1 and pager position 0, then
                // finishes this activity so back does not return here.
                case R.id.title_text:
                    ARouter.getInstance()
                            .build("/zdb/main")
                            .withInt("type", 1)
                            .withInt("pagerPosition", 0)
                            .navigation();
                    ActivityUtil.getActivity(view).finish();
                    break;
                case R.id.item_root_rl:
                    // Product model 0 opens the loan detail directly. Every other model first goes
                    // through the eligibility check in validateLoanItem.
                    if (model.getProductModel() == 0) {
                        ARouter.getInstance()
                                .build("/zdbloan/loanDetail")
                                .withString("loanId", String.valueOf(model.getId()))
                                .navigation();
                    } else {
                        validateLoanItem(model);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
