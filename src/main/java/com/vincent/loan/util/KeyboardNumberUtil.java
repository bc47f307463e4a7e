/*
 * Connects an in-page number keyboard to listener callbacks. The constructor walks the keyboard's
 * view tree once, setting the tip text and attaching click handlers, and key presses go to the
 * listener instead of being written into the EditText. show() and hide() toggle visibility and
 * notify the listener. After show, a posted check measures how far the keyboard covers the
 * EditText. Every handler reads the listener field at event time, so it may be set after
 * construction, and callbacks are skipped while it is null.
 */
package com.vincent.loan.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.zhangdb.R;

/**
 * Description : 页面内自定义数字键盘（布局见keyboard_number）
 * keyboardView中id为keyboard_tip的文字显示提示，keyboard_delete删除一位（长按清空），
 * keyboard_hide收起键盘，其余文字为一位数字或"."的控件是输入键
 */

public class KeyboardNumberUtil {

    /**
     * Only NUMBER exists; isInputKey uses it to decide which text keys get an input handler.
     */
    public enum CUSTOMER_KEYBOARD_TYPE {
        // 数字和小数点
        NUMBER
    }

    private final View keyboardView;
    private final String tip;
    private final CUSTOMER_KEYBOARD_TYPE type;
    /**
     * Used only to measure overlap in show(); typed characters reach it only through the listener.
     */
    private final EditText editText;
    /**
     * Null until setOnKeyboardListener is called; read on every event, so a later listener still
     * gets presses from keys bound in the constructor.
     */
    private KeyboardActionListener listener;

    public KeyboardNumberUtil(Context context, View keyboardView, String tip, CUSTOMER_KEYBOARD_TYPE type, EditText editText) {
        this.keyboardView = keyboardView;
        this.tip = tip;
        this.type = type;
        this.editText = editText;
        // Binding happens once here, so views added to keyboardView later get no handlers.
        bindKeys(keyboardView);
    }

    public void setOnKeyboardListener(KeyboardActionListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示键盘；布局完成后若键盘挡住输入框，回调被挡住的高度
     */
    public void show() {
        keyboardView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onShow();
        }
        // Posted so the measurement runs after the newly visible keyboard has been laid out;
        // measured right away, its position would not yet reflect the change from GONE.
        keyboardView.post(new Runnable() {
            @Override
            public void run() {
                int[] etLocation = new int[2];
                int[] kbLocation = new int[2];
                editText.getLocationOnScreen(etLocation);
                keyboardView.getLocationOnScreen(kbLocation);
                // The EditText's bottom minus the keyboard's top, in screen pixels: an EditText
                // ending at 1500 above a keyboard starting at 1200 gives 300, which is reported;
                // zero or less means nothing is covered.
                int hideDistance = etLocation[1] + editText.getHeight() - kbLocation[1];
                if (hideDistance > 0 && listener != null) {
                    listener.onAdjustPosition(editText, hideDistance);
                }
            }
        });
    }

    public void hide() {
        keyboardView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onHide();
        }
    }

    private void bindKeys(View view) {
        // Ids are checked first, so the tip, delete and hide views are handled even if they are
        // containers. Other ViewGroups are searched recursively, and only leaf TextViews whose
        // text is a single input key become input keys.
        if (view.getId() == R.id.keyboard_tip) {
            ((TextView) view).setText(tip);
        } else if (view.getId() == R.id.keyboard_delete) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete();
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onClear();
                    }
                    // Returning true consumes the long press, so releasing the key does not also
                    // fire a click and a delete.
                    return true;
                }
            });
        } else if (view.getId() == R.id.keyboard_hide) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindKeys(group.getChildAt(i));
            }
        } else if (view instanceof TextView && isInputKey(((TextView) view).getText().toString())) {
            // The key's text is read at click time and passed on, so the listener receives strings
            // such as "7" or ".".
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onInput(((TextView) v).getText().toString());
                    }
                }
            });
        }
    }

    private boolean isInputKey(String key) {
        switch (type) {
            case NUMBER:
                // Accepts exactly one character that is a digit or a dot, so labels such as "00"
                // get no handler; Character.isDigit also accepts non-ASCII digits.
                return key.length() == 1 && (Character.isDigit(key.charAt(0)) || key.equals("."));
            default:
                return false;
        }
    }

    /**
     * The utility never edits the text itself, so the implementation of onInput, onDelete and
     * onClear has to apply those changes to the field.
     */
    public interface KeyboardActionListener {
        void onShow();

        void onHide();

        /**
         * 键盘挡住输入框时回调，hideDistance为被挡住的高度
         */
        void onAdjustPosition(View keyboardShowingEt, int hideDistance);

        void onDelete();

        void onInput(String s);

        void onClear();
    }
}
