package com.vincent.loan.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rd.zhangdb.R;

import java.util.List;

/**
 * Bottom dialog with a wheel of texts. Confirm reports the index of the text under the wheel's
 * centre and closes the dialog; cancel only closes it. An empty title hides the title row.
 */
public class WheelDialog extends Dialog implements View.OnClickListener {

    private List<String> items;
    private String title;
    private NumberPicker wheelView;
    private OnConfirmListener onConfirmListener;

    public WheelDialog(Context context, int themeResId, List<String> items, String title) {
        super(context, themeResId);
        this.items = items;
        this.title = title;
        setContentView(R.layout.widget_wheel_dialog);
        getWindow().setGravity(Gravity.BOTTOM);

        TextView titleView = (TextView) findViewById(R.id.wheel_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        wheelView = (NumberPicker) findViewById(R.id.wheel_view);
        wheelView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheelView.setDisplayedValues(items.toArray(new String[0]));
        wheelView.setMinValue(0);
        wheelView.setMaxValue(items.size() - 1);
        wheelView.setWrapSelectorWheel(false);
        findViewById(R.id.wheel_cancel).setOnClickListener(this);
        findViewById(R.id.wheel_confirm).setOnClickListener(this);
    }

    /**
     * Puts the wheel on index; out-of-range values are clamped by the wheel.
     */
    public void setSelectedIndex(int index) {
        wheelView.setValue(index);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wheel_confirm && onConfirmListener != null) {
            onConfirmListener.onConfirm(wheelView.getValue());
        }
        dismiss();
    }

    public interface OnConfirmListener {
        /**
         * @param id 选中项的下标
         */
        void onConfirm(int id);
    }
}
