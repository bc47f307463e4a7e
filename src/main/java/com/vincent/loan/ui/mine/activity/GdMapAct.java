/*
 * Hosts a map screen whose GdMapPresenter handles location and search, while this activity
 * forwards each lifecycle call to the binding's mapView and gates location on the coarse and fine
 * location permissions. onCreate builds the binding and presenter, then either starts location at
 * once or asks AndPermission, whose callback is routed into onRequestPermissionsResult with
 * request code 4097. Back first closes an open search before leaving the screen.
 */
package com.vincent.loan.ui.mine.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.MapActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.GdMapPresenter;
import com.vincent.loan.util.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

@Route(path = "/zdbmine/gdMap", extras = RouteConfig.loginRequired)
public class GdMapAct extends BaseActivity {
    /**
     * Created in onCreate; every lifecycle method below reaches the map view through
     * presenter.binding, so each of them assumes onCreate has run.
     */
    private GdMapPresenter presenter;
    private MapActBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.gd_map_act);
        presenter = new GdMapPresenter(this, binding);
        binding.setViewCtrl(presenter);

        // The map view must receive onCreate with the saved state before any later lifecycle
        // forwarding; onSaveInstanceState below writes that state back.
        binding.mapView.onCreate(savedInstanceState);

        // Location starts here when the permission is already held, else once its result arrives.
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // hasPermission is given both permissions; only when it reports them held does location
        // start immediately.
        if(!AndPermission.hasPermission(this, permissions)) {
            // 4097 is the code the result switch below matches, so the two must change together.
            AndPermission.with(this).requestCode(4097).permission(permissions).callback(new com.yanzhenjie.permission.PermissionListener() {
                @Override
                public void onSucceed(int requestCode, java.util.List<String> grantPermissions) {
                    // The callback reports one outcome for the whole request, so grantResults
                    // carries a single entry that the switch reads at index 0.
                    onRequestPermissionsResult(requestCode, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
                }

                @Override
                public void onFailed(int requestCode, java.util.List<String> deniedPermissions) {
                    onRequestPermissionsResult(requestCode, permissions, new int[]{PackageManager.PERMISSION_DENIED});
                }
            }).start();
        } else {
            presenter.startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter.binding is the binding made in onCreate, so the map view follows the
        // activity's resume and pause.
        presenter.binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped before the map view is torn down.
        presenter.stopLocation();
        presenter.binding.mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4097:
                // An empty result array counts as denial, as does any first result other than
                // granted; denial only shows a toast pointing to the settings screen and never
                // asks again.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //权限拒绝
                    ToastUtil.show("请去设置-权限管理-开启定位权限");
                } else {
                    //权限通过
                    presenter.startLocation();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open search is closed first
        if (presenter.binding.tvCancel.getVisibility() == View.VISIBLE) {
            // A visible cancel button marks an open search; cancelling passes the search field to
            // the presenter instead of leaving the screen.
            presenter.onCancelSearchClick(presenter.binding.etSearch);
        } else {
            super.onBackPressed();
        }
    }
}
