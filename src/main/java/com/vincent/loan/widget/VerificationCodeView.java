/*
 * Builds a digits-only EditText, capped at CODE_LENGTH characters, whose own text and background
 * are hidden. onDraw paints one outlined box per position with the typed digit centred in it.
 * onTextChanged watches for the moment the text reaches full length through an insertion and hands
 * the whole string to the listener.
 */
package com.vincent.loan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.rd.zhangdb.R;

/**
 * SMS code input drawn as CODE_LENGTH boxes, one digit in each. When the last box is filled the
 * listener gets the whole code.
 */
public class VerificationCodeView extends AppCompatEditText {

    public static final int CODE_LENGTH = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputFinishListener onInputFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Limits the keyboard and input to numbers.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Rejects input past the sixth character, so the text never exceeds the box count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        // Removes the EditText underline, so only the drawn boxes show. onDraw also skips super,
        // so the normal text and cursor are never painted.
        setBackground(null);
        // 文字由onDraw画在各个格子里
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(ContextCompat.getColor(context, R.color.code_box_color));
        textPaint.setColor(ContextCompat.getColor(context, R.color.code_text_color));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lengthAfter > 0 limits the callback to changes that added characters. For example,
        // typing the sixth digit fires it, while deleting one leaves five characters and does not.
        if (text.length() == CODE_LENGTH && lengthAfter > 0 && onInputFinishListener != null) {
            onInputFinishListener.onInputFinish(text.toString());
        }
    }

    /**
     * Each box is 1/CODE_LENGTH of the width with a quarter of a box between boxes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into CODE_LENGTH boxes plus five quarter-box gaps, which is 7.25
        // units. For example, 725 px gives 100 px boxes and 25 px gaps: 6×100 + 5×25 = 725.
        float cell = getWidth() / (CODE_LENGTH + (CODE_LENGTH - 1) / 4f);
        float gap = cell / 4;
        // Boxes are never taller than the view. If the height is 80 with 100 px cells, each box is
        // 100 wide and 80 tall, vertically centred by top.
        float size = Math.min(cell, getHeight());
        float top = (getHeight() - size) / 2;
        textPaint.setTextSize(size / 2);
        CharSequence code = getText();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * (cell + gap);
            // The 1 px inset keeps the 2 px stroke from being cut off at the view's edges.
            canvas.drawRect(left + 1, top + 1, left + cell - 1, top + size - 1, boxPaint);
            if (code != null && i < code.length()) {
                // The ascent is negative and the descent positive, so subtracting their average
                // puts the glyph's vertical middle at the box centre.
                float baseline = top + size / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
                canvas.drawText(String.valueOf(code.charAt(i)), left + cell / 2, baseline, textPaint);
            }
        }
    }

    public interface OnInputFinishListener {
        /**
         * 验证码输入完成
         */
        void onInputFinish(String code);
    }
}
