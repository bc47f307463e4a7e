/*
 * Shows a list of MallProduct rows in a RecyclerView. onCreateViewHolder inflates the item layout
 * and wraps it in a ViewHolder that sends clicks, with the row position, to the shared
 * ItemClickListener. onBindViewHolder fills the name, fee and description text, loads the product
 * image through Glide with center crop and rounded corners, and hides the divider only on the last
 * row. The adapter keeps the same list reference passed to it, which getProducts hands back. Edits
 * to that list show up on the next bind or count, but the view only redraws after the usual notify
 * calls.
 */
package com.vincent.loan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.glide.GlideRoundTransform;
import com.vincent.loan.bean.other.MallProduct;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * getItemCount reports 0 when this is null, so bindProduct is not reached for a null list.
     */
    private List<MallProduct> products;
    private ItemClickListener clickListener;

    public ProductAdapter(Context context, List<MallProduct> products, ItemClickListener clickListener) {
        this.context = context;
        this.products = products;
        this.clickListener = clickListener;
    }

    public List<MallProduct> getProducts() {
        return products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        bindProduct((ViewHolder) holder, position);
    }

    public ViewHolder createProductViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's layout_ attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_lv, parent, false);
        return new ViewHolder(view, clickListener);
    }

    public void bindProduct(ViewHolder holder, final int position) {
        //获取数据
        MallProduct product = products.get(position);
        // A null entry leaves the recycled holder showing whatever row it showed before.
        if (product != null) {
            //根据位置隐藏分隔线
            if (position == products.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            //绑定数据
            holder.nameText.setText(product.getProductName());
            holder.feeText.setText(product.getProductFee());
            holder.descText.setText(product.getProductDesc());
            //加载图片
            Glide.with(context).load(product.getProductUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context, 5))
                    .into(holder.productImage);
        }
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View divider;
        TextView nameText, feeText, descText;
        ImageView productImage;
        private ItemClickListener clickListener;

        public ViewHolder(View itemView, ItemClickListener onCheckedItemClicker) {
            super(itemView);
            //分隔线
            divider = itemView.findViewById(R.id.divider);
            //产品图
            productImage = (ImageView) itemView.findViewById(R.id.product_iv);
            //产品费用
            feeText = (TextView) itemView.findViewById(R.id.product_fee_tv);
            //产品名称
            nameText = (TextView) itemView.findViewById(R.id.product_name_tv);
            //产品描述
            descText = (TextView) itemView.findViewById(R.id.product_desc_tv);
            //item点击事件
            itemView.setOnClickListener(this);
            //关联事件接口
            clickListener = onCheckedItemClicker;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list is being
            // changed, and the listener receives that value unchanged.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
