/*
 * Shows a paginated list of loan orders filtered by one borrow status, with pull-to-refresh and
 * load-more through an XRecyclerView. loadOrders requests one page at a time using the page state
 * inherited from ListViewModel. showOrders maps each received record to an OrderItem, appends it
 * to the view model's list, updates load-more availability and swaps in an empty-state header when
 * no orders exist. Row clicks either call the hotline, open the order detail, or for some states
 * check loan eligibility first and pick the application page or an order detail from the answer.
 */
package com.vincent.loan.ui.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.bean.other.ListPageMo;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.dialog.CallCustomerServiceDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.loan.dataModel.receive.ValidateCanLoanRec;
import com.vincent.loan.ui.mine.adapter.MyOrderAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.MyOrderListItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.MyOrderListRec;
import com.vincent.loan.ui.mine.model.OrderItem;
import com.vincent.loan.ui.mine.model.OrderListViewModel;
import com.vincent.loan.util.NumberUtil;
import com.vincent.loan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OrderListPresenter extends ListViewModel {
    /**
     * Sent unchanged with every page request, so one presenter only ever lists orders of this
     * status.
     */
    private String borrowStatus;
    private XRecyclerView recyclerView;
    /**
     * Shown as a header only while the list has no orders.
     */
    private View headerView;
    private OrderListViewModel orderListVM;

    /**
     * 构造方法
     * @param recyclerView RecyclerView
     * @param headerView   头部View
     * @param borrowStatus 订单状态
     */
    public OrderListPresenter(XRecyclerView recyclerView, View headerView, String borrowStatus) {
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.borrowStatus = borrowStatus;
        this.orderListVM = new OrderListViewModel();
        // Each request asks for 15 orders. The page size is set before initList so every load uses
        // it.
        pageMo.setPageSize(15);
        initList();
    }

    private void initList() {
        adapter.set(new MyOrderAdapter(orderListVM.getItems(), this));
        // Both gestures stay on initially. showOrders turns load-more off once the last page or an
        // empty page arrives.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadOrders(true);
            }

            @Override
            public void onLoadMore() {
                // The page counter moves forward before the request. Refresh instead resets it
                // inside loadOrders.
                pageMo.loadMore();
                loadOrders(false);
            }
        });
    }

    public void loadOrders(boolean refresh) {
        // A refresh resets paging first, so the request asks for the first page again.
        if (refresh) {
            pageMo.refresh();
        }
        Call<HttpResult<MyOrderListRec>> call = HttpClient.getSingleton().getApiService()
                .getBorrowLoanList(borrowStatus, pageMo.getPage(), pageMo.getPageSize());
        call.enqueue(new RequestCallBack<HttpResult<MyOrderListRec>>(recyclerView) {
            @Override
            public void onSuccess(Call<HttpResult<MyOrderListRec>> call, Response<HttpResult<MyOrderListRec>> response) {
                // The list and the server's page info are handed to showOrders. A null payload
                // changes nothing.
                if (response.body().getData() != null) {
                    showOrders(response.body().getData().getList(), response.body().getPage());
                }
            }
        });
    }

    private void showOrders(List<MyOrderListItemRec> items, ListPageMo listPage) {
        if (items == null) {
            return;
        }
        // On refresh the old rows are dropped and load-more is re-enabled before deciding its new
        // state for this page.
        if (pageMo.isRefresh()) {
            orderListVM.getItems().clear();
            recyclerView.setLoadingMoreEnabled(true);
        }
        // An empty page ends paging. Otherwise current is compared with pages: current "3" of
        // pages "3" disables load-more, and current "2" of "3" keeps it on.
        if (items.isEmpty()) {
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            if (NumberUtil.toInt(listPage.getCurrent()) >= NumberUtil.toInt(listPage.getPages())) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                recyclerView.setLoadingMoreEnabled(true);
            }
        }
        List<OrderItem> orderItems = new ArrayList<>();
        for (MyOrderListItemRec item : items) {
            OrderItem orderItem = new OrderItem();
            orderItem.setId(item.getId());
            orderItem.setProductId(item.getProductId());
            orderItem.setOrderNo(item.getOrderNo());
            orderItem.setAmount(item.getAmount());
            orderItem.setCreateTime(item.getCreateTime());
            orderItem.setPenaltyDay(item.getPenaltyDay());
            orderItem.setProductConsumerHotline(item.getProductConsumerHotline());
            orderItem.setProName(item.getProName());
            orderItem.setPicture(item.getPicture());
            orderItem.setRepaymentDay(item.getRepaymentDay());
            orderItem.setRepayTime(item.getRepayTime());
            orderItem.setState(item.getAppState());
            orderItems.add(orderItem);
        }
        // New rows are appended after any already shown, so load-more pages accumulate.
        orderListVM.appendItems(orderItems);
        // The empty-state header is added only once and removed as soon as any order is present.
        if (orderListVM.getItems().isEmpty()) {
            if (!recyclerView.hasHeaderView()) {
                recyclerView.addHeaderView(headerView);
            }
        } else {
            if (recyclerView.hasHeaderView()) {
                recyclerView.removeAllHeaderView();
            }
        }
        adapter.get().notifyDataSetChanged();
    }

    /**
     * Returns to the main route with type 1 and pager position 0.
     */
    public void openHome(View view) {
        ARouter.getInstance()
                .build("/zdb/main")
                .withInt("type", 1)
                .withInt("pagerPosition", 0)
                .navigation();
    }

    /**
     * The check order matches the detail screen. A verify state other than "30" shows
     * verifyRemark. App state "401" or "4.1" shows appRemark. State "1" or an empty orderNo opens
     * the application page with the product id and name. Otherwise the detail of the returned
     * orderNo opens.
     */
    private void validateAndOpen(OrderItem orderItem) {
        Call<HttpResult<ValidateCanLoanRec>> call = HttpClient.getSingleton().getApiService().validateCanLoan(orderItem.getProductId());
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
                    ARouter.getInstance()
                            .build("/zdbloan/newLoanDetail")
                            .withString("loanId", orderItem.getProductId())
                            .withString("name", orderItem.getProName())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/zdbmine/myOrderDetail")
                            .withString("orderNo", data.getOrderNo())
                            .navigation();
                }
            }
        });
    }

    public OrderListViewModel getVm() {
        return orderListVM;
    }

    /**
     * Public handler used by the adapter rows. getTag is cast to OrderItem, so each tagged view
     * must carry its row's item.
     */
    public OrderClickHandler clickHandler;

    public class OrderClickHandler extends TaggedClickListener {
        @Override
        public void onClick(View view) {
            OrderItem orderItem = (OrderItem) getTag();
            switch (view.getId()) {
                // Uses the hotline stored on the tapped row and the list's context for the dialog.
                case R.id.consumer_hotline:
                    new CallCustomerServiceDialog(recyclerView.getContext(), orderItem.getProductConsumerHotline()).show();
                    break;
                case R.id.btn_text:
                    // The button checks eligibility first for states "1" and "8". Any other state
                    // opens this row's order detail directly.
                    if (TextUtils.equals("1", orderItem.getState())
                            || TextUtils.equals("8", orderItem.getState())) {
                        // 状态 1、8 先校验能否借款再跳转
                        validateAndOpen(orderItem);
                    } else {
                        ARouter.getInstance()
                                .build("/zdbmine/myOrderDetail")
                                .withString("orderNo", orderItem.getOrderNo())
                                .navigation();
                    }
                    break;
                case R.id.item_layout:
                    // Tapping the whole row checks eligibility only for state "1". Unlike the
                    // button, state "8" goes straight to the order detail.
                    if (TextUtils.equals("1", orderItem.getState())) {
                        // 状态 1 先校验能否借款再跳转
                        validateAndOpen(orderItem);
                    } else {
                        ARouter.getInstance()
                                .build("/zdbmine/myOrderDetail")
                                .withString("orderNo", orderItem.getOrderNo())
                                .navigation();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
