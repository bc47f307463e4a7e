/*
 * Drives the certification center list. Pull-to-refresh fetches the user's auth states and
 * rebuilds the shared itemList shown by the adapter, and load-more stays off. A tap routes by the
 * item's code to a matching screen, and items whose state is "20" ignore taps. The phone item
 * first requires an id_state entry in state "30". Then, only when its own state is "10", it
 * fetches an operator credit URL and opens it in the web view.
 */
package com.vincent.loan.ui.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.CertificationCenterAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.AuthStateItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.AuthStateRec;
import com.vincent.loan.ui.mine.dataModel.receive.OperatorCreditRec;
import com.vincent.loan.ui.mine.model.AuthStatusItem;
import com.vincent.loan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CertificationPresenter extends ListViewModel {

    private XRecyclerView recyclerView;
    /**
     * The same list instance is handed to the adapter and is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show new data.
     */
    private List<AuthStatusItem> itemList;

    /**
     * Nothing is fetched here. The first load comes from a pull-to-refresh or from a direct call
     * to loadAuthState.
     */
    public CertificationPresenter(XRecyclerView recyclerView) {
        itemList = new ArrayList<>();
        this.recyclerView = recyclerView;
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter.set(new CertificationCenterAdapter(itemList, this));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadAuthState();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * The recyclerView is passed to the callback. A reply with null data keeps the current items.
     */
    public void loadAuthState() {
        Call<HttpResult<AuthStateRec>> call = HttpClient.getSingleton().getApiService().getUserAuth();
        call.enqueue(new RequestCallBack<HttpResult<AuthStateRec>>(recyclerView) {
            @Override
            public void onSuccess(Call<HttpResult<AuthStateRec>> call, Response<HttpResult<AuthStateRec>> response) {
                AuthStateRec rec = response.body().getData();
                if (rec != null) {
                    bindAuthItems(rec.getList());
                }
            }
        });
    }

    /**
     * A null list keeps the current items. Otherwise the list is rebuilt in server order, with
     * icoUrl copied into iconUrl.
     */
    private void bindAuthItems(List<AuthStateItemRec> list) {
        if (list != null) {
            itemList.clear();
            AuthStatusItem itemVM;
            for (AuthStateItemRec rec : list) {
                itemVM = new AuthStatusItem();
                itemVM.setAppName(rec.getAppName());
                itemVM.setCode(rec.getCode());
                itemVM.setState(rec.getState());
                itemVM.setUrl(rec.getUrl());
                itemVM.setIconUrl(rec.getIcoUrl());
                itemList.add(itemVM);
            }
            adapter.get().notifyDataSetChanged();
        }
    }

    /**
     * Returns true at the first item whose code is id_state and whose state is "30". An empty list
     * gives false.
     */
    private boolean hasIdentityVerified() {
        boolean flag = false;
        for (AuthStatusItem itemVM : itemList) {
            if (TextUtils.equals(itemVM.getCode(), "id_state")
                    && TextUtils.equals(itemVM.getState(), "30")) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * A reply with null data opens nothing. The web view is opened with an empty title.
     */
    private void loadOperatorCredit(final View view) {
        Call<HttpResult<OperatorCreditRec>> call = HttpClient.getSingleton().getApiService().operatorCredit();
        call.enqueue(new RequestCallBack<HttpResult<OperatorCreditRec>>() {

            @Override
            public void onSuccess(Call<HttpResult<OperatorCreditRec>> call, Response<HttpResult<OperatorCreditRec>> response) {
                OperatorCreditRec rec = response.body().getData();
                if (rec != null) {
                    ARouter.getInstance().build("/zdb/common/webView").withString("url", rec.getUrl())
                            .withString("title", "").navigation();
                }
            }
        });
    }

    public ItemClickListener itemClickListener;

    /**
     * name_state, id_state and contact_state forward the item's state to their screens. Any other
     * code opens the item's URL with its app name as the title. For phone_state with identity
     * verified but a state other than "10", the tap does nothing.
     */
    public class ItemClickListener extends TaggedClickListener {

        @Override
        public void onClick(View v) {
            final AuthStatusItem itemVM = (AuthStatusItem) getTag();
            if (!TextUtils.equals(itemVM.getState(), "20")) {
                if (TextUtils.equals(itemVM.getCode(), "name_state")) {
                    ARouter.getInstance().build("/zdbmine/realName").withString("state", itemVM.getState()).navigation();
                } else if (TextUtils.equals(itemVM.getCode(), "id_state")) {
                    ARouter.getInstance().build("/zdbmine/certificationIDCard").withString("state", itemVM.getState()).navigation();
                } else if (TextUtils.equals(itemVM.getCode(), "phone_state")) {
                    if (hasIdentityVerified()) {
                        if (TextUtils.equals(itemVM.getState(), "10")) {
                            loadOperatorCredit(v);
                        }
                    } else {
                        ToastUtil.showText("请先完成身份认证");
                    }
                } else if (TextUtils.equals(itemVM.getCode(), "contact_state")) {
                    ARouter.getInstance().build("/zdbmine/addContact").withString("state", itemVM.getState()).navigation();
                } else {
                    ARouter.getInstance().build("/zdb/common/webView").withString("url", itemVM.getUrl())
                            .withString("title", itemVM.getAppName()).navigation();
                }
            }
        }
    }

}
