/*
 * Backs a feedback form through data binding. Setting the content first recomputes whether submit
 * is allowed, from a 10-character minimum. It then fires two notifications for the content and its
 * length text. The length text is derived from content on each read.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

public class FeedbackViewModel extends BaseObservable {

    private String content;
    /**
     * Written by setRemainLength, but getRemainText computes its text from content instead.
     */
    private String remainLength;
    private boolean enabled;

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        updateEnabled();
        notifyPropertyChanged(109);
        notifyPropertyChanged(25);
    }

    /**
     * Inserts the current character count into the hint template. Null or empty content gives 0
     * and "hello" gives 5.
     */
    @Bindable
    public String getRemainText() {
        if (TextUtils.isEmpty(content)) {
            return String.format(MyApplication.getContext().getString(R.string.hint_feedback_remain_length), 0);
        } else {
            return String.format(MyApplication.getContext().getString(R.string.hint_feedback_remain_length), content.length());
        }
    }

    public void setRemainLength(String remainLength) {
        this.remainLength = remainLength;
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        notifyPropertyChanged(36);
    }

    /**
     * Length counts UTF-16 chars, so 9 chars keep submit off and 10 turn it on. Null content is
     * also off.
     */
    private void updateEnabled() {
        if (TextUtils.isEmpty(content) || content.length() < 10) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }
}
