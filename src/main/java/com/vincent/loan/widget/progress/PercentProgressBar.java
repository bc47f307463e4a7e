/*
 * Draws a rounded track, a fill for a progress value clamped to 0 to 100, and optionally a pill
 * label showing the percentage just past the end of the fill. Attributes are read by index in the
 * constructor; setProgress and the data-binding adapter change the value later. Each onDraw
 * recomputes a total range that adds the label's width in progress units, so at 100% the fill and
 * the label together fit the width. One Paint is shared by the drawing helpers, so their order
 * matters: the label background inherits progressColor from drawProgress.
 */
package com.vincent.loan.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.loan.util.NumberUtil;

import java.text.DecimalFormat;

public class PercentProgressBar extends View {
  private String label;
  /**
   * labelPercent and totalRange are recomputed on every draw from the current width and label.
   */
  private float progress, labelPercent, totalRange, textSize, barHeight, labelPadding;
  private int trackColor, progressColor, textColor;
  private boolean showIndicator;
  /**
   * State set by one helper, such as colour or alignment, carries into the next one and into later
   * frames.
   */
  private Paint paint = new Paint();

  public PercentProgressBar(Context context) {
    this(context, null);
  }

  public PercentProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PercentProgressBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentProgressBar);

    progress = mTypedArray.getFloat(7, 0f); //进度
    trackColor = mTypedArray.getColor(1, Color.parseColor("#E6E6E6")); //背景颜色
    progressColor = mTypedArray.getColor(8,  Color.GREEN); //进度条颜色
    textColor = mTypedArray.getColor(10, Color.WHITE);  //文字颜色
    textSize = mTypedArray.getDimensionPixelSize(11, 30);  //文字大小
    // Read as a plain float, so the bar height is raw pixels, not a dimension.
    barHeight = mTypedArray.getFloat(12, 10);  //进度条高度
    showIndicator = mTypedArray.getBoolean(0, true); //是否显示指示器

    // The label pill is 2*labelPadding tall, and labelPadding also pads the text on each side.
    // "#.#" keeps at most one decimal: 45.67 becomes "45.7%".
    labelPadding = barHeight * 2;
    //百分比,保留一位小数
    label = new DecimalFormat("#.#").format(progress) + "%";

    //参数校准
    if (progress < 0) {
      // Values outside 0 to 100 are clamped before any drawing.
      progress = 0;
    } else if (progress > 100) {
      progress = 100;
    }

    mTypedArray.recycle();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int paddingLeft = getPaddingLeft(); //左边距
    int paddingRight = getPaddingRight();//右边距
    int paddingTop = getPaddingTop(); //上边距
    int paddingBottom = getPaddingBottom(); //下边距

    int width = getWidth() - paddingLeft - paddingRight; //实际宽度
    // The next step turns height into half the content height, at least half of barHeight. That
    // half is the vertical centre line every helper draws about. Example: 50 px with no padding
    // gives 25.
    int height = getHeight() - paddingTop - paddingBottom; //实际高度

    //保持最少高度
    height = Math.max(height, (int) barHeight) / 2;

    //设定文本大小
    paint.setTextSize(textSize);
    //设置文本为粗体
    paint.setTypeface(Typeface.DEFAULT_BOLD);

    //根据进度显示百分比宽度占比
    float progressW = paint.measureText(label) + 2 * labelPadding;
    // Expresses the label's width in progress units, so the label fits in the width left over.
    // Example: width 500 and label width 100 give 10000/400 = 25, a total range of 125, and a full
    // bar that ends at 400 px, leaving 400 to 500 for the label. The width must exceed the label
    // width.
    labelPercent = progressW * 100 / (width - progressW);
    //总范围
    totalRange = 100 + labelPercent;

    if (!showIndicator) {
      // Without the label, 100 maps onto the full width.
      totalRange = 100;
    }

    //画背景
    drawTrack(canvas, width, height, paddingLeft, paddingTop);
    //画进度
    drawProgress(canvas, width, height, paddingLeft, paddingTop);
    if (showIndicator) {
      //画指示器背景
      drawLabelBackground(canvas, width, height, paddingLeft, paddingTop);
      //画百分比文字
      drawLabelText(canvas, width, height, paddingLeft, paddingTop);
    }
  }

  private void drawTrack(Canvas canvas, int width, int height, int paddingLeft, int paddingTop) {
    //设置背景颜色
    paint.setColor(trackColor);
    //设置抗锯齿
    paint.setAntiAlias(true);
    //画一个背景圆角矩形
    float left = 0 + paddingLeft;
    // The track spans the whole content width, barHeight tall and centred on the height line.
    float right = width + paddingLeft;
    float top = height - barHeight / 2 + paddingTop;
    float bottom = height + barHeight / 2 + paddingTop;
    RectF rectF = new RectF(left, top, right, bottom);
    //传递的就是圆角半径
    canvas.drawRoundRect(rectF, barHeight / 2, barHeight / 2, paint);
  }

  private void drawProgress(Canvas canvas, int width, int height, int paddingLeft, int paddingTop) {
    paint.setColor(progressColor);

    //画一个进度圆角矩形
    float left = 0 + paddingLeft;
    // Example: width 500, progress 40, total 125 ends the fill at 160 px.
    float right = width * progress / totalRange + paddingLeft;
    float top = height - barHeight / 2 + paddingTop;
    float bottom = height + barHeight / 2 + paddingTop;
    RectF rectF = new RectF(left, top, right, bottom);

    // Squares off the fill's right end, from the left corner radius to the right edge, so it meets
    // the label flush instead of ending in a rounded cap.
    if (showIndicator) {
      //如果开启了百分比则画一个全矩形
      canvas.drawRect(barHeight / 2 + paddingLeft, top, right, bottom, paint);
    }
    //画进度圆角矩形
    canvas.drawRoundRect(rectF, barHeight / 2, barHeight / 2, paint);
  }

  private void drawLabelBackground(Canvas canvas, int width, int height, int paddingLeft, int paddingTop) {
    //画一个进度圆角矩形
    float left = width * progress / totalRange + paddingLeft;
    float right = width * (progress + labelPercent) / totalRange + paddingLeft;
    float top = height - labelPadding + paddingTop;
    float bottom = height + labelPadding + paddingTop;
    RectF rectF = new RectF(left, top, right, bottom);

    //画进度圆角矩形
    canvas.drawRoundRect(rectF, labelPadding, labelPadding, paint);
  }

  private void drawLabelText(Canvas canvas, int width, int height, int paddingLeft, int paddingTop) {
    // Stroke width 0 draws the text as hairline glyphs rather than widening them.
    paint.setStrokeWidth(0);
    paint.setColor(textColor);
    paint.setTextAlign(Paint.Align.CENTER);

    //画百分比文字(百分比文字在进度位置)
    float x = width * (progress + labelPercent / 2) / totalRange + paddingLeft;
    // Puts the baseline about half a text height below the centre line, nudged up 4 px, so the
    // text looks vertically centred.
    float y = height + textSize / 2 - 4 + paddingTop;
    canvas.drawText(label, x, y, paint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Size in pixels used when the parent leaves it open, and the upper limit under AT_MOST.
    int desiredWidth = 500;
    int desiredHeight = 50;

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    int width;
    int height;

    //Measure Width
    if (widthMode == MeasureSpec.EXACTLY) {
      //Must be this size
      width = widthSize;
    } else if (widthMode == MeasureSpec.AT_MOST) {
      //Can't be bigger than...
      width = Math.min(desiredWidth, widthSize);
    } else {

      //Be whatever you want
      width = desiredWidth;
    }

    //Measure Height
    if (heightMode == MeasureSpec.EXACTLY) {
      //Must be this size
      height = heightSize;
    } else if (heightMode == MeasureSpec.AT_MOST) {
      //Can't be bigger than...
      height = Math.min(desiredHeight, heightSize);
    } else {
      //Be whatever you want
      height = desiredHeight;
    }

    //MUST CALL THIS
    setMeasuredDimension(width, height);
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    this.progress = progress;
    // The label is formatted from the raw value before clamping, while the fill is clamped.
    label = new DecimalFormat("#.#").format(progress) + "%";
    //参数校准
    if (progress < 0) {
      this.progress = 0;
    } else if (progress > 100) {
      this.progress = 100;
    }

    // postInvalidate lets this be called from threads other than the UI thread.
    postInvalidate();
  }

  @BindingAdapter("progressBarProgress")
  public static void bindProgress(View view, String progress) {
    PercentProgressBar progressBar = (PercentProgressBar) view;
    // The string is parsed through NumberUtil; the cast requires the bound view to be a
    // PercentProgressBar.
    progressBar.setProgress(NumberUtil.parseFloat(progress));
  }
}
