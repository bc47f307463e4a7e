/*
 * Product screen at "/zdbloan/productDetail", open without login. It shows a MallProduct passed
 * whole as the serializable "bean" extra: name, fee and description go into text views, and Glide
 * loads the product URL into productImage.
 */
package com.vincent.loan.ui.loan.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.ProductDetailActBinding;
import com.vincent.loan.bean.other.MallProduct;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;

@Route(path = "/zdbloan/productDetail", extras = RouteConfig.loginFree)
public class ProductDetailAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductDetailActBinding binding  = DataBindingUtil.setContentView(this, R.layout.product_detail_act);
        // The cast requires the extra to be a MallProduct.
        MallProduct product  = (MallProduct) getIntent().getSerializableExtra("bean");
        // Without a "bean" extra, the inflated layout is shown with no product data.
        if (product != null) {
            binding.nameView.setText(product.getProductName());
            binding.feeView.setText(product.getProductFee());
            binding.descView.setText(product.getProductDesc());
            Glide.with(this).load(product.getProductUrl()).into(binding.productImage);
        }
    }
}
