/*
 * Static data-binding adapters that map custom layout attributes onto Android views and the app's
 * own widgets, plus one layout manager factory. Generated binding code calls each annotated method
 * when its attribute value changes; the methods keep no state between calls. Several attributes
 * take small integer codes (decoration type, filter type, animation id) written in layout XML, and
 * a code with no case does nothing. The swipe adapter connects a BaseSwipeListener to a
 * SwipeToLoadLayout and its scrollable child, so that pull-to-refresh and reaching the bottom end
 * up in refreshData and loadMoreData.
 */
package com.vincent.loan.common.binding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.method.TextKeyListener;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.ScreenUtil;
import com.vincent.loan.common.BaseSwipeListener;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.NumberUtil;
import com.vincent.loan.util.PlaceholderHelper;
import com.vincent.loan.util.TypefaceUtil;
import com.vincent.loan.util.ValidateUtil;
import com.vincent.loan.widget.EditTextWithDrawable;
import com.vincent.loan.widget.LeftRightLayout;
import com.vincent.loan.widget.PlaceholderLayout;
import com.vincent.loan.widget.appbar.ToolBar;
import com.vincent.loan.widget.edittext.ClearEditText;
import com.vincent.loan.widget.recyclerview.DividerLine;

import java.net.URLDecoder;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class BindingAdapters {
    /**
     * False maps to GONE rather than INVISIBLE, so a hidden view also gives up its space in the
     * layout.
     */
    @BindingAdapter("visibility")
    public static void bindVisibility(View view, boolean visibility) {
        if (visibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * When editable, a key listener is restored only if none is set. An existing one, such as from
     * android:digits, is kept. The restored one is the plain text key listener. When
     * not editable, removing the key listener stops key input.
     */
    @BindingAdapter("editable")
    public static void bindEditable(EditText view, boolean editable) {
        if (editable) {
            if (view.getKeyListener() == null) {
                view.setKeyListener(TextKeyListener.getInstance());
            }
        } else {
            view.setKeyListener(null);
        }
    }

    /**
     * Only turning links on is handled; binding false leaves whatever movement method is already
     * set, so links stay clickable after a true-to-false change.
     */
    @BindingAdapter("movementMethod")
    public static void bindMovementMethod(TextView view, boolean enabled) {
        if (enabled) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * A null or empty value clears the error indicator, because TextView.setError treats null as
     * no error.
     */
    @BindingAdapter("textError")
    public static void bindTextError(TextView view, String textError) {
        view.setError(textError);
    }

    /**
     * Codes 0, 1 and 9 pass the same number to DividerLine, and only code 0 also sets a spacing of
     * 20. Any other code adds nothing. Each call adds a new decoration without removing earlier
     * ones, so rebinding the attribute stacks another divider.
     */
    @BindingAdapter("addItemDecoration")
    public static void bindItemDecoration(RecyclerView view, int type) {
        switch (type) {
            case 0:
                DividerLine dividerLine = new DividerLine(0);
                dividerLine.setSpacing(20);
                view.addItemDecoration(dividerLine);
                break;
            case 1:
                DividerLine dividerLineLast = new DividerLine(1);
                view.addItemDecoration(dividerLineLast);
                break;
            case 9:
                DividerLine dividerLineHeader = new DividerLine(9);
                view.addItemDecoration(dividerLineHeader);
                break;
        }
    }

    /**
     * With requireAll false, an unset float arrives as 0, which selects full screen width or the
     * current layout height. widthRatio is capped at 1. Example: screen width 1080, widthRatio
     * 0.5, aspectRatio 0.6 gives width 540 and height 324. With aspectRatio 0 the existing height
     * is kept, including the negative MATCH_PARENT or WRAP_CONTENT constants.
     */
    @BindingAdapter(value = {"widthRatio", "aspectRatio"}, requireAll = false)
    public static void bindAspectRatio(View view, float widthRatio, float aspectRatio) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        float width;
        if (widthRatio != 0) {
            if (widthRatio > 1) {
                widthRatio = 1;
            }
            width = ScreenUtil.getInstance(ActivityUtil.getContext(view)).getScreenWidth() * widthRatio;
        } else {
            width = ScreenUtil.getInstance(ActivityUtil.getContext(view)).getScreenWidth();
        }
        float height;
        if (aspectRatio != 0) {
            height = width * aspectRatio;
        } else {
            height = layoutParams.height;
        }
        // The casts truncate rather than round, so 1080 × 0.333 = 359.64 becomes 359 pixels.
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    /**
     * A null argument is skipped rather than applied, so an unset attribute leaves any listener
     * already on the view in place.
     */
    @BindingAdapter(value = {"leftListener", "topListener", "rightListener", "bottomListener"}, requireAll = false)
    public static void bindDrawableListeners(EditTextWithDrawable view, EditTextWithDrawable.LeftListener leftListener, EditTextWithDrawable.TopListener topListener, EditTextWithDrawable.RightListener rightListener, EditTextWithDrawable.BottomListener bottomListener) {
        if (leftListener != null) {
            view.setLeftListener(leftListener);
        }
        if (topListener != null) {
            view.setTopListener(topListener);
        }
        if (rightListener != null) {
            view.setRightListener(rightListener);
        }
        if (bottomListener != null) {
            view.setBottomListener(bottomListener);
        }
    }

    /**
     * Codes 0, 1, 5, 6 and 7 install an input filter, and on a ClearEditText they also call
     * setPaste(false). Codes 2, 3 and 4 instead attach a watcher variant and pass the watcher on,
     * which is null when that attribute is unset. Code 0 builds its decimal filter with the
     * arguments 8 and 2. Any other code leaves the field unchanged.
     */
    @BindingAdapter(value = {"filterType", "watcher"}, requireAll = false)
    public static void bindFilterType(EditText view, int filterType, TypefaceUtil.InputFilterListener watcher) {
        switch (filterType) {
            case 0:
                TypefaceUtil.setFilter(view, TypefaceUtil.createDecimalFilter(8, 2));
                if (view instanceof ClearEditText) {
                    ((ClearEditText) view).setPaste(false);
                }
                break;
            case 1:
                TypefaceUtil.setFilter(view, TypefaceUtil.createIntegerFilter());
                if (view instanceof ClearEditText) {
                    ((ClearEditText) view).setPaste(false);
                }
                break;
            case 2:
                TypefaceUtil.addWatcher(view, watcher);
                break;
            case 3:
                TypefaceUtil.addMoneyWatcher(view, watcher);
                break;
            case 4:
                TypefaceUtil.addPhoneWatcher(view, watcher);
                break;
            case 5:
                TypefaceUtil.setFilter(view, TypefaceUtil.createMoneyFilter());
                if (view instanceof ClearEditText) {
                    ((ClearEditText) view).setPaste(false);
                }
                break;
            case 6:
                TypefaceUtil.setFilter(view, TypefaceUtil.createPhoneFilter());
                if (view instanceof ClearEditText) {
                    ((ClearEditText) view).setPaste(false);
                }
                break;
            case 7:
                TypefaceUtil.setFilter(view, TypefaceUtil.createNameFilter());
                if (view instanceof ClearEditText) {
                    ((ClearEditText) view).setPaste(false);
                }
                break;
        }
    }

    /**
     * A null listener leaves the layout untouched. The order matters: header and footer views are
     * set, load-more is enabled, an automatic refresh is posted, a scroll hook is attached to the
     * first scrollable child, and then both listeners are registered. init runs last, so it sees
     * the layout fully configured.
     */
    @BindingAdapter(value = {"listener", "dontRefreshAuto"}, requireAll = false)
    public static void bindSwipeListener(final SwipeToLoadLayout layout, BaseSwipeListener listener, final boolean dontRefreshAuto) {
        if (listener != null) {
            LayoutInflater mInflater = (LayoutInflater) layout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout.setRefreshHeaderView(mInflater.inflate(R.layout.swipe_twitter_header, layout, false));
            layout.setLoadMoreFooterView(mInflater.inflate(R.layout.swipe_twitter_footer, layout, false));
            layout.setSwipeStyle(0);

            layout.setLoadMoreEnabled(true);
            // post runs the refresh after this method returns, when setOnRefreshListener has
            // already run, so setRefreshing(true) reaches refreshData. dontRefreshAuto true skips
            // this first refresh.
            layout.post(new Runnable() {
                @Override
                public void run() {
                    if (!dontRefreshAuto) {
                        layout.setRefreshing(true);
                    }
                }
            });

            // The child scan runs only when the layout has at least two children. It stops at the
            // first RecyclerView, ListView or ScrollView it finds, so at most one child gets a
            // scroll hook.
            if (layout.getChildCount() >= 2) {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View view = layout.getChildAt(i);
                    if (view instanceof RecyclerView) {
                        ((RecyclerView) view).setOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                // Load-more starts only once scrolling has settled and the list
                                // cannot move further down. A direction of 2 acts like 1, because
                                // ViewCompat checks only the sign (positive means downward).
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (!ViewCompat.canScrollVertically(recyclerView, 2)) {
                                        layout.setLoadingMore(true);
                                    }
                                }
                            }
                        });
                        break;
                    } else if (view instanceof ListView) {
                        ((ListView) view).setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView v, int scrollState) {
                                // The last visible item must be the last adapter item. For an
                                // empty list both sides are -1, so the check passes, and a list
                                // that cannot scroll then triggers load-more.
                                if (scrollState == SCROLL_STATE_IDLE && v.getLastVisiblePosition() == v.getCount() - 1) {
                                    if (!ViewCompat.canScrollVertically(v, 1)) {
                                        layout.setLoadingMore(true);
                                    }
                                }
                            }

                            @Override
                            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                            }
                        });
                        break;
                    } else if (view instanceof ScrollView) {
                        final ScrollView scrollView = (ScrollView) view;
                        // For a ScrollView the layout's own load-more gesture is turned off, which
                        // overrides the earlier setLoadMoreEnabled(true). Loading is then started
                        // only by the scroll-change check below.
                        layout.setLoadMoreEnabled(false);
                        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                            @Override
                            public void onScrollChanged() {
                                // Content height must be at most scrollY plus viewport
                                // height. Example: child 2000 and viewport 800 passes at scrollY
                                // 1200 but not at 1199.
                                if (scrollView.getChildAt(0).getHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
                                    if (!ViewCompat.canScrollVertically(scrollView, 1)) {
                                        layout.setLoadingMore(true);
                                    }
                                }
                            }
                        });
                        break;
                    }
                }
            }
            // The same object serves as both listeners, and BaseSwipeListener routes onLoadMore to
            // loadMoreData and onRefresh to refreshData.
            layout.setOnLoadMoreListener(listener);
            layout.setOnRefreshListener(listener);

            listener.init(layout);
        }
    }

    /**
     * The first binding sets the adapter. Later bindings swap it with
     * removeAndRecycleExistingViews set to true, so view holders from the old adapter are recycled
     * rather than reused by the new one.
     */
    @BindingAdapter("recyclerAdapter")
    public static void bindRecyclerAdapter(RecyclerView view, RecyclerView.Adapter adapter) {
        if (view.getAdapter() == null) {
            view.setAdapter(adapter);
        } else {
            view.swapAdapter(adapter, true);
        }
    }

    /**
     * Null or empty HTML returns early, so the WebView keeps showing the previous content. The
     * data is loaded with a null base URL and UTF-8 encoding.
     */
    @BindingAdapter("loadHtmlData")
    public static void bindHtmlData(WebView view, String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)) {
            return;
        }
        view.getSettings().setDefaultTextEncodingName("UTF-8");
        view.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
    }

    /**
     * Null is turned into an empty title, so clearing the bound value blanks the toolbar title.
     */
    @BindingAdapter("titleText")
    public static void bindTitleText(ToolBar toolBar, String titleText) {
        titleText = titleText == null ? "" : titleText;
        toolBar.setTitle(titleText);
    }

    /**
     * The value is passed on as item 0's color resource id, not as a resolved color.
     */
    @BindingAdapter("rightColor")
    public static void bindRightColor(ToolBar toolBar, int colorResId) {
        toolBar.setItemColor(0, colorResId);
    }

    /**
     * Null becomes an empty string here and in bindRightText, so an unset value blanks the text.
     */
    @BindingAdapter("leftTxt")
    public static void bindLeftText(LeftRightLayout view, String text) {
        text = (text == null ? "" : text);
        view.setLeftText(text);
    }

    @BindingAdapter("rightTxt")
    public static void bindRightText(LeftRightLayout view, String text) {
        text = (text == null ? "" : text);
        view.setRightText(text);
    }

    /**
     * This replaces the key listener with one that accepts only the listed characters. Because
     * that listener is not null, bindEditable(true) keeps it instead of restoring plain text
     * input.
     */
    @BindingAdapter("android:digits")
    public static void bindDigits(EditText editText, String digits) {
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * error defaults to ic_avatar. An empty url sets the default drawable, or else the error
     * drawable, without calling Glide. Otherwise the url is URL-decoded; a digits-only string such
     * as "123" is loaded as an Integer, which Glide treats as a resource id, and any other string
     * is loaded as a path or URL. A thumbnail at 0.1 scale loads first. Any exception is printed
     * and swallowed, which leaves the image unchanged.
     */
    @BindingAdapter(value = {"src", "defaultImage", "errorImage"}, requireAll = false)
    public static void bindImagePath(ImageView imageView, String url, Drawable defaultDrawable, Drawable error) {
        Context context = imageView.getRootView().getContext();
        try {
            System.gc();
            if (error == null) {
                error = ContextCompat.getDrawable(context, R.drawable.ic_avatar);
            }

            if (TextUtils.isEmpty(url)) {
                if (defaultDrawable != null) {
                    imageView.setImageDrawable(defaultDrawable);
                } else {
                    imageView.setImageDrawable(error);
                }
            } else {
                url = URLDecoder.decode(url);
                if (ValidateUtil.isNumeric(url)) {
                    if (defaultDrawable == null) {
                        Glide.with(context).load(Integer.valueOf(NumberUtil.toInt(url))).thumbnail(0.1f).error(error).into(imageView);
                    } else {
                        Glide.with(context).load(Integer.valueOf(NumberUtil.toInt(url))).thumbnail(0.1f).placeholder(defaultDrawable).error(error).into(imageView);
                    }
                } else {
                    if (defaultDrawable == null) {
                        Glide.with(context).load(url).thumbnail(0.1f).error(error).into(imageView);
                    } else {
                        Glide.with(context).load(url).thumbnail(0.1f).placeholder(defaultDrawable).error(error).into(imageView);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches set the same text color and background. Only the disabled branch drops
     * background alpha to 30 of 255, about 12%.
     */
    @BindingAdapter(value = {"enable"})
    public static void bindEnabledStyle(TextView textView, boolean enable) {
        if (enable) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
            textView.setBackgroundResource(R.color.colorPrimary);
            textView.getBackground().mutate().setAlpha(255);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
            textView.setBackgroundResource(R.color.colorPrimary);
            textView.getBackground().mutate().setAlpha(30);
        }
    }

    /**
     * The status is applied through PlaceholderHelper before the listener and content view are
     * set. The content view is set on every call, even when it is null.
     */
    @BindingAdapter(value = {"placeholderState", "placeholderListener", "placeholderContentView"}, requireAll = false)
    public static void bindPlaceholder(PlaceholderLayout layout, int placeholderState, PlaceholderLayout.PlaceholderListener listener, View contentView) {
        PlaceholderHelper.getInstance().applyStatus(layout, placeholderState);
        if (listener != null) {
            layout.setPlaceholderListener(listener);
        }
        layout.setContentView(contentView);
    }

    /**
     * Only id 1, the shake animation, is handled; other ids do nothing. Each rebind with 1
     * restarts the shake.
     */
    @BindingAdapter("animation")
    public static void bindAnimation(View view, int animationId) {
        switch (animationId) {
            case 1:
                Animation shakeAnim = AnimationUtils.loadAnimation(ActivityUtil.getContext(view),
                        R.anim.shake);
                view.startAnimation(shakeAnim);
                break;
        }
    }

    /**
     * Builds a vertical LinearLayoutManager whose canScrollVertically always returns false, so the
     * RecyclerView it manages does not scroll vertically by itself.
     */
    public static LayoutManagers.LayoutManagerFactory createLayoutManager() {
        return new LayoutManagers.LayoutManagerFactory() {

            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
            }
        };
    }

    /**
     * Showing enables the layout and sets the arrow icon. Hiding passes 0 as the arrow resource
     * and disables the layout.
     */
    @BindingAdapter("leftRightArrow")
    public static void bindArrowVisibility(LeftRightLayout leftRightLayout, boolean isShow) {
        if (isShow) {
            leftRightLayout.setEnabled(true);
            leftRightLayout.setArrowRightRes(R.drawable.ic_arrow_right);
        } else {
            leftRightLayout.setArrowRightRes(0);
            leftRightLayout.setEnabled(false);
        }
    }

    /**
     * The hint must already be set, since it is read back and rewrapped. The size is in dp because
     * the span's second argument is true, so 14 gives 14dp across the whole hint.
     */
    @BindingAdapter("hintSize")
    public static void bindHintSize(EditText editText, int hintSize) {
        String hint = editText.getHint().toString();
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(hintSize, true);
        ss.setSpan(ass, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(ss);
    }

    /**
     * This shares the src attribute with bindImagePath; data binding picks this one when the bound
     * expression is an int, and sets the resource directly without Glide.
     */
    @BindingAdapter("src")
    public static void bindImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Takes a resource id; passing 0 removes the background, as View.setBackgroundResource does.
     */
    @BindingAdapter("background")
    public static void bindBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
