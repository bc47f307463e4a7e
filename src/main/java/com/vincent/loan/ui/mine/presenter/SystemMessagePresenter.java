/*
 * Pages system messages into an XRecyclerView with pull-to-refresh and load-more, converting each
 * item into a Notice in the NoticeList model. The loading listener moves the shared pager, and
 * loadMessages requests that page. showMessages resets the rows on a refresh, decides whether more
 * pages may load, and fills in default titles. Clicking a message routes by keywords in its title.
 */
package com.vincent.loan.ui.mine.presenter;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vincent.loan.bean.other.ListPageMo;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.SystemMessageAdapter;
import com.vincent.loan.ui.mine.model.Notice;
import com.vincent.loan.ui.mine.model.NoticeList;
import com.vincent.loan.ui.mine.dataModel.receive.SystemMsgItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.SystemMsgListRec;
import com.vincent.loan.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Same paging flow as the bill list. An empty first page sets dataEmpty instead of swapping in an
 * empty view.
 */
public class SystemMessagePresenter extends ListViewModel {

    public NoticeList messageModel = new NoticeList();
    /**
     * Observable flag for the layout. It becomes true only after a first page comes back empty,
     * and is reset to false on each refresh.
     */
    public ObservableField<Boolean> dataEmpty = new ObservableField<>(false);
    public SystemMessageClickHandler clickHandler;
    private XRecyclerView recyclerView;

    public SystemMessagePresenter(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The adapter is built over the model's getItems list, so row changes go through
        // messageModel before notifyDataSetChanged.
        adapter.set(new SystemMessageAdapter(messageModel.getItems(), SystemMessagePresenter.this));
        initRefresh();
        // The first page loads straight from the constructor, using the pager's initial state.
        loadMessages();
    }

    private void initRefresh() {
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The pager must move before loadMessages, because the request reads
                // pageMo.getPage().
                pageMo.refresh();
                loadMessages();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the pager before the request, for the same reason as refresh.
                pageMo.loadMore();
                loadMessages();
            }
        });
    }

    private void loadMessages() {
        Call<HttpResult<SystemMsgListRec>> rec =
                HttpClient.getSingleton().getApiService().systemMsgs(pageMo.getPage(), pageMo.getPageSize());
        rec.enqueue(new RequestCallBack<HttpResult<SystemMsgListRec>>(recyclerView) {
            @Override
            public void onSuccess(Call<HttpResult<SystemMsgListRec>> call, Response<HttpResult<SystemMsgListRec>> response) {
                // A null data payload leaves both the rows and the empty flag unchanged.
                if (response.body().getData() != null) {
                    showMessages(response.body().getData().getList(), response.body().getPage());
                }
            }
        });
    }

    private void showMessages(List<SystemMsgItemRec> list, ListPageMo listPageMo) {
        if (list != null) {
            // 加载更多时，若data=[]，loadMoreEnabled=false
            if (pageMo.isRefresh()) {
                messageModel.getItems().clear();
                dataEmpty.set(false);
                recyclerView.setLoadingMoreEnabled(true);
            }
            if (list.isEmpty()) {
                // The first-page test reads pageMo rather than the server's page info, so an empty
                // later page only turns load-more off.
                if (pageMo.getPage() == 1) dataEmpty.set(true);
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                // 加载更多时，若已是最后一页，loadMoreEnabled=false
                if (NumberUtil.parseInt(listPageMo.getCurrent()) >= NumberUtil.parseInt(listPageMo.getPages())) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
            }

            List<Notice> scoreList = new ArrayList<>();
            for (SystemMsgItemRec tempRec : list) {
                Notice vm = new Notice();
                // A null or blank title is replaced by a fixed default label.
                if (TextUtils.isEmpty(tempRec.getTitle())) {
                    vm.setTitle("系统消息");
                } else {
                    vm.setTitle(tempRec.getTitle());
                }
                vm.setContent(tempRec.getContent());
                vm.setCreateTime(tempRec.getCreateTime());
                scoreList.add(vm);
            }
            messageModel.setItems(scoreList);
            adapter.get().notifyDataSetChanged();
        }
    }

    public class SystemMessageClickHandler extends TaggedClickListener {
        @Override
        public void onClick(View v) {
            // The tag must hold the row's Notice with a non-null title. The default title keeps
            // this true for every row that showMessages builds.
            Notice vm = (Notice) getTag();
            // A title containing both keywords opens the daily-sign page, because that keyword is
            // checked first. The default label matches neither keyword, so such rows, like any
            // other unmatched title, do nothing when clicked.
            if (vm.getTitle().contains("签到")) {
                ARouter.getInstance().build("/zdbmine/dailySign").navigation();
            } else if (vm.getTitle().contains("还款")){
                ARouter.getInstance().build("/zdbmine/billCalendar").navigation();
            }
        }
    }
}
