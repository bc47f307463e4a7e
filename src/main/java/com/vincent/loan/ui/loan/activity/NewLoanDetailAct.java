/*
 * Login-required loan-detail screen that builds one LoanDetailPage from the injected ids and the
 * toolbar, refresh layout, amount input and keyboard views of new_loan_detail_act. It sets the
 * page as the binding's controller and keeps it in a field so that lifecycle callbacks can reach
 * it: each onResume calls refresh and onDestroy calls cancelPendingTrial. A toolbar action
 * labelled with the online customer service string opens a QQ group through a deep link. If
 * starting that link fails, the same Intent is retried as a plain view of a download link.
 */
package com.vincent.loan.ui.loan.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.LoanDetailActBinding2;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.loan.presenter.LoanDetailPage;
import com.vincent.loan.widget.appbar.TitleBar;

@Route(path = "/zdbloan/newLoanDetail", extras = RouteConfig.loginRequired)
public class NewLoanDetailAct extends BaseActivity{

    @Autowired(name = "loanId")
    String loanId;

    @Autowired(name = "indexId")
    String indexId;

    @Autowired(name = "name")
    String name;


    /**
     * Assigned in onCreate, which the activity lifecycle always runs before onResume and onDestroy
     * dereference it.
     */
    private LoanDetailPage presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoanDetailActBinding2 binding  = DataBindingUtil.setContentView(this, R.layout.new_loan_detail_act);
        presenter =
          new LoanDetailPage(this, loanId, indexId, binding.toolBar,
            binding.refreshLayout,
            binding.inputMoneyEdit, binding.customerKbLayout);
        binding.setViewCtrl(presenter);
        if (!TextUtils.isEmpty(name))
            binding.toolBar.setTitle(name);
        // The action's label is fetched from resources each time getText is called; tapping it
        // runs contactQqGroup.
        binding.toolBar.addAction(new TitleBar.TitleBarAction() {
            @Override
            public String getText() {
                return getBaseContext().getString(R.string.online_customer_service);
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
               contactQqGroup();
            }
        });
    }


    public void contactQqGroup() {
        String key = "YOUR_QQ_GROUP_KEY";
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws when no installed app handles the mqqopensdkapi scheme. The catch
        // then reuses the same Intent, switched to ACTION_VIEW with a web link.
        try {
            startActivity(intent);
        }catch (Exception e){
            // QQ is not installed: open the QQ client download instead
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://imtt.dd.qq.com/16891/3AFA21F3690FB27C82A6AB6024E56852.apk?fsname=com.tencent.mobileqq_7.1.8_718.apk&csr=1bbd"));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first show, right after onCreate, and again each time the screen
        // returns to the foreground, so the page reloads on every return.
        presenter.refresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every teardown, so work the page still has pending for its trial is cancelled
        // once the screen is gone.
        presenter.cancelPendingTrial();
    }
}
