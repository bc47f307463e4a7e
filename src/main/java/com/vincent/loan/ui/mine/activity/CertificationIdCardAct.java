/*
 * Identity verification form. An AuthInfoPresenter is built from the "state" extra and backs the
 * layout, and results from activities it starts are written into its IdentityFormViewModel.
 * Request 273 fills in the ID card and liveness fields and enables the ID card part; request 546
 * fills in the living address and its coordinates. Results other than RESULT_OK with data are
 * ignored.
 */
package com.vincent.loan.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.CertificationIdCardActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.model.IdentityFormViewModel;
import com.vincent.loan.ui.mine.presenter.AuthInfoPresenter;

/**
 * 身份认证：身份证与活体（273）、居住地址（546）的结果填回表单
 */
@Route(path = "/zdbmine/certificationIDCard", extras = RouteConfig.loginRequired)
public class CertificationIdCardAct extends BaseActivity {
    private AuthInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CertificationIdCardActBinding binding = DataBindingUtil.setContentView(this, R.layout.certification_id_card_act);
        presenter = new AuthInfoPresenter(getIntent().getStringExtra("state"));
        binding.setViewCtrl(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking data for null here keeps the extra reads below from failing, and a cancel
        // returns without touching the form.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        IdentityFormViewModel vm = presenter.getAuthVm();
        if (requestCode == 273) {
            vm.setName(data.getStringExtra("name"));
            vm.setAddress(data.getStringExtra("address"));
            vm.setFrontPath(data.getStringExtra("front_path"));
            vm.setBackPath(data.getStringExtra("back_path"));
            vm.setNationality(data.getStringExtra("national"));
            vm.setIdNumber(data.getStringExtra("id_num"));
            vm.setLivingImage(data.getStringExtra("live_img"));
            vm.setLivingByte(data.getStringExtra("live_byte"));
            vm.setValidateStatus(data.getStringExtra("status"));
            // Extras missing from the result come back from getStringExtra as null and are stored
            // that way.
            vm.setIdCardEnabled(true);
        } else if (requestCode == 546) {
            vm.setLiveAddr(data.getStringExtra("address"));
            // Coordinates are stored as a "longitude,latitude" string built by joining the two
            // doubles. For example, longitude 113.5 and latitude 22.25 give "113.5,22.25", and
            // missing values give "0.0,0.0".
            vm.setLiveCoordinate(data.getDoubleExtra("longitude", 0) + "," + data.getDoubleExtra("latitude", 0));
        }
    }
}
