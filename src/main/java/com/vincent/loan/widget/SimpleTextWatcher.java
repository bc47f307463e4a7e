package com.vincent.loan.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher for callers that only need the text after it changed.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }

    public abstract void onAfterTextChanged(Editable s);
}
