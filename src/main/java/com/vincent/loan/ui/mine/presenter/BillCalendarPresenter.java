/*
 * Drives a bill calendar screen by keeping a MonthBillGroup view model, a month calendar and a
 * paged bill list in step through one date range (startDate to endDate) that every load uses. The
 * constructor loads the current month. A calendar tap then narrows the range to one day, widens it
 * back to the month, or moves to another month. The month picker and a successful status change
 * reload the whole month. Each load is an asynchronous request whose callback writes into the view
 * model, the list adapter or the calendar's day markers, while pageMo tracks the page being
 * fetched and whether the list is being replaced.
 */
package com.vincent.loan.ui.mine.presenter;

import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.bean.other.ListPageMo;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.config.AppConfig;
import com.vincent.loan.menu.RepayMenuPopup;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.BillCalendarAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.BillCalendarItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillCalendarListRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillCalendarRec;
import com.vincent.loan.ui.mine.dataModel.receive.UpdateStatusRec;
import com.vincent.loan.ui.mine.model.LoanBill;
import com.vincent.loan.ui.mine.model.MonthBillGroup;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.DateUtil;
import com.vincent.loan.util.NumberUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.necer.ncalendar.calendar.NCalendar;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class BillCalendarPresenter extends ListViewModel {

    /**
     * Shared view model: it holds the selected time that defines the month, the bill items read by
     * the adapter, and the month amount.
     */
    private MonthBillGroup viewModel;

    private NCalendar calendarView;
    private XRecyclerView recyclerView;
    private RepayMenuPopup repayPopup;

    /**
     * The current query range as dash-separated strings; a tapped date is compared against the
     * first three parts of startDate, so startDate must keep that three-part form.
     */
    private String startDate;
    private String endDate;

    /**
     * True until the first calendar-change callback arrives; that callback is skipped because the
     * constructor has already loaded the month.
     */
    private boolean initialLoad;
    /**
     * True while the range is a single tapped day rather than the whole month; tapping that same
     * day again turns it off.
     */
    private boolean singleDayMode;

    /**
     * The selected time is set before initCalendarView and loadCurrentMonth because both derive
     * the month from it.
     */
    public BillCalendarPresenter(NCalendar calendarView, XRecyclerView recyclerView) {
        viewModel = new MonthBillGroup();
        viewModel.setSelectTime(System.currentTimeMillis());
        this.calendarView = calendarView;
        this.recyclerView = recyclerView;

        AppConfig.needRefresh = true;
        this.initialLoad = true;

        initCalendarView();
        loadCurrentMonth();
    }

    private void initCalendarView() {
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // The adapter (inherited from ListViewModel) is built over viewModel.getItems(), so
        // changes to that list show after notifyDataSetChanged.
        adapter.set(new BillCalendarAdapter(viewModel.getItems(), this));
        // Pull-to-refresh and load-more both reuse the current range, so paging stays
        // inside a single day while singleDayMode is on.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageMo.refresh();
                loadBillList(startDate, endDate);
            }

            @Override
            public void onLoadMore() {
                pageMo.loadMore();
                loadBillList(startDate, endDate);
            }
        });

        calendarView.setOnCalendarChangedListener(new com.necer.ncalendar.listener.OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(DateTime dateTime) {
                if (initialLoad) {
                    initialLoad = false;
                } else {
                    pageMo.refresh();
                    // Formats the tapped date in the same dash form as startDate so that year,
                    // month and day can be compared part by part.
                    String newDate = DateUtil.formatDate(DateUtil.Format.DATE, dateTime.getMillis());
                    String[] tempNewDate = newDate.split("-");
                    String[] tempStrDate = startDate.split("-");
                    if (tempNewDate[1].equals(tempStrDate[1]) && tempNewDate[0].equals(tempStrDate[0])) {
                        // Tapping the day already shown alone returns to the full month range; any
                        // other day of the same month narrows the range to that day.
                        if (singleDayMode && tempNewDate[2].equals(tempStrDate[2])) {
                            singleDayMode = false;
                            AppConfig.needRefresh = true;
                            String date = viewModel.getMonthShort();
                            /* load current month data  */
                            startDate = date + "-01";
                            // The month range runs from day 01 to day 31 of the month prefix.
                            endDate = date + "-31";
                        } else {
                            singleDayMode = true;
                            startDate = newDate;
                            endDate = newDate;
                        }
                        // Only the list and the amount reload here; the calendar's day markers
                        // from loadMonthDetail stay, since the month has not changed.
                        loadBillList(startDate, endDate);
                        loadLoanAmount(startDate, endDate);
                    } else {
                        // A tap in another month moves the selected time to that date, and
                        // loadCurrentMonth rebuilds the month range from it.
                        AppConfig.needRefresh = true;
                        viewModel.setSelectTime(dateTime.getMillis());
                        loadCurrentMonth();
                    }
                }
            }
        });
    }

    /**
     * Resets to month mode and fires three independent requests: list, day markers and amount.
     * loadBillList and loadLoanAmount both write monthAmount, so whichever response arrives last
     * sets it.
     */
    public void loadCurrentMonth() {
        /* load current month data  */
        String date = viewModel.getMonthShort();
        singleDayMode = false;
        startDate = date + "-01";
        endDate = date + "-31";
        loadBillList(startDate, endDate);
        loadMonthDetail(startDate, endDate);
        loadLoanAmount(startDate, endDate);
    }

    /**
     * Lets the user jump to another month; on selection the paging is reset, the month is reloaded
     * and the calendar is moved to its first day.
     */
    public void showMonthPicker(View view) {
        TimePickerView pvTime = new TimePickerView.Builder(ActivityUtil.getActivity(view), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pageMo.refresh();
                viewModel.setSelectTime(date.getTime());
                loadCurrentMonth();
                // Runs after loadCurrentMonth, so startDate is already the new month's day 01.
                calendarView.setDate(startDate);
            }
        }).isCenterLabel(false).setType(new boolean[]{true, true, false, false, false, false}).build();
        // Parses the month title back into a date so the picker opens on the month currently
        // shown.
        if (viewModel.getSelectTime() != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtil.parseDate(viewModel.getMonthTitle(), "yyyy\u5e74MM\u6708"));
            pvTime.setDate(calendar);
        }
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    /**
     * Requests one page of bills for the range, using pageMo's page number and page size; unlike
     * the other requests here, this callback is built with recyclerView.
     */
    public void loadBillList(String dateStr, String dateEnd) {
        Call<HttpResult<BillCalendarListRec>> call = HttpClient.getSingleton().getApiService().getCalendarList(dateStr, dateEnd, pageMo.getPage(), pageMo.getPageSize());
        call.enqueue(new RequestCallBack<HttpResult<BillCalendarListRec>>(recyclerView) {
            @Override
            public void onSuccess(Call<HttpResult<BillCalendarListRec>> call, Response<HttpResult<BillCalendarListRec>> response) {
                if (response.body().getData() != null) {
                    // This response also carries loanAmount, which overwrites monthAmount.
                    viewModel.setMonthAmount(response.body().getData().getLoanAmount());
                    showBillItems(response.body().getData().getList(), response.body().getPage());
                }
            }
        });
    }

    /**
     * Fetches per-day reminder counts for the range and marks those days on the calendar.
     */
    public void loadMonthDetail(String dateStr, String dateEnd) {
        Call<HttpResult<BillCalendarRec>> call = HttpClient.getSingleton().getApiService().getBillMouthDetail(dateStr, dateEnd);
        call.enqueue(new RequestCallBack<HttpResult<BillCalendarRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<BillCalendarRec>> call, Response<HttpResult<BillCalendarRec>> response) {
                if (response.body().getData() != null) {
                    showRemindDays(response.body().getData());
                }
            }
        });
    }

    /**
     * Uses the same endpoint as loadMonthDetail but reads only loanAmount and leaves the day
     * markers alone, which is why the single-day path calls this one.
     */
    public void loadLoanAmount(String dateStr, String dateEnd) {
        Call<HttpResult<BillCalendarRec>> call = HttpClient.getSingleton().getApiService().getBillMouthDetail(dateStr, dateEnd);
        call.enqueue(new RequestCallBack<HttpResult<BillCalendarRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<BillCalendarRec>> call, Response<HttpResult<BillCalendarRec>> response) {
                if (response.body().getData() != null) {
                    viewModel.setMonthAmount(response.body().getData().getLoanAmount());
                }
            }
        });
    }

    /**
     * A null list changes nothing. On a refresh the old items are cleared so that a new range
     * starts empty, and load-more is then decided from this page.
     */
    private void showBillItems(List<BillCalendarItemRec> list, ListPageMo page) {
        if (list != null) {
            if (pageMo.isRefresh()) {
                viewModel.getItems().clear();
                recyclerView.setLoadingMoreEnabled(true);
            }

            if (list.isEmpty()) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                // Example: page values 3 and 3 give 3 >= 3, so load-more is switched off; 1 of 3
                // leaves it on.
                if (NumberUtil.toInt(page.getCurrent()) >= NumberUtil.toInt(page.getPages())) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
            }

            List<LoanBill> vmList = new ArrayList<>();
            LoanBill vm;
            for (BillCalendarItemRec itemBean : list) {
                vm = new LoanBill();
                vm.setId(itemBean.getId());
                vm.setLoanName(itemBean.getLoanName());
                vm.setPicture(itemBean.getPicture());
                vm.setStatus(itemBean.getStatus());
                vm.setWaitLoanAmount(itemBean.getWaitLoanAmount());
                vm.setRepaymentDate(itemBean.getRepaymentDate());
                vm.setPeriodLoanAmount(itemBean.getPeriodLoanAmount());
                // The status is derived from the sign of repaymentDay and overrides the status
                // copied above: a negative value gives 3, zero or positive gives 1. The day count
                // is stored as its absolute value, so -4 becomes status 3 with 4 days.
                if (itemBean.getRepaymentDay() < 0) {
                    vm.setStatus(3);
                } else {
                    vm.setStatus(1);
                }
                vm.setRepaymentDay(Math.abs(itemBean.getRepaymentDay()));
                vm.setPeriodNum(itemBean.getPeriodNum());
                vm.setSubBillId(itemBean.getSubBillId());
                vmList.add(vm);
            }
            viewModel.setItems(vmList);
            adapter.get().notifyDataSetChanged();
        }
    }

    /**
     * Each key of remindNum is parsed as an integer day and joined to the month prefix read at
     * response time. For example, key "07" becomes prefix plus "-7" because Integer.valueOf drops
     * the leading zero. A non-numeric key throws NumberFormatException.
     */
    private void showRemindDays(BillCalendarRec bean) {
        final Map<String, String> remindNum = bean.getRemindNum();
        List<Integer> days = new ArrayList<>();
        for (String key : remindNum.keySet()) {
            days.add(Integer.valueOf(key));
        }
        List<String> list = new ArrayList<>();
        String s = viewModel.getMonthShort();
        for (int i = 0; i < days.size(); i++) {
            list.add(s + "-" + days.get(i));
        }
        if (calendarView != null) {
            calendarView.setPoint(list, remindNum);
        }
    }

    /**
     * Sends the other status: 2 sends 1, and any other value sends 2. On success the whole month
     * reloads from page one.
     */
    private void updateBillStatus(int subBillId, int status) {
        Call<HttpResult<UpdateStatusRec>> call;
        if (status == 2) {
            call = HttpClient.getSingleton().getApiService().updateStatus(subBillId, 1);
        } else {
            call = HttpClient.getSingleton().getApiService().updateStatus(subBillId, 2);
        }
        call.enqueue(new RequestCallBack<HttpResult<UpdateStatusRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UpdateStatusRec>> call, Response<HttpResult<UpdateStatusRec>> response) {
                AppConfig.needRefresh = true;
                pageMo.refresh();
                loadCurrentMonth();
            }
        });
    }

    /**
     * Routes to the main screen with type 1 and pager position 0.
     */
    public void goToMain(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdb/main")
                .withInt("type", 1)
                .withInt("pagerPosition", 0).navigation();
    }

    public ItemClickListener itemClickListener;

    /**
     * Click handler for bill rows; its tag must be the row's LoanBill, or the cast fails.
     */
    public class ItemClickListener extends TaggedClickListener {
        @Override
        public void onClick(View v) {
            final LoanBill itemVM = (LoanBill) getTag();
            switch (v.getId()) {
                case R.id.item_root:
                    // Opens the bill detail by name and id, started for a result with request code
                    // 273.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/billDetail").withString("name", itemVM.getLoanName())
                            .withInt("id", itemVM.getId()).navigation(ActivityUtil.getActivity(v), 273);
                    break;
                case R.id.status_tv:
                    // The popup is kept in a field so that its own click listener can dismiss it
                    // before acting.
                    repayPopup = new RepayMenuPopup(ActivityUtil.getActivity(v), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            repayPopup.dismiss();
                            if (R.id.mark_paid_btn == v.getId()) {
                                // Passes the row's current status so that updateBillStatus can
                                // send the other one.
                                updateBillStatus(itemVM.getSubBillId(), itemVM.getStatus());
                            } else if (R.id.edit_btn == v.getId()) {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/billEdit")
                                        .withInt("id", itemVM.getId()).navigation(ActivityUtil.getActivity(v), 273);
                            }
                        }
                    });
                    repayPopup.showAtLocation(v.getRootView(), Gravity.BOTTOM, 0, 0);
                    break;
            }
        }
    }

    public MonthBillGroup getViewModel() {
        return viewModel;
    }
}
