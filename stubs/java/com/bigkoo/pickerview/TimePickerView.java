// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a date/time picker with a
// wheel for each of year, month, day, hour, minute and second that setType turns on; confirming gives the date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * All six wheels are on by default here, while the library's default type shows only year,
         * month and day.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second have a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** true shows each unit once beside its wheel; false writes it after every value. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final boolean centerLabel;
    private final NumberPicker[] pickers = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.type = builder.type;
        this.centerLabel = builder.centerLabel;
        for (int i = 0; i < 6; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setWrapSelectorWheel(false);
            if (type[i]) {
                wheels.addView(pickers[i]);
                if (centerLabel) {
                    TextView label = new TextView(context);
                    label.setText(LABELS[i]);
                    wheels.addView(label);
                }
            }
        }
        pickers[0].setMinValue(1900);
        pickers[0].setMaxValue(2100);
        pickers[1].setMinValue(1);
        pickers[1].setMaxValue(12);
        pickers[3].setMaxValue(23);
        pickers[4].setMaxValue(59);
        pickers[5].setMaxValue(59);
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        pickers[0].setOnValueChangedListener(monthChanged);
        pickers[1].setOnValueChangedListener(monthChanged);
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        pickers[0].setValue(date.get(Calendar.YEAR));
        pickers[1].setValue(date.get(Calendar.MONTH) + 1);
        updateDays();
        pickers[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        pickers[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        pickers[4].setValue(date.get(Calendar.MINUTE));
        pickers[5].setValue(date.get(Calendar.SECOND));
        for (int i = 0; i < 6; i++) {
            showValues(i);
        }
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        int day = Math.max(1, pickers[2].getValue());
        pickers[2].setDisplayedValues(null);
        pickers[2].setMinValue(1);
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        pickers[2].setValue(Math.min(day, pickers[2].getMaxValue()));
        showValues(2);
    }

    /** Without a centre label each value carries its unit, e.g. "2018年". */
    private void showValues(int i) {
        if (centerLabel) {
            return;
        }
        NumberPicker picker = pickers[i];
        String[] values = new String[picker.getMaxValue() - picker.getMinValue() + 1];
        for (int v = 0; v < values.length; v++) {
            values[v] = (picker.getMinValue() + v) + LABELS[i];
        }
        picker.setDisplayedValues(values);
    }

    @Override
    protected void onConfirm(View v) {
        Calendar date = Calendar.getInstance();
        date.clear();
        for (int i = 0; i < 6; i++) {
            int value = type[i] || i < 3 ? pickers[i].getValue() : 0;
            date.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), v);
        }
    }
}
