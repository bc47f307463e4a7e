/*
 * Builds a one-line text switcher that steps through a copied list of strings, sliding each new
 * line up from below while the old one leaves upward. A self-reposting task on a main-thread
 * handler advances the text while scrolling is on. The task is removed on detach and posted again
 * on attach if scrolling is still wanted. A click reports the index of the current text when it is
 * within the list.
 */
package com.vincent.loan.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.rd.zhangdb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice board: the texts scroll up one by one every SCROLL_INTERVAL ms while auto
 * scroll is on. A click reports the index of the text shown.
 */
public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public static final int SCROLL_INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> textList = new ArrayList<>();
    /**
     * -1 means nothing is shown yet, so the next step lands on index 0.
     */
    private int currentIndex = -1;
    private boolean scrolling;
    private OnItemClickListener itemClickListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            showNextText();
            // The task reposts itself, so one pending copy keeps the scroll going until its
            // callbacks are removed.
            handler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the switcher build its child text views through makeView.
        setFactory(this);
        // Enters from one full height below its place and ends in place, over 300 ms.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        // Leaves from its place to one full height above.
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range check covers an empty list and the -1 start index.
                if (itemClickListener != null && currentIndex >= 0 && currentIndex < textList.size()) {
                    itemClickListener.onItemClick(currentIndex);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_262626));
        return textView;
    }

    /**
     * Replaces the texts and shows the first one.
     */
    public void setTextList(List<String> list) {
        // Copies the list, so later changes to the caller's list do not show here. A null list
        // throws.
        textList = new ArrayList<>(list);
        // Resetting to -1 makes the following showNextText display the first text.
        currentIndex = -1;
        showNextText();
    }

    private void showNextText() {
        if (textList.isEmpty()) {
            return;
        }
        // Wraps around. For example, with 3 texts, index 2 goes to 0.
        currentIndex = (currentIndex + 1) % textList.size();
        setText(textList.get(currentIndex));
    }

    public void startAutoScroll() {
        // The flag keeps repeated starts from posting a second task, which would double the speed.
        if (!scrolling) {
            scrolling = true;
            handler.postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            // The task was removed when the view was detached. Removing it again first ensures
            // only one copy is pending.
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the task while off screen, but leaves the scrolling flag set so attaching again
        // resumes.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
