package com.timehop.stickyheadersrecyclerview;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.d.b;

/**
 * Positions sticky headers and decides which items get one. Rects e and f are scratch space that
 * each call overwrites, so their contents only hold until the next d.a call.
 */
public class b_2 {

  private final d_2 a;
  private final com.timehop.stickyheadersrecyclerview.a.a_2 c;
  private final b b;
  private final com.timehop.stickyheadersrecyclerview.b.a_2 d;
  private final Rect e = new Rect();
  private final Rect f = new Rect();

  public b_2(d_2 adapter, com.timehop.stickyheadersrecyclerview.a.a_2 headerProvider,
      b orientationProvider, com.timehop.stickyheadersrecyclerview.b.a_2 dimensionCalculator) {
    this.a = adapter;
    this.c = headerProvider;
    this.b = orientationProvider;
    this.d = dimensionCalculator;
  }

  /**
   * True when the item's top (left when horizontal) is at or before the top (left) of e as filled
   * from this item, and the position has a non-negative header id. The position is not
   * range-checked here.
   */
  public boolean a(View itemView, int orientation, int position) {
    d.a(e, itemView);
    int offsetNeeded =
        (orientation == LinearLayoutManager.VERTICAL) ? itemView.getTop() : itemView.getLeft();
    int offsetTaken =
        (orientation == LinearLayoutManager.VERTICAL) ? e.top : e.left;
    return offsetNeeded <= offsetTaken && a.a(position) >= 0;
  }

  /**
   * Determines if a view should have a sticky header.
   * The view has a sticky header if it has a valid header id and either:
   * 1. It is the first element in the list (the last one for a reverse layout)
   * 2. Its header id is different from the previous position's id
   *
   * @param position The view's position in the adapter
   * @param isReverseLayout Whether the list is laid out in reverse
   * @return - true if the view should have a sticky header
   */
  public boolean a(int position, boolean isReverseLayout) {
    // Positions outside [0, count) never get a header, and the adapter is never asked about them.
    if (a(position)) {
      return false;
    }
    long headerId = a.a(position);
    if (headerId < 0) {
      return false;
    } else {
      // -1 means there is no previous header. It stays -1 when the neighbour is out of range, and
      // since headerId is at least 0 here, the ids then always differ.
      long previousHeaderId = -1;
      // The neighbour that comes before in display order is position + 1 in a reverse layout.
      int nextPosition = position + (isReverseLayout ? 1 : -1);
      if (!a(nextPosition)) {
        previousHeaderId = a.a(nextPosition);
      }
      return position == (isReverseLayout ? a.a() - 1 : 0)
          || headerId != previousHeaderId;
    }
  }

  private boolean a(int position) {
    return position < 0 || position >= a.a();
  }

  /**
   * Places the header at its default sticky spot first. Only when firstHeader is set and the next
   * header overlaps it is the header pushed back by the overlap.
   */
  public void a(Rect bounds, RecyclerView recyclerView, View header, View firstView,
      boolean firstHeader) {
    int orientation = b.a(recyclerView);
    // If there is a sticky header with its margin overlapping the next header's margin, then
    // instead of showing the sticky header fixed to the top of the RecyclerView, we translate it
    // so that it is fully visible above the next header.
    a(bounds, recyclerView, header, firstView, orientation);
    if (firstHeader && a(recyclerView, header)) {
      View viewAfterNextHeader = b(recyclerView, header);
      int firstViewUnderHeaderPosition = recyclerView.getChildAdapterPosition(viewAfterNextHeader);
      View secondHeader = c.a(recyclerView, firstViewUnderHeaderPosition);
      a(recyclerView, b.a(recyclerView), bounds, header, viewAfterNextHeader, secondHeader);
    }
  }

  /**
   * Gets the bounds for a given header.
   *
   * @param outRect The output object will contain the bounds of the header view
   * @param recyclerView The recyclerView containing the header views.
   * @param header The header whose bounds will be returned
   * @param firstView The first visible view from the list, used to position the header
   * @param orientation The list orientation
   */
  private void a(Rect outRect, RecyclerView recyclerView, View header, View firstView,
      int orientation) {
    // Vertical example: first view top 100, top margin 8, header height 40, e all zero, clip
    // padding 16: max(100-8-40, 16) = 52. After scrolling to top 20: max(-28, 16) = 16, so the
    // header sticks at the padding edge.
    int translationX;
    int translationY;

    // Ignore the left and top margins of the first view. If the view falls off the screen the
    // header will stick to the edge.
    int firstViewDecorationLeft = 0;
    int firstViewDecorationTop = 0;
    d.a(e, header);
    ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginLayoutParams =
          (ViewGroup.MarginLayoutParams) layoutParams;
      firstViewDecorationLeft = marginLayoutParams.leftMargin;
      firstViewDecorationTop = marginLayoutParams.topMargin;
    }

    if (orientation == LinearLayoutManager.VERTICAL) {
      // On the cross axis the header lines up with the first view's left edge, with its margin
      // removed.
      translationX = firstView.getLeft() - firstViewDecorationLeft + e.left;
      translationY = Math.max(
          firstView.getTop() - firstViewDecorationTop - header.getHeight() - e.bottom,
          a(recyclerView) + e.top);
    } else {
      translationY = firstView.getTop() - firstViewDecorationTop + e.top;
      translationX = Math.max(firstView.getLeft() - firstViewDecorationLeft - header.getWidth() -
              e.right, b(recyclerView) + e.left);
    }

    // Only the origin moves; the width and height are always the header's own.
    outRect.set(translationX, translationY, translationX + header.getWidth(),
        translationY + header.getHeight());
  }

  /**
   * A sticky header will be replaced by the next header when the next header's top is less than
   * the current header's bottom plus the top padding and its margins.
   *
   * @param recyclerView The {@link RecyclerView} containing the sticky header.
   * @param stickyHeader The {@link View} that is sticking to the top of the {@code RecyclerView}
   * @return A boolean that indicates if this sticky header has another header below and the two
   * are about to overlap.
   */
  private boolean a(RecyclerView recyclerView, View stickyHeader) {
    boolean isOverlapping = false;
    View nextHeaderView = b(recyclerView, stickyHeader);
    int position = recyclerView.getChildAdapterPosition(nextHeaderView);
    if (position != RecyclerView.NO_POSITION) {
      boolean isReverseLayout = b.b(recyclerView);
      // position > 0 keeps item 0 from being treated as the next header.
      if (position > 0 && a(position, isReverseLayout)) {
        View nextHeader = c.a(recyclerView, position);
        // This overwrites e and f, so bounds read from them earlier are lost.
        d.a(e, nextHeader);
        d.a(f, stickyHeader);
        if (b.a(recyclerView) == LinearLayoutManager.VERTICAL) {
          int topOfNextHeader =
              (nextHeaderView.getTop() - e.bottom - nextHeader.getHeight()
                  - e.top);
          // Top padding is added here whether or not clipToPadding is set.
          int bottomOfThisHeader = recyclerView.getPaddingTop() + stickyHeader.getBottom()
              + f.top + f.bottom;
          isOverlapping = topOfNextHeader < bottomOfThisHeader;
        } else {
          int leftOfNextHeader =
              (nextHeaderView.getLeft() - e.right - nextHeader.getWidth()
                  - e.left);
          int rightOfThisHeader = recyclerView.getPaddingLeft() + stickyHeader.getRight()
              + f.left + f.right;
          isOverlapping = leftOfNextHeader < rightOfThisHeader;
        }
      }
    }
    return isOverlapping;
  }

  /**
   * Shifts the sticky header back by the amount the next header pushes into it, so that the
   * sticky header ends right before the next header and its margins.
   */
  private void a(RecyclerView recyclerView, int orientation, Rect outRect,
      View stickyHeader, View viewAfterNextHeader, View nextHeader) {
    // Example: clip padding 16, f zero, item after next header at top 80, both headers 40 high:
    // 80-40-40-16 = -16, which is below 16, so top moves by -16.
    d.a(e, nextHeader);
    d.a(f, stickyHeader);
    if (orientation == LinearLayoutManager.VERTICAL) {
      int clipTopPadding = a(recyclerView)
          + f.top + f.bottom;
      int nextHeaderTop = viewAfterNextHeader.getTop() - nextHeader.getHeight()
          - e.bottom - e.top - stickyHeader.getHeight() - clipTopPadding;
      if (nextHeaderTop < clipTopPadding) {
        outRect.top += nextHeaderTop;
      }
    } else {
      int clipLeftPadding = b(recyclerView)
          + f.left + f.right;
      int nextHeaderLeft = viewAfterNextHeader.getLeft() - nextHeader.getWidth()
          - e.right - e.left - stickyHeader.getWidth() - clipLeftPadding;
      if (nextHeaderLeft < clipLeftPadding) {
        outRect.left += nextHeaderLeft;
      }
    }
  }

  /**
   * Finds the first child view that is not covered by the given sticky header.
   *
   * @param parent The {@link RecyclerView}
   * @param stickyHeader The sticky header
   * @return The first child not under the sticky header, or null if there is none.
   */
  private View b(RecyclerView parent, View stickyHeader) {
    // The scan starts at the last child in a reverse layout, otherwise at the first. The loop
    // bounds keep i within [0, childCount-1], and it yields null when there are no children or all
    // are covered.
    boolean isReverseLayout = b.b(parent);
    int step = isReverseLayout ? -1 : 1;
    int from = isReverseLayout ? parent.getChildCount() - 1 : 0;
    for (int i = from; i >= 0 && i <= parent.getChildCount() - 1; i += step) {
      View child = parent.getChildAt(i);
      if (!a(parent, child, stickyHeader, b.a(parent))) {
        return child;
      }
    }
    return null;
  }

  private boolean a(RecyclerView parent, View item, View stickyHeader,
      int orientation) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item.getLayoutParams();
    d.a(e, stickyHeader);
    int itemPosition = parent.getChildAdapterPosition(item);
    // Items with no adapter position count as not covered.
    if (itemPosition == RecyclerView.NO_POSITION) {
      return false;
    }
    // This is an identity check: only items whose header is this exact view can be covered by it.
    if (c.a(parent, itemPosition) != stickyHeader) {
      return false;
    }
    if (orientation == LinearLayoutManager.VERTICAL) {
      int itemTop = item.getTop() - params.topMargin;
      int stickyHeaderBottom =
          stickyHeader.getBottom() + e.bottom + e.top;
      // Strictly greater, so an item whose top equals the header's bottom still counts as covered.
      if (itemTop > stickyHeaderBottom) {
        return false;
      }
    } else {
      int itemLeft = item.getLeft() - params.leftMargin;
      int stickyHeaderRight =
          stickyHeader.getRight() + e.right + e.left;
      if (itemLeft > stickyHeaderRight) {
        return false;
      }
    }
    return true;
  }

  /**
   * Top padding counts only with clipToPadding. Otherwise content may draw into the padding, and
   * the header sticks at 0.
   */
  private int a(RecyclerView parent) {
    return (parent.getLayoutManager().getClipToPadding())
        ? parent.getPaddingTop() : 0;
  }

  private int b(RecyclerView parent) {
    return (parent.getLayoutManager().getClipToPadding())
        ? parent.getPaddingLeft() : 0;
  }
}
