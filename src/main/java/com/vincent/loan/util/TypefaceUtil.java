/*
 * Sets up EditText input. It appends InputFilters that either reject an edit or strip characters,
 * and TextWatchers that normalize money and phone text and report it to a listener. The regex
 * filters check the whole text an edit would produce, not only the typed characters. When the text
 * differs from its normal form, the money and phone watchers rewrite the field and return. setText
 * runs the watcher again, and that second pass, finding nothing to change, calls the listener.
 */
package com.vincent.loan.util;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Description : 输入框字体、输入过滤与输入监听
 */

public class TypefaceUtil {

    private TypefaceUtil() { }

    /**
     * 输入内容变化后的回调，参数为处理后的文字
     */
    public interface InputFilterListener {
        void onTextChanged(String text);
    }

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }

    public static void applyTypeface(TextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }

    /**
     * 在已有过滤器（如maxLength）之后追加一个过滤器
     */
    public static void setFilter(EditText view, InputFilter filter) {
        // Existing filters stay first and run before the new one; calling this twice adds two
        // filters.
        InputFilter[] old = view.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        view.setFilters(filters);
    }

    /**
     * 整数部分最多intDigits位，小数最多decimalDigits位
     */
    public static InputFilter createDecimalFilter(int intDigits, int decimalDigits) {
        // Example: intDigits 6 and decimalDigits 2 accept "123456.78", "12." and an empty field,
        // but reject "1234567".
        return new PatternFilter(Pattern.compile("^\\d{0," + intDigits + "}(\\.\\d{0," + decimalDigits + "})?$"));
    }

    /**
     * 只能输入数字
     */
    public static InputFilter createIntegerFilter() {
        return new PatternFilter(Pattern.compile("^\\d*$"));
    }

    /**
     * 金额：不能以多余的0开头，最多两位小数
     */
    public static InputFilter createMoneyFilter() {
        // Accepts "", "0", "0.5" and "120.05"; rejects "05" and "1.234". The outer optional group
        // lets the field be cleared.
        return new PatternFilter(Pattern.compile("^((0|[1-9]\\d*)(\\.\\d{0,2})?)?$"));
    }

    /**
     * 手机号：1开头的数字，最多11位
     */
    public static InputFilter createPhoneFilter() {
        // Allows every prefix of a number while typing: "", "1" and "138" pass, while a leading
        // "2" or a twelfth digit is refused.
        return new PatternFilter(Pattern.compile("^(1\\d{0,10})?$"));
    }

    /**
     * 姓名、地址等文字：去掉表情和其他符号字符
     */
    public static InputFilter createNameFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    // SURROGATE catches each half of a character outside the basic plane, such as
                    // most emoji; OTHER_SYMBOL catches symbols such as ©.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        changed = true;
                    } else {
                        sb.append(c);
                    }
                }
                // Null tells the framework to keep the source unchanged, spans included; a new
                // string is returned only when something was removed.
                return changed ? sb.toString() : null;
            }
        };
    }

    /**
     * 每次输入变化回调当前文字
     */
    public static void addWatcher(EditText view, final InputFilterListener listener) {
        view.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                }
            }
        });
    }

    /**
     * 金额输入：开头"."补成"0."，去掉多余的前导0，小数超过两位截掉，回调处理后的金额
     */
    public static void addMoneyWatcher(final EditText view, final InputFilterListener listener) {
        view.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String money = text;
                // Example: "." becomes "0.", "007" becomes "7", "00.5" becomes "0.5", and "1.234"
                // becomes "1.23".
                if (money.startsWith(".")) {
                    money = "0" + money;
                }
                // A lone "0", or a "0." prefix, is kept because the loop stops at length one or
                // when a dot follows the zero.
                while (money.length() > 1 && money.startsWith("0") && money.charAt(1) != '.') {
                    money = money.substring(1);
                }
                int dot = money.indexOf('.');
                // Digits after the second decimal place are cut off without rounding.
                if (dot >= 0 && money.length() - dot - 1 > 2) {
                    money = money.substring(0, dot + 3);
                }
                if (!money.equals(text)) {
                    // 重新设值会再次进入本方法，那时文字已合规，直接回调
                    view.setText(money);
                    // The cursor is put at the end even if the edit was made in the middle.
                    view.setSelection(money.length());
                    return;
                }
                if (listener != null) {
                    listener.onTextChanged(money);
                }
            }
        });
    }

    /**
     * 手机号输入：显示为"138 0013 8000"，回调去掉空格的号码
     */
    public static void addPhoneWatcher(final EditText view, final InputFilterListener listener) {
        view.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Spaces are removed before regrouping, so the listener gets the number without
                // separators; other characters are kept as typed.
                String digits = text.replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before the 4th and 8th digits, so "13800138000" shows as "138
                    // 0013 8000".
                    if (i == 3 || i == 7) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                String formatted = sb.toString();
                // Deleting a space leaves the digits the same, so the text is regrouped and the
                // space comes back, with the cursor moved to the end.
                if (!formatted.equals(text)) {
                    view.setText(formatted);
                    view.setSelection(formatted.length());
                    return;
                }
                if (listener != null) {
                    listener.onTextChanged(digits);
                }
            }
        });
    }

    /**
     * 拼出输入后的完整文字，不符合pattern则拒绝本次输入
     */
    private static class PatternFilter implements InputFilter {
        private final Pattern pattern;

        PatternFilter(Pattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Example: with dest "12.3" and "4" typed at the end, the full result "12.34" is
            // checked against the pattern.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // 不合规时保留被替换的原文字，插入即被拒绝，删除也不生效
            return pattern.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
        }
    }

    /**
     * Empty before and during methods, so the watchers above only implement afterTextChanged.
     */
    private abstract static class AfterTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
