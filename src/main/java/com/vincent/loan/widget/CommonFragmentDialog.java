/*
 * A confirm dialog whose title, body, left button, right button and cancelability are stored as
 * fragment arguments by the factory and read back into the views in onCreateView. onStart then
 * sizes and centers the window using the cancelable flag in effect at that point. The public
 * setters change text on a dialog already showing and do nothing until the views exist. Each
 * button click runs its optional callback first and then dismisses the dialog.
 */
package com.vincent.loan.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.rd.zhangdb.R;

public class CommonFragmentDialog extends DialogFragment implements View.OnClickListener {

    /** 标题 */
    TextView titleView;
    /** 内容 */
    TextView contentView;
    /** 取消按钮 */
    TextView cancelView;
    /**
     * Separator next to the left button; it is shown or hidden together with that button.
     */
    View dividerView;
    /** 确定按钮 */
    TextView accomplishView;

    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 左边按钮 */
    private String leftBtnText;
    /** 右边按钮 */
    private String rightBtnText;

    /** 是否可以取消 */
    private boolean cancelable;

    /** KEY */
    private static final String KEY_TITLE = "mTitle";
    /**
     * Bundle keys shared by newInstance, which writes them, and bindArguments, which reads them
     * back.
     */
    private static final String KEY_CONTENT = "mContent";
    private static final String KEY_LEFT_BTN_TEXT = "mLeftBtnText";
    private static final String KEY_RIGHT_BTN_TEXT = "mRightBtnText";
    private static final String KEY_IS_CANCEL = "mIsCancel";

    public static final String TAG = CommonFragmentDialog.class.getSimpleName();

    /**
     * Values go into the arguments Bundle rather than fields, so bindArguments can read them again
     * when the fragment is rebuilt from its arguments.
     */
    public static CommonFragmentDialog newInstance(String title, String content, String leftBtnText, String rightBtnText, boolean isCancel) {
        CommonFragmentDialog dialog = new CommonFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_LEFT_BTN_TEXT, leftBtnText);
        bundle.putString(KEY_RIGHT_BTN_TEXT, rightBtnText);
        bundle.putBoolean(KEY_IS_CANCEL, isCancel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When no Dialog object exists, dialog mode is switched off, so the fragment is not
        // treated as a dialog.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is attached, which
        // happens after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        initViews(view);
        // Must run after initViews, because it writes into the views found there.
        bindArguments();
        return view;
    }

    private void initViews(View root) {
        titleView = (TextView) root.findViewById(R.id.tv_title);
        contentView = (TextView) root.findViewById(R.id.tv_content);
        cancelView = (TextView) root.findViewById(R.id.tv_cancel);
        dividerView = root.findViewById(R.id.divider);
        accomplishView = (TextView) root.findViewById(R.id.tv_accomplish);

        cancelView.setOnClickListener(this);
        accomplishView.setOnClickListener(this);
    }

    private void applyWindowLayout() {
        // Uses the field set by bindArguments or by setCancelEnabled, whichever ran last before
        // onStart.
        getDialog().setCancelable(cancelable);
        getDialog().getWindow().setGravity(Gravity.CENTER);// 设置窗口在屏幕中的位置
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));// 设置dialog外层布局透明
        DisplayMetrics dm = new DisplayMetrics();// 获得窗口尺寸
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 70% of the display and height is left unchanged; a 1080-pixel-wide screen gives
        // a 756-pixel dialog.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.7), getDialog().getWindow().getAttributes().height);// 设置窗口大小
    }

    private void bindArguments() {
        title = getArguments().getString(KEY_TITLE);
        // An empty or null title hides the title row entirely.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        content = getArguments().getString(KEY_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            // A literal backslash followed by n, two characters, becomes a real line break, so
            // text written with escaped breaks shows on separate lines.
            content = content.replace("\\n", "\n");
        }
        contentView.setText(content);

        leftBtnText = getArguments().getString(KEY_LEFT_BTN_TEXT);
        // An empty label such as "" leaves only the right button with no divider, giving a
        // single-button dialog.
        if (TextUtils.isEmpty(leftBtnText)) {// 为空 不显示，同时分割符不显示
            cancelView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            cancelView.setText(leftBtnText);
            dividerView.setVisibility(View.VISIBLE
            );
        }

        rightBtnText = getArguments().getString(KEY_RIGHT_BTN_TEXT);
        if (TextUtils.isEmpty(rightBtnText)) {
            // With no label given, the right button falls back to the R.string.sure resource text.
            accomplishView.setText(R.string.sure);
        } else {
            accomplishView.setText(rightBtnText);
        }

        cancelable = getArguments().getBoolean(KEY_IS_CANCEL, false);
        // When cancelable is true nothing is called here, so the dialog keeps its default cancel
        // behavior.
        if (!cancelable) {
            setCanceledOnTouchOutside2(false);// 不能触摸 非dialog区取消
            setCancelable(false);// 点击返回键不能取消
        }
    }

    /**
     * Needs the Dialog to exist already, so it is only usable from onCreateView onward.
     */
    public CommonFragmentDialog setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout();
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, so it is invoked while the dialog is still attached.
        switch (view.getId()) {
            case R.id.tv_cancel:// 左按钮
                if (leftCallBack != null) {
                    leftCallBack.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_accomplish:// 右按钮
                if (rightCallBack != null) {
                    rightCallBack.onConfirm();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    /** 改变标题 */
    public CommonFragmentDialog setTitle(String title) {
        // Before onCreateView the views are null, and the new value is ignored; it is not kept for
        // later binding.
        if (titleView != null) {
            this.title = title;
            if (TextUtils.isEmpty(this.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(this.title);
                titleView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /** 改变内容 */
    public CommonFragmentDialog setContent(String content) {
        if (contentView != null) {
            this.content = content;
            contentView.setText(this.content);
        }
        return this;
    }

    /** 改变左按钮文字 */
    public CommonFragmentDialog setLeftBtnText(String leftBtnText) {
        if (cancelView != null) {
            this.leftBtnText = leftBtnText;
            if (TextUtils.isEmpty(this.leftBtnText)) {// 为空 不显示，同时分割符不显示
                cancelView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            } else {
                cancelView.setText(this.leftBtnText);
                cancelView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /** 改变右按钮文字 */
    public CommonFragmentDialog setRightBtnText(String rightBtnText) {
        if (accomplishView != null) {
            this.rightBtnText = rightBtnText;
            if (TextUtils.isEmpty(this.rightBtnText)) {
                accomplishView.setText(R.string.sure);
            } else {
                accomplishView.setText(this.rightBtnText);
            }
        }
        return this;
    }

    private LeftCallBack leftCallBack;

    public interface LeftCallBack {
        void onCancel();
    }

    public CommonFragmentDialog setLeftCallBack(LeftCallBack leftCallBack) {
        this.leftCallBack = leftCallBack;
        return this;
    }

    private RightCallBack rightCallBack;

    public interface RightCallBack {
        void onConfirm();
    }

    public CommonFragmentDialog setRightCallBack(RightCallBack rightCallBack) {
        this.rightCallBack = rightCallBack;
        return this;
    }

    /**
     * Only sets the field, which applyWindowLayout reads in onStart; to take effect it has to be
     * called after bindArguments, which overwrites this field in onCreateView.
     */
    public CommonFragmentDialog setCancelEnabled(boolean cancel) {
        this.cancelable = cancel;
        return this;
    }
}
