/*
 * Lets the user pick an address from an AMap map or a place search and returns it to the calling
 * activity. Registering itself as the location source makes the map call activate, which starts
 * the location client. The first good fix recenters the camera, and every finished camera move
 * searches for places within 1000 metres of the new center. Typing in the search box switches to a
 * keyword search in the last known city. Both kinds of search share pageIndex, pageCount and the
 * poiItems list behind the adapter, and tapping a result returns its address and coordinates as
 * the activity result.
 */
package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.MapActBinding;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.ui.mine.adapter.GdMapAdapter;
import com.vincent.loan.ui.mine.model.PoiItem2;
import com.vincent.loan.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class GdMapPresenter extends ListViewModel implements AMapLocationListener, AMap.OnCameraChangeListener, LocationSource{
    private Activity activity;
    private AMap aMap;
    /**
     * Callback handed over by the map in activate; fixes are forwarded to it so the location dot
     * is drawn, and deactivate clears it.
     */
    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;

    /**
     * Circle around the last camera center; it is set in onCameraChangeFinish and used only by the
     * nearby search.
     */
    private PoiSearch.SearchBound searchBound;
    /**
     * Stays empty until the first good fix. That empty value is what lets the first fix move the
     * camera; later fixes leave the view where the user panned it.
     */
    private String cityCode = "";
    /**
     * Zero-based page of the current search; page 0 replaces the list and later pages append to
     * it.
     */
    private int pageIndex = 0;
    /**
     * Number of result pages reported by the last search, compared with pageIndex to decide
     * whether load-more stays enabled.
     */
    private int pageCount = 20;
    private int pageSize = 10;

    public MapActBinding binding;
    /**
     * The same list instance the adapter was built with, so it is cleared and filled in place and
     * never reassigned.
     */
    private List<PoiItem2> poiItems = new ArrayList<>();

    public GdMapPresenter(Activity activity, MapActBinding binding) {
        this.binding = binding;
        this.activity = activity;

        initList();

        if (aMap == null) {
            aMap = binding.mapView.getMap();
            initMap();
            aMap.setOnCameraChangeListener(this);
        }
    }

    private void initList() {
        adapter.set(new GdMapAdapter(poiItems, this));
        binding.recyclerView.setLoadingMoreEnabled(true);
        binding.recyclerView.setPullRefreshEnabled(true);
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 0 of whichever search is active, chosen by whether
                // the search box is empty.
                String keyword = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    pageIndex = 0;
                    searchPois(0);
                } else {
                    searchPoisByKeyword(0, keyword);
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so after pages 0 and 1 the next load
                // fetches page 2.
                pageIndex = pageIndex + 1;
                String keyword = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    searchPois(pageIndex);
                } else {
                    searchPoisByKeyword(pageIndex, keyword);
                }
            }
        });
    }

    private void initMap() {
        //初始化定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_marker));//设置定位蓝点的Style
        myLocationStyle.radiusFillColor(activity.getResources().getColor(R.color.amap_transparent_theme_color));
        myLocationStyle.strokeColor(activity.getResources().getColor(R.color.amap_transparent_theme_color));
        myLocationStyle.strokeWidth(1f);
        // The zoom is set before any fix arrives, so later recentering keeps this close view.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(19));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);//设置定位监听
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置logo
        aMap.getUiSettings().setLogoPosition(2);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        // Enabling the location layer is what makes the map call activate and start locating.
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit starts a fresh page-0 keyword search; emptying the box
                // triggers no search.
                if (!TextUtils.isEmpty(editable.toString())) {
                    searchPoisByKeyword(0, editable.toString());
                }
            }
        });
    }

    public void onBackPress(View view) {
        // A visible cancel button means the search panel is open, so back closes the panel instead
        // of the screen.
        if (binding.tvCancel.getVisibility() == View.VISIBLE) {
            onCancelSearchClick(view);
        } else {
            activity.finish();
        }
    }

    public void onClearTextClick(View view) {
        // Acts only when the box is empty: it opens the search panel by hiding the map and empties
        // the result list.
        if (TextUtils.isEmpty(binding.etSearch.getText())) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.mapContainer.setVisibility(View.GONE);
            binding.recyclerView.refreshComplete();
            binding.recyclerView.loadMoreComplete();
            poiItems.clear();
            adapter.get().notifyDataSetChanged();
        }
    }

    public void onCancelSearchClick(View view) {
        KeyboardUtil.hide(view);
        binding.tvCancel.setVisibility(View.GONE);
        binding.mapContainer.setVisibility(View.VISIBLE);
        binding.recyclerView.refreshComplete();
        binding.recyclerView.loadMoreComplete();

        // Leaving search resets to page 0 and reloads nearby places around the current bound.
        pageIndex = 0;
        binding.etSearch.setText("");
        poiItems.clear();
        adapter.get().notifyDataSetChanged();

        searchPois(0);
    }

    public void onLocateClick(View view) {
        if (locationClient != null && aMap != null) {
            // Uses the client's cached fix, so nothing happens before locating has produced one.
            AMapLocation aMapLocation = locationClient.getLastKnownLocation();
            if (aMapLocation != null) {
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(
                        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.e("TAG", "onLocationChanged");
        // Error code 0 marks a good fix; any other code is only logged.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            if (TextUtils.isEmpty(cityCode) && aMap != null) {
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(
                        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            }
            cityCode = aMapLocation.getCityCode();
            // Forwarding the fix to the map's listener draws the location dot there.
            locationListener.onLocationChanged(aMapLocation);
        } else if (aMapLocation != null) {
            String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
            Log.e("AmapErr",errText);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 可视区域中心点改变后重新搜索
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.e("TAG", "onCameraChangeFinish");
        // The search center is the new camera target, with a 1000-metre radius.
        searchBound = new PoiSearch.SearchBound(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000, true);
        // A camera move starts a new result set, so paging restarts at 0.
        pageIndex = 0;
        pageCount = 20;
        searchPois(pageIndex);
    }

    /**
     * 定位激活
     * @param onLocationChangedListener
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        startLocation();
    }

    /**
     * 定位停止
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 开启定位
     */
    public void startLocation(){
        // The client and its options are created once and reused until deactivate or stopLocation
        // discards the client; later calls only restart locating.
        if(locationClient == null){
            locationClient = new AMapLocationClient(activity);
            clientOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);

            //设置定位模式为高精度模式
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(clientOption);
        }
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 根据中心点坐标搜索
     */
    private void searchPois(int pageNum) {
        Log.e("TAG", "pageNum = " + pageNum);
        // An empty keyword with the category filter limits results to the three listed categories
        // inside searchBound.
        PoiSearch.Query query = new PoiSearch.Query("",
                "商务住宅|餐饮服务|生活服务");
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(activity, query);
        poiSearch.setBound(searchBound);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rcode) {
                Log.e("TAG", "onPoiSearched");
                // The spinners are stopped before the null check, so a failed search never leaves
                // them running.
                binding.recyclerView.refreshComplete();
                binding.recyclerView.loadMoreComplete();
                if (poiResult == null) {
                    return;
                }

                pageCount = poiResult.getPageCount();
                addPoiItems(poiResult.getPois());
                // Load-more stays on until the last page: with pageCount 3, pages 0 and 1 keep it
                // on and page 2 turns it off.
                if (pageIndex < (pageCount -1)) {
                    binding.recyclerView.setLoadingMoreEnabled(true);
                } else {
                    binding.recyclerView.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rcode) {
                Log.e("TAG", "onPoiItemSearched");
            }
        });
        poiSearch.searchPOIAsyn();//异步搜索
    }

    public void searchPoisByKeyword(int pageNum, String key) {
        Log.e("TAG", "pageNum = " + pageNum + ",key = " + key);
        // An empty key only stops the spinners; the list keeps its previous contents.
        if (TextUtils.isEmpty(key)) {
            binding.recyclerView.refreshComplete();
            binding.recyclerView.loadMoreComplete();
        } else {
            // pageIndex is set here because keyword pages are requested directly, page 0 from
            // onRefresh included.
            pageIndex = pageNum;
            // The search is limited to cityCode from the last fix, which is still empty before any
            // fix.
            PoiSearch.Query query = new PoiSearch.Query(key, "商务住宅|餐饮服务|生活服务", cityCode);
            query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
            query.setPageNum(pageNum);//设置查询页码
            PoiSearch poiSearch = new PoiSearch(activity, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rcode) {
                    Log.e("TAG", "onPoiSearched");
                    binding.recyclerView.refreshComplete();
                    binding.recyclerView.loadMoreComplete();

                    if (poiResult == null) {
                        return;
                    }
                    pageCount = poiResult.getPageCount();
                    addPoiItems(poiResult.getPois());
                    if (pageIndex < (pageCount -1)) {
                        binding.recyclerView.setLoadingMoreEnabled(true);
                    } else {
                        binding.recyclerView.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rcode) {
                    Log.e("TAG", "onPoiItemSearched");
                }
            });
            poiSearch.searchPOIAsyn();
        }
    }

    private void addPoiItems(List<PoiItem> list) {
        // A null or empty page leaves the list untouched, even on page 0, so old results stay
        // visible when a new search finds nothing.
        if (list == null || list.size() == 0) {
            return;
        } else if (pageIndex == 0) {
            poiItems.clear();
        }
        for(int i = 0; i < list.size(); i++) {
            PoiItem2 item = new PoiItem2();
            item.setTitle(list.get(i).getTitle());
            item.setSnippet(list.get(i).getSnippet());
            item.setLatLonPoint(list.get(i).getLatLonPoint());
            poiItems.add(item);
        }
        // The adapter already holds poiItems, so only a change notification is needed.
        adapter.get().notifyDataSetChanged();
    }

    public void stopLocation(){
        // Unlike deactivate(), this does not clear the listener.
        if(locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public ItemClickListener itemClickListener;

    /**
     * Click handler for result rows; the clicked row's tag must be a PoiItem2 or the cast fails.
     */
    public class ItemClickListener extends TaggedClickListener {
        @Override
        public void onClick(View v) {
            PoiItem2 itemVM = (PoiItem2) getTag();
            Intent intent = new Intent();
            intent.putExtra("address", itemVM.getSnippet());
            intent.putExtra("latitude", itemVM.getLatLonPoint().getLatitude());
            // The snippet is sent as the address, and latitude and longitude go as doubles under
            // these keys. The screen then finishes with RESULT_OK.
            intent.putExtra("longitude", itemVM.getLatLonPoint().getLongitude());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
