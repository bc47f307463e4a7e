/*
 * Lays out a horizontally scrolling row of items, each with an image loaded through Glide and a
 * name. Each item is screen width divided by columnCount, so columnCount items fill one screen and
 * any more scroll. The two constructors that take attributes read the styled attributes and build
 * the inner LinearLayout. onFinishInflate attaches that layout once the view has been inflated.
 * setData rebuilds the children, and each child's click reports its list index to the listener.
 */
package com.vincent.loan.widget.horizontalScroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rd.zhangdb.R;
import com.vincent.loan.ui.home.dataModel.receive.QuickChannelRec;
import com.vincent.loan.util.DensityUtil;

import java.util.List;

public class MyHorizontalScroll extends HorizontalScrollView {

  private Context context;
  private int columnCount;    //可显示最大数量
  private int itemPadding;    //子项距离
  private int textColor;
  private float textSize;
  private int itemWidth;
  private int itemHeight;
  private LinearLayout container;
  /**
   * Keeps the last list passed to setData.
   */
  private List<QuickChannelRec> items;

  //回调接口
  private OnItemClickListener itemClickListener;

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public MyHorizontalScroll(Context context) {
    super(context);
  }

  public MyHorizontalScroll(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public MyHorizontalScroll(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    this.context = context;

    TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.MyHorizontalScroll);
    // Attributes are read by position in the styleable array. columnCount defaults to 1 and must
    // be positive, because it divides the screen width below.
    columnCount = mTypeArray.getInteger(0, 1);
    itemPadding = mTypeArray.getDimensionPixelOffset(1, 0);
    textColor = mTypeArray.getColor(2, getContext().getResources().getColor(R.color.text_color_262626));
    textSize = mTypeArray.getDimension(3, 13);
    mTypeArray.recycle();
    // The dimension comes back in pixels, with 13 as the default, and is converted to sp here.
    textSize = DensityUtil.pxToSp(context, textSize);

    container = new LinearLayout(context);
    container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    container.setOrientation(LinearLayout.HORIZONTAL);
    // Fading edges are switched off on the inner row.
    container.setFadingEdgeLength(0);

    int[] size = getScreenSize(context);
    // Example: a 1080 px wide screen with columnCount 4 gives items 270 px wide.
    itemWidth = size[0] / columnCount;

    itemHeight = this.context.getResources().getDimensionPixelSize(R.dimen.x60);
  }

  private void addItem(final QuickChannelRec bean, final int position) {
    // Inflated without a parent, so the layout params are set explicitly on the next line.
    View childLayout = LayoutInflater.from(context).inflate(R.layout.home_horizontal_scroll_item, null);
    childLayout.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
    ImageView imageView = (ImageView) childLayout.findViewById(R.id.img);
    TextView textView = (TextView) childLayout.findViewById(R.id.text);

    // Glide loads the picture into the image view without blocking.
    Glide.with(context)
        .load(bean.getPicture())
        .into(imageView);
    textView.setText(bean.getName());

    // position is captured when the item is built; setData must run again if the list order
    // changes.
    childLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener != null) {
          itemClickListener.onItemClick(position);
        }
      }
    });
    container.addView(childLayout);
  }

  public void setData(List<QuickChannelRec> list) {
    this.items = list;
    // Removes the old children so repeated calls replace the row instead of adding to it.
    container.removeAllViews();
    for (QuickChannelRec bean : list) {
      // indexOf returns the first equal element, so entries equal under equals all report the
      // first one's index.
      addItem(bean, list.indexOf(bean));
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // HorizontalScrollView takes only one child, so the XML layout must declare no children of its
    // own.
    addView(container);
  }

  /**
   * Returns {width, height} in pixels of the default display.
   */
  public int[] getScreenSize(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
  }

  public interface OnItemClickListener {
    /**
     * 子项点击监听
     */
    void onItemClick(int position);
  }
}
