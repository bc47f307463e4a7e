// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a picker of up to three
// linked option wheels (the second lists the options under the first's choice, the third under the second's);
// confirming gives the three chosen positions.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * This Builder has no setters, while the library's Builder also sets title text, colours,
     * cyclic wheels and other options before build.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setWrapSelectorWheel(false);
            pickers[i].setVisibility(View.GONE);
            wheels.addView(pickers[i]);
        }
        pickers[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showSecond();
            }
        });
        pickers[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showThird();
            }
        });
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(pickers[0], options1);
        showSecond();
    }

    private void showSecond() {
        int first = pickers[0].getValue();
        fill(pickers[1], options2 == null || first >= options2.size() ? null : options2.get(first));
        showThird();
    }

    private void showThird() {
        int first = pickers[0].getValue();
        int second = pickers[1].getValue();
        List<T> third = null;
        if (options3 != null && first < options3.size() && options3.get(first) != null
                && second < options3.get(first).size()) {
            third = options3.get(first).get(second);
        }
        fill(pickers[2], third);
    }

    private void fill(NumberPicker picker, List<T> options) {
        if (options == null) {
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[Math.max(1, options.size())];
        texts[0] = "";
        for (int i = 0; i < options.size(); i++) {
            T option = options.get(i);
            texts[i] = option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onConfirm(View v) {
        if (listener != null) {
            listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), v);
        }
    }
}
