package com.timehop.stickyheadersrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A list adapter that supplies headers
 */
public interface d_2<VH extends RecyclerView.ViewHolder> {

  /**
   * Returns the header id for the item at the given position; a negative id means no header.
   *
   * @param position the item position
   * @return the header id
   */
  long a(int position);

  /**
   * Creates a new ViewHolder for a header
   * @param parent the header's View parent
   * @return a view holder for the created view
   */
  VH a(ViewGroup parent);

  /**
   * Updates the header view to reflect the header data for the given position
   * @param viewHolder the header view holder
   * @param position the position of the list item in need of a header
   */
  void a(VH viewHolder, int position);

  /**
   * Returns the number of items in the list.
   */
  int a();
}
