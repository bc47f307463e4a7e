/*
 * Drives a form of extra authentication fields. The constructor fetches the field list and the
 * region tree as two asynchronous Retrofit calls. The fields are flattened into itemVMs (group
 * headers, field rows and their child rows) for MoreInfoAdapter, and child rows are also grouped
 * by parent id in childVMsByParent. Clicks reach ItemClickListener, which opens a wheel, date or
 * three-level address picker by field type; each picker writes the chosen text back into the row
 * and refreshes the adapter. Picking a new select_box value fetches that value's child fields and
 * splices them in below the parent. onSubmitClick validates the rows, then posts them as nested
 * JSON with the template id.
 */
package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.ScreenUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.RegionBean;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.MoreInfoAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.AreaRec;
import com.vincent.loan.ui.mine.dataModel.receive.AuthOtherChildRec;
import com.vincent.loan.ui.mine.dataModel.receive.AuthOtherInfoChildItem;
import com.vincent.loan.ui.mine.dataModel.receive.AuthOtherInfoItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.AuthOtherInfoRec;
import com.vincent.loan.ui.mine.dataModel.receive.FieldValueItemRec;
import com.vincent.loan.ui.mine.model.AuthFieldItem;
import com.vincent.loan.ui.mine.model.TemplateViewModel;
import com.vincent.loan.util.DateUtil;
import com.vincent.loan.util.KeyboardUtil;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.widget.WheelDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends ListViewModel, whose adapter holder is filled in the constructor and notified after
 * every change to itemVMs.
 */
public class AuthOtherInfoPresenter extends ListViewModel
{
    private Activity activity;
    private String authId;
    private String loanId;
    /**
     * The list handed to MoreInfoAdapter. Code here mutates it in place and then calls
     * notifyDataSetChanged, so its order is the display order.
     */
    private List<AuthFieldItem> itemVMs;
    /**
     * Child rows keyed by parent id. bindChildItems uses it to remove a parent's previous children
     * before inserting the new ones.
     */
    private Map<String, List<AuthFieldItem>> childVMsByParent;
    /**
     * Gets its template id from the field-list response, and submitAuthOther sends that id with
     * the answers.
     */
    private TemplateViewModel templateVM = new TemplateViewModel();
    private OptionsPickerView optionsPicker;
    /**
     * Three parallel lists for OptionsPickerView. cities.get(p) holds the cities of province p,
     * and areas.get(p).get(c) holds the districts of city c. All three stay null until loadAreas
     * succeeds.
     */
    private ArrayList<RegionBean> provinces;
    private ArrayList<ArrayList<RegionBean>> cities;
    private ArrayList<ArrayList<ArrayList<RegionBean>>> areas;

    public AuthOtherInfoPresenter(Activity activity, String authId, String loanId)
    {
        this.authId = authId;
        this.loanId = loanId;
        this.activity = activity;

        itemVMs = new ArrayList<>();
        childVMsByParent = new HashMap<>();
        // The adapter is set before either request starts, so their callbacks always find it.
        adapter.set(new MoreInfoAdapter(itemVMs, this));

        // Both requests are asynchronous and may finish in either order. Address fields do nothing
        // until provinces has been filled.
        loadAuthOtherInfo();
        loadAreas();
    }

    private void loadAuthOtherInfo()
    {
        Call<HttpResult<AuthOtherInfoRec>> call = HttpClient.getSingleton().getApiService().getAuthOtherInfo(authId, loanId);
        call.enqueue(new RequestCallBack<HttpResult<AuthOtherInfoRec>>()
        {
            @Override
            public void onSuccess(Call<HttpResult<AuthOtherInfoRec>> call, Response<HttpResult<AuthOtherInfoRec>> response)
            {
                AuthOtherInfoRec rec = response.body().getData();
                // A null payload leaves the form empty and the template id unset.
                if (rec != null)
                {
                    bindAuthOtherInfo(rec);
                    templateVM.setTemplateId(rec.getTemplateId());
                }
            }
        });
    }

    private void bindAuthOtherInfo(AuthOtherInfoRec rec)
    {
        // Clearing both collections first lets a repeated bind rebuild the form without duplicate
        // rows.
        itemVMs.clear();
        childVMsByParent.clear();
        // Holds the previous item's authName. A header row (view type 1) is added whenever the
        // name changes, so names A, A, B give: header A, item, item, header B, item. A first item
        // whose authName is the empty string gets no header.
        String authType = "";
        for (AuthOtherInfoItemRec itemRec : rec.getList())
        {
            if (!TextUtils.equals(authType, itemRec.getAuthName()))
            {
                AuthFieldItem typeVM = new AuthFieldItem(1);
                typeVM.setAuthName(itemRec.getAuthName());
                itemVMs.add(typeVM);
            }
            // The row's view type comes from its field type; see createItemVM.
            AuthFieldItem itemVM = createItemVM(itemRec.getFieldType());
            itemVM.setId(itemRec.getId());
            itemVM.setAuthName(itemRec.getAuthName());
            itemVM.setAuthType(itemRec.getAuthType());
            itemVM.setAuthTypeId(itemRec.getAuthTypeId());
            itemVM.setCreateTime(itemRec.getCreateTime());

            itemVM.setFieldName(itemRec.getFieldName());
            itemVM.setFieldType(itemRec.getFieldType());
            itemVM.setFieldValues(itemRec.getFieldValue());
            itemVM.setSort(itemRec.getSort());
            itemVM.setFieldTitle(itemRec.getFieldTitle());
            // Preloads any saved answer so earlier input shows again.
            itemVM.setInputText(itemRec.getValue());
            // Stores the selected option's id; submitAuthOther sends it only for select_box rows.
            itemVM.setFieldValueNameId(itemRec.getFieldValueNo());
            itemVMs.add(itemVM);

            // Children delivered with a parent are appended right after it, giving the order
            // parent, its children, next parent.
            List<AuthOtherInfoChildItem> child = itemRec.getChilds();
            if (child != null && child.size() > 0)
            {
                for (AuthOtherInfoChildItem childItemRec : child)
                {
                    AuthFieldItem childVM = createItemVM(childItemRec.getFieldType());
                    childVM.setId(childItemRec.getId());
                    childVM.setFieldTitle(childItemRec.getFieldTitle());
                    childVM.setChildFieldValue(childItemRec.getFieldValue());
                    childVM.setFieldType(childItemRec.getFieldType());
                    childVM.setFieldName(childItemRec.getFieldName());
                    childVM.setParentId(childItemRec.getParentId());
                    childVM.setInputText(childItemRec.getValue());
                    childVM.setSort(childItemRec.getSort());
                    // The childItem flag makes showOneWheelDialog read options from the
                    // comma-separated childFieldValue instead of the FieldValueItemRec list, and
                    // it stops child selections from loading further children.
                    childVM.setChildItem(true);
                    itemVMs.add(childVM);

                    // Get-or-create grouping by the child's own parentId. bindChildItems later
                    // looks up this same key by the parent row's id.
                    List<AuthFieldItem> list = childVMsByParent.get(childItemRec.getParentId());
                    if (list == null)
                    {
                        list = new ArrayList<>();
                    }
                    list.add(childVM);
                    childVMsByParent.put(childItemRec.getParentId(), list);
                }
            }
            // Updated only after the item is handled, so the header check compares each item with
            // the one before it.
            authType = itemRec.getAuthName();
        }
        adapter.get().notifyDataSetChanged();
    }

    /**
     * Maps "text_box" and "rich_text" to view type 3. Every other value, null included, maps to 2.
     * Header rows use 1 and are created directly in bindAuthOtherInfo.
     */
    private AuthFieldItem createItemVM(String fieldType)
    {
        AuthFieldItem itemVM;
        if (TextUtils.equals("text_box", fieldType) || TextUtils.equals("rich_text", fieldType))
        {
            itemVM = new AuthFieldItem(3);
        }
        else
        {
            itemVM = new AuthFieldItem(2);
        }
        return itemVM;
    }


    /**
     * Walks rows in display order and stops at the first row that has a non-empty title but empty
     * input. It shows a toast naming that title, and nothing is submitted until every such row is
     * filled.
     */
    public void onSubmitClick(View v)
    {
        for (AuthFieldItem itemVM : itemVMs)
        {
            if (!TextUtils.isEmpty(itemVM.getFieldTitle()) && TextUtils.isEmpty(itemVM.getInputText()))
            {
                ToastUtil.show("请补充" + itemVM.getFieldTitle());
                return;
            }
        }
        submitAuthOther();
    }

    /**
     * Top-level rows (no parentId, non-empty input) each become {fieldName, fieldValue, setId},
     * plus fieldValueNameId for select_box. Rows with a parentId are grouped by it and nested as
     * an array under a property named by the parent's fieldName. Example: parent setId "7",
     * fieldName "job" → {"fieldName":"job",…,"setId":"7","job":[{fieldName, fieldValue, setId},
     * …]}.
     */
    private void submitAuthOther()
    {
        List<AuthFieldItem> parentList = new ArrayList<>();
        Map<String, List<AuthFieldItem>> childMap = new HashMap<>();
        for (AuthFieldItem itemVM : itemVMs)
        {
            String parentId = itemVM.getParentId();
            // A row with no parentId and empty input goes to the else branch, so it never appears
            // at the top level.
            if (TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(itemVM.getInputText()))
            {
                parentList.add(itemVM);
            }
            else
            {
                List<AuthFieldItem> childList = childMap.get(parentId);
                if (childList == null)
                {
                    childList = new ArrayList<>();
                }
                childList.add(itemVM);
                childMap.put(parentId, childList);
            }
        }
        JsonArray otherInfoArray = new JsonArray();
        for (AuthFieldItem itemVM : parentList)
        {
            JsonObject object = new JsonObject();
            object.addProperty("fieldName", itemVM.getFieldName());
            object.addProperty("fieldValue", itemVM.getInputText());
            if (TextUtils.equals(itemVM.getFieldType(), "select_box"))
            {
                object.addProperty("fieldValueNameId", itemVM.getFieldValueNameId());
            }
            object.addProperty("setId", itemVM.getId());
            if (childMap.get(itemVM.getId()) != null)
            {
                JsonArray childArray = new JsonArray();
                for (AuthFieldItem childItemVM : childMap.get(itemVM.getId()))
                {
                    JsonObject childObj = new JsonObject();
                    childObj.addProperty("fieldName", childItemVM.getFieldName());
                    childObj.addProperty("fieldValue", childItemVM.getInputText());
                    childObj.addProperty("setId", childItemVM.getId());
                    childArray.add(childObj);
                }
                object.add(itemVM.getFieldName(), childArray);
            }
            otherInfoArray.add(object);
        }

        android.util.Log.e("TAG", otherInfoArray.toString());

        // The array is sent as one JSON string with the template id. On success the server message
        // is toasted and the activity closes.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().saveAuthOther(otherInfoArray.toString(), templateVM.getTemplateId());
        call.enqueue(new RequestCallBack<HttpResult>()
        {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response)
            {
                ToastUtil.show(response.body().getMsg());
                activity.finish();
            }
        });
    }

    /**
     * Builds the option list. For a child row, "a,b" splits into ["a","b"]. For a parent row, each
     * FieldValueItemRec's name is used in order. With neither source present the list is empty.
     */
    private void showOneWheelDialog(AuthFieldItem itemVM)
    {
        final List<String> values = new ArrayList<>();
        if (itemVM.isChildItem())
        {
            if (!TextUtils.isEmpty(itemVM.getChildFieldValue()))
            {
                String[] childValues = itemVM.getChildFieldValue().split(",");
                values.addAll(Arrays.asList(childValues));
            }
        }
        else
        {
            if (itemVM.getFieldValues() != null)
            {
                for (FieldValueItemRec itemRec : itemVM.getFieldValues())
                {
                    values.add(itemRec.getFieldValueName());
                }
            }
        }

        WheelDialog oneWheelViewDialog = new WheelDialog(activity, R.style.MyDialog, values, "");

        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = oneWheelViewDialog.getWindow().getAttributes();

        // Offsets the dialog window by half the screen size and stretches it to the display width.
        lp.x = -(ScreenUtil.getInstance(activity).getScreenWidth() / 2);
        lp.y = ScreenUtil.getInstance(activity).getScreenHeight() / 2;
        lp.width = display.getWidth();

        oneWheelViewDialog.getWindow().setAttributes(lp);
        oneWheelViewDialog.setCanceledOnTouchOutside(true);
        oneWheelViewDialog.setOnConfirmListener(new WheelDialog.OnConfirmListener()
        {
            @Override
            public void onConfirm(int id)
            {
                // id indexes values. For parent rows the same id indexes getFieldValues(), which
                // lines up because values was built from that list in the same order.
                String valueName = values.get(id);
                // Re-selecting the current value changes nothing, so children are not reloaded.
                if (!TextUtils.equals(valueName, itemVM.getInputText()))
                {
                    itemVM.setInputText(valueName);
                    adapter.get().notifyDataSetChanged();
                    if (!itemVM.isChildItem())
                    {
                        itemVM.setFieldValueNameId(itemVM.getFieldValues().get(id).getFieldValueNameId());
                        // The insertion point is the slot right after the parent, so new children
                        // appear directly below it.
                        loadChildItems(itemVM.getId(), itemVM.getFieldValueNameId(), itemVMs.indexOf(itemVM) + 1);
                    }
                }
            }
        });
        // Preselects the last option equal to the current input, or index 0 when none matches (for
        // example, empty input).
        String inputText = itemVM.getInputText();
        int index = 0;
        for (int i = 0; i < values.size(); i++)
        {
            if (TextUtils.equals(inputText, values.get(i)))
            {
                index = i;
            }
        }
        oneWheelViewDialog.setSelectedIndex(index);
        oneWheelViewDialog.show();
    }

    private void showDatePicker(final AuthFieldItem itemVM)
    {
        // The type flags enable only year, month and day. The pick is formatted with
        // DateUtil.Format.DATE into the row's input.
        TimePickerView onePickerView = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                // 选中事件回调
                itemVM.setInputText(DateUtil.format(DateUtil.Format.DATE, date.getTime()));
                adapter.get().notifyDataSetChanged();
            }
        }).isCenterLabel(false).setType(new boolean[]{true, true, true, false, false, false}).build();
        onePickerView.show();
    }

    private void loadAreas()
    {
        UiUtil.showLoading(activity);
        Call<HttpResult<AreaRec>> call = HttpClient.getSingleton().getApiService().getAreas();
        call.enqueue(new RequestCallBack<HttpResult<AreaRec>>()
        {
            @Override
            public void onSuccess(Call<HttpResult<AreaRec>> call, Response<HttpResult<AreaRec>> response)
            {
                AreaRec rec = response.body().getData();
                if (rec != null)
                {
                    bindAreas(rec.getAreaList());
                }
            }
        });
    }

    /**
     * Flattens the region tree into the three parallel lists. A province without children gets one
     * blank city with one blank district. A city without children gets a one-item list holding a
     * blank region. Example: province P with city C1 (A1, A2) and childless C2 gives
     * cities[P]=[C1,C2] and areas[P]=[[A1,A2],[blank]]. This keeps an entry for every index the
     * picker can return.
     */
    private void bindAreas(List<RegionBean> regionBeanArrayList)
    {
        if (regionBeanArrayList != null)
        {
            this.provinces = new ArrayList<>();
            this.cities = new ArrayList<>();
            this.areas = new ArrayList<>();
            for (RegionBean provinceBean : regionBeanArrayList)
            {
                this.provinces.add(provinceBean);
                if (provinceBean.getChildren() != null)
                {
                    ArrayList<RegionBean> cityTemp = new ArrayList<>();
                    ArrayList<ArrayList<RegionBean>> areaTemp = new ArrayList<>();
                    ArrayList<RegionBean> temp = new ArrayList<>();
                    temp.add(new RegionBean("", ""));
                    for (RegionBean cityBean : provinceBean.getChildren())
                    {
                        cityTemp.add(cityBean);
                        if (cityBean.getChildren() != null)
                        {
                            // The city's own child list is used as the district list for that
                            // city.
                            areaTemp.add(cityBean.getChildren());
                        }
                        else
                        {
                            areaTemp.add(temp);
                        }
                    }
                    this.cities.add(cityTemp);
                    this.areas.add(areaTemp);
                }
                else
                {
                    ArrayList<RegionBean> cityTemp = new ArrayList<>();
                    ArrayList<ArrayList<RegionBean>> areaTemp = new ArrayList<>();
                    ArrayList<RegionBean> temp = new ArrayList<>();
                    cityTemp.add(new RegionBean("", ""));
                    temp.add(new RegionBean("", ""));
                    areaTemp.add(temp);
                    this.cities.add(cityTemp);
                    this.areas.add(areaTemp);
                }
            }
        }
    }

    private void showAddressPicker(View view, final AuthFieldItem itemVM)
    {
        // Builds the display text from the chosen levels. A blank city yields just "P". Otherwise
        // the text is "P,C", and a non-blank district appends ",A", giving "P,C,A". Region ids are
        // joined the same way into code, and only name is written to the row.
        optionsPicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v)
            {
                //返回的分别是三个级别的选中位置
                RegionBean province = null, city = null, area = null;
                if (provinces != null && !provinces.isEmpty())
                {
                    province = provinces.get(options1);
                }
                if (cities != null && !cities.isEmpty())
                {
                    city = cities.get(options1).get(options2);
                }
                if (areas != null && !areas.isEmpty())
                {
                    area = areas.get(options1).get(options2).get(options3);
                }

                String name = "", code = "";
                // Dereferencing city relies on bindAreas having given every province at least one
                // city entry, blank or real.
                if (province != null && TextUtils.isEmpty(city.getAreaName()))
                {
                    name = province.getAreaName();
                    code = province.getId();
                }
                if (province != null && !TextUtils.isEmpty(city.getAreaName()))
                {
                    name = province.getAreaName() + "," + city.getAreaName();
                    code = province.getId() + "," + city.getId();
                }
                if (area != null && !TextUtils.isEmpty(area.getAreaName()))
                {
                    name += "," + area.getAreaName();
                    code += "," + area.getId();
                }
                itemVM.setInputText(name);
                adapter.get().notifyDataSetChanged();
            }
        }).build();
        // A new picker is built and filled on every open, so it always reflects the current region
        // lists.
        optionsPicker.setPicker(provinces, cities, areas);
        KeyboardUtil.hideKeyboard(view);
        optionsPicker.show();
    }

    /**
     * position is captured when the value is chosen and passed through to bindChildItems.
     */
    private void loadChildItems(String parentId, String parentValue, final int position)
    {
        Call<HttpResult<AuthOtherChildRec>> call = HttpClient.getSingleton().getApiService().getAuthOtherChild(parentId, parentValue);
        call.enqueue(new RequestCallBack<HttpResult<AuthOtherChildRec>>()
        {
            @Override
            public void onSuccess(Call<HttpResult<AuthOtherChildRec>> call, Response<HttpResult<AuthOtherChildRec>> response)
            {
                AuthOtherChildRec rec = response.body().getData();
                if (rec != null)
                {
                    bindChildItems(rec, parentId, position);
                }
            }
        });
    }

    /**
     * Removes this parent's previous children, then inserts the new list at position. Children
     * always sit after their parent, so removing them does not shift the parent's index, and
     * indexOf(parent)+1 stays correct. Children loaded here start with empty input.
     */
    private void bindChildItems(AuthOtherChildRec rec, String parentId, int position)
    {
        if (childVMsByParent.get(parentId) != null)
        {
            itemVMs.removeAll(childVMsByParent.get(parentId));
        }

        List<AuthFieldItem> childList = new ArrayList<>();
        for (AuthOtherInfoChildItem itemRec : rec.getList())
        {
            AuthFieldItem itemVM = createItemVM(itemRec.getFieldType());
            itemVM.setChildItem(true);
            itemVM.setId(itemRec.getId());
            itemVM.setFieldName(itemRec.getFieldName());
            itemVM.setFieldType(itemRec.getFieldType());
            itemVM.setChildFieldValue(itemRec.getFieldValue());
            itemVM.setSort(itemRec.getSort());
            itemVM.setFieldTitle(itemRec.getFieldTitle());
            itemVM.setParentId(itemRec.getParentId());
            childList.add(itemVM);
        }
        // Replaces the map entry so the next change of this parent's value removes exactly these
        // rows.
        childVMsByParent.put(parentId, childList);
        itemVMs.addAll(position, childList);
        adapter.get().notifyDataSetChanged();
    }

    public TemplateViewModel getTemplateVM()
    {
        return templateVM;
    }

    public ItemClickListener itemClickListener;

    /**
     * The tag set through TaggedClickListener is the clicked row's AuthFieldItem. Only
     * R.id.itemView clicks act: select_box opens the wheel, time_box the date picker, addr_box the
     * address picker. Other field types are ignored here.
     */
    public class ItemClickListener extends TaggedClickListener
    {
        @Override
        public void onClick(View v)
        {
            AuthFieldItem itemVM = (AuthFieldItem) getTag();
            switch (v.getId())
            {
                case R.id.itemView:
                    if (TextUtils.equals(itemVM.getFieldType(), "select_box"))
                    {
                        KeyboardUtil.hideKeyboard(v);
                        showOneWheelDialog(itemVM);
                    }
                    else if (TextUtils.equals(itemVM.getFieldType(), "time_box"))
                    {
                        KeyboardUtil.hideKeyboard(v);
                        showDatePicker(itemVM);
                    }
                    else if (TextUtils.equals(itemVM.getFieldType(), "addr_box"))
                    {
                        // Address clicks are ignored until loadAreas has filled provinces.
                        if (provinces != null && !provinces.isEmpty())
                        {
                            showAddressPicker(v, itemVM);
                        }
                    }
                    break;
            }
        }
    }
}
