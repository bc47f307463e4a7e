package com.vincent.loan.common.ui;

import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

import me.tatarka.bindingcollectionadapter.f;
import me.tatarka.bindingcollectionadapter.h;

public abstract class BindingListViewModel<T> extends BaseObservable {
    public boolean marginEnabled = true;
    public int layoutVariant = 0;
    public final ObservableList<T> items = new ObservableArrayList<>();
    public final h<T> itemBinding = new h<T>() {
        @Override
        public int a() {
            return 0;
        }

        @Override
        public void a(f itemView, int position, T item) {
            bindItem(itemView, position, item);
        }

    };
    private f.a_2 itemClickListener;

    protected abstract void bindItem(f itemView, int position, T item);

    protected f.a_2 getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(f.a_2 clickListener) {
        this.itemClickListener = clickListener;
    }

    public float getItemMargin() {
        return marginEnabled ? 0 : MyApplication.getContext().getResources().getDimension(R.dimen.x20);
    }

}
