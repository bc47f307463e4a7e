/*
 * Builds two-part styled text for TextViews and manages one app-wide loading dialog. The text
 * helpers join two strings after styling the first, or each, over its full length; showLoading and
 * dismissLoading share the dialog through BaseApplication's loadingView field, so showing replaces
 * any dialog still on screen and dismissing clears the field.
 */
package com.vincent.baseapp.util;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.vincent.baseapp.BaseApplication;
import com.vincent.baseapp.R;
import com.vincent.baseapp.util.view.LoadingView;

public class UiUtil {

    /**
     * 设置第一段文字大小为25sp，第二段文字保持原样
     */
    public static void setTextWithLargeFirst(Context context, String firstText, String secondText,
            TextView editText) {
        SpannableStringBuilder spanStringList = new SpannableStringBuilder();

        SpannableString firstSpanString = new SpannableString(firstText);
        SpannableString secondSpanString = new SpannableString(secondText);
        // AbsoluteSizeSpan's int constructor takes pixels, so 25sp is converted first; the span
        // covers 0 to firstText.length() and is exclusive at both ends, so the appended second
        // text keeps the TextView's own size, e.g. "12" + "items" enlarges only indices 0 and 1.
        firstSpanString.setSpan(new AbsoluteSizeSpan(ScreenUtil.getInstance(context).spToPx(25)), 0,
                firstText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStringList.append(firstSpanString);
        spanStringList.append(secondSpanString);

        editText.setText(spanStringList);
    }

    /**
     * 设置第一段文字为主色，第二段文字为辅色
     */
    public static void setTextWithMainAndSecondColors(Context context, String firstText, String secondText,
            TextView editText) {
        SpannableStringBuilder spanStringList = new SpannableStringBuilder();

        SpannableString firstSpanString = new SpannableString(firstText);
        SpannableString secondSpanString = new SpannableString(secondText);
        // Each color span is set on its own string before appending, so the two colors meet
        // exactly at the join without overlapping.
        firstSpanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_main_color)), 0,
                firstText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        secondSpanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_second_color)), 0,
                secondText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStringList.append(firstSpanString);
        spanStringList.append(secondSpanString);

        editText.setText(spanStringList);
    }

    /**
     * 设置第一段文字为辅色，第二段文字为主色
     */
    public static void setTextWithSecondAndMainColors(Context context, String firstText, String secondText,
            TextView editText) {
        SpannableStringBuilder spanStringList = new SpannableStringBuilder();

        SpannableString firstSpanString = new SpannableString(firstText);
        SpannableString secondSpanString = new SpannableString(secondText);
        firstSpanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_second_color)), 0,
                firstText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        secondSpanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_main_color)), 0,
                secondText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStringList.append(firstSpanString);
        spanStringList.append(secondSpanString);

        editText.setText(spanStringList);
    }

    public static void showLoading(Context context) {
        // A context that is not an Activity makes this call do nothing, leaving any current dialog
        // as it is.
        if (context instanceof Activity) {
            BaseApplication application = BaseApplication.getInstance();
            LoadingView loadingView = application.getLoadingView();
            // A dialog still showing is closed before the new one is made, so only one stays on
            // screen; one that is already hidden is simply replaced in the field without a dismiss
            // call.
            if (loadingView != null && loadingView.isShowing()) {
                loadingView.dismiss();

                application.setLoadingView(null);
            }

            loadingView = new LoadingView(context);
            // Touching outside the dialog does not close it.
            loadingView.setCanceledOnTouchOutside(false);
            loadingView.show();

            application.setLoadingView(loadingView);
        }
    }

    public static void dismissLoading() {
        BaseApplication application = BaseApplication.getInstance();
        LoadingView loadingView = application.getLoadingView();
        // When the stored dialog is null or no longer showing nothing changes, so a hidden dialog
        // stays referenced from the application.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();

            application.setLoadingView(null);
        }
    }
}
