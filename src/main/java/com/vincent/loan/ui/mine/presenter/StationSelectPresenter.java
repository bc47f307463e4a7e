/*
 * Backs the station picker. It loads the full station list once, then rebuilds the displayed
 * BankList from it whenever the search text changes, giving each shown station an initial from the
 * pinyin of its name's first character. These initials drive the decoration's section headers and
 * the letters of the side index bar, and tapping a letter scrolls to the first station with it.
 * Picking a row, or registering a custom name through an input dialog and customizedLoan, finishes
 * the activity with result, loanType and loanId extras.
 */
package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.DialogUtils;
import com.vincent.loan.binding.BillSelectStationActBinding;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.BillSelectStaionAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.CustomLoanRec;
import com.vincent.loan.ui.mine.dataModel.receive.StationItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.StationListRec;
import com.vincent.loan.ui.mine.model.BankItem;
import com.vincent.loan.ui.mine.model.BankList;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.PinyinUtils;
import com.vincent.loan.widget.decoration.NormalDecoration;

import java.util.ArrayList;
import java.util.List;

import qdx.indexbarlayout.IndexBar;

import retrofit2.Call;
import retrofit2.Response;

public class StationSelectPresenter extends ListViewModel {

    /**
     * Used only to read the index bar colours from resources.
     */
    private Activity activity;
    private BankList viewModel;
    private BillSelectStationActBinding binding;
    /**
     * Raw server list that every search filters. It is empty until loadStations succeeds, and
     * filterStations writes initials into these records.
     */
    private List<StationItemRec> stationList;
    private NormalDecoration decoration;
    // 绑定类读取的列表适配器，与 adapter 为同一对象
    public ObservableField<BaseQuickAdapter> adapterField = adapter;

    /**
     * setupViews runs before loadStations so that the adapter, decoration and listeners exist
     * before the first reply calls filterStations.
     */
    public StationSelectPresenter(Activity activity, BillSelectStationActBinding binding) {
        this.activity = activity;
        viewModel = new BankList();
        this.binding = binding;
        stationList = new ArrayList<>();
        setupViews();
        loadStations();
    }

    /**
     * The reply replaces the stationList reference. Filtering with an empty search then shows
     * every station and builds the full index.
     */
    private void loadStations() {
        Call<HttpResult<StationListRec>> call = HttpClient.getSingleton().getApiService().getStationList();
        call.enqueue(new RequestCallBack<HttpResult<StationListRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<StationListRec>> call, Response<HttpResult<StationListRec>> response) {
                if (response.body().getData() != null) {
                    stationList = response.body().getData().getList();
                    filterStations("");
                }
            }
        });
    }


    /**
     * Each record's id, initial, custom flag, name and picture are copied, so setInitial must
     * already have run on these records.
     */
    private void bindStations(List<StationItemRec> list) {
        List<BankItem> vmList = new ArrayList<>();
        BankItem itemVm;
        for (StationItemRec rec : list) {
            itemVm = new BankItem();
            itemVm.setId(rec.getId());
            itemVm.setInitial(rec.getInitial());
            itemVm.setIsCustomize(rec.getIsCustomize());
            itemVm.setName(rec.getName());
            itemVm.setPicture(rec.getPicture());
            vmList.add(itemVm);
        }
        viewModel.setItems(vmList);
        adapter.get().notifyDataSetChanged();
    }

    /**
     * The header name is read from the current view-model items by position, so section headers
     * follow whatever filter is shown.
     */
    private void setupViews() {
        decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                return viewModel.getItems().get(pos).getInitial();
            }
        };
        adapter.set(new BillSelectStaionAdapter(viewModel.getItems(), this));
        binding.recyclerView.addItemDecoration(decoration);
        binding.indexLayout.getIndexBar().setNorTextColor(activity.getResources().getColor(R.color.login_btn_enable));
        binding.indexLayout.getIndexBar().setSelTextColor(activity.getResources().getColor(R.color.login_btn_enable));
        // Scans the shown items in order and scrolls to the first one whose initial matches,
        // placing it at the top. A letter with no match leaves the list where it is. The cast
        // requires a LinearLayoutManager on the RecyclerView.
        binding.indexLayout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
            @Override
            public void indexChanged(String indexName) {
                for (int i1 = 0; i1 < viewModel.getItems().size(); i1++) {
                    if (indexName.equals(viewModel.getItems().get(i1).getInitial())) {
                        ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(i1, 0);
                        break;
                    }
                }
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering runs on every text change, using the trimmed text.
                filterStations(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clears the shown items, picks either all stations or those whose name contains the search
     * ignoring case, and sets each picked record's initial. heads keeps each initial once, in
     * first-seen order. For example, the search "ab" matches the name "xAbc" because both sides
     * are lowercased. The index bar is then given only the initials of the shown stations.
     */
    private void filterStations(String search) {
        if (viewModel.getItems() != null) {
            viewModel.getItems().clear();
        }
        List<String> heads = new ArrayList<>();
        if (TextUtils.isEmpty(search)) {
            for (StationItemRec rec : stationList) {
                String upperCase = PinyinUtils.getPinyin(rec.getName().substring(0, 1), false);
                rec.setInitial(upperCase);
                if (!heads.contains(upperCase)) {
                    heads.add(upperCase);
                }
            }
            bindStations(stationList);
        } else {
            // Matching runs over the full stationList, not over the previous result, so deleting
            // characters widens the result again.
            List<StationItemRec> tempList = new ArrayList<>();
            for (int i1 = 0; i1 < stationList.size(); i1++) {
                if (stationList.get(i1).getName().toLowerCase().contains(search.toLowerCase())
                        ) {
                    tempList.add(stationList.get(i1));
                }
            }
            for (StationItemRec rec : tempList) {
                String upperCase = PinyinUtils.getPinyin(rec.getName().substring(0, 1), false);
                rec.setInitial(upperCase);
                if (!heads.contains(upperCase)) {
                    heads.add(upperCase);
                }
            }
            bindStations(tempList);
        }
        // The height ratio and letter list are reset after every filter, so the bar always matches
        // the current result.
        binding.indexLayout.setIndexBarHeightRatio(0.9f);
        binding.indexLayout.getIndexBar().setIndexsList(heads);
    }

    /**
     * The dialog opens prefilled with the current search text, and cancel does nothing. Confirm
     * sends the entered text to customizedLoan. The result then carries that text, a fixed
     * loanType of 2 and the id returned by the server.
     */
    public void onConfirmClick(View view) {
        final Activity activity = ActivityUtil.getActivity(view);
        DialogUtils.showInputDialog(activity, binding.searchInput.getText().toString(),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm(Object object) {
                        Call<HttpResult<CustomLoanRec>> call = HttpClient.getSingleton().getApiService().customizedLoan(object.toString());
                        call.enqueue(new RequestCallBack<HttpResult<CustomLoanRec>>() {
                            @Override
                            public void onSuccess(Call<HttpResult<CustomLoanRec>> call, Response<HttpResult<CustomLoanRec>> response) {
                                Intent intent = new Intent();
                                intent.putExtra("result", object.toString());
                                intent.putExtra("loanType", 2);
                                intent.putExtra("loanId", response.body().getData().getId());
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }
                        });
                    }

                    @Override
                    public void onCancel(Object object) {

                    }
                });
    }

    public BankList getViewModel() {
        return viewModel;
    }

    public ItemClickListener itemClickListener;

    /**
     * Only taps on root_layout are handled. The tag is the tapped BankItem, whose custom flag
     * becomes loanType, and its name and id become the other two extras.
     */
    public class ItemClickListener extends TaggedClickListener {

        @Override
        public void onClick(View v) {
            BankItem itemVM = (BankItem) getTag();
            switch (v.getId()) {
                case R.id.root_layout:
                    Intent intent = new Intent();
                    intent.putExtra("result", itemVM.getName());
                    intent.putExtra("loanType", itemVM.getIsCustomize());
                    intent.putExtra("loanId", itemVM.getId());
                    Activity activity = ActivityUtil.getActivity(v);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    break;
            }
        }
    }
}
