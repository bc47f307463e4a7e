/*
 * Holds one scroll entry: label text, an image given as a bitmap, a resource id or a URL, and a
 * land flag. Each constructor sets only the fields it takes, so the rest keep null, 0 or false to
 * mean not set.
 */
package com.vincent.loan.widget.horizontalScroll;

import android.graphics.Bitmap;

import com.vincent.loan.base.MyApplication;

public class ScrollItem {
  private String text;
  private Bitmap bitmap = null;
  private int resId = 0;
  private String url = null;
  private boolean land;

  public ScrollItem() {
  }

  /**
   * text is a string resource id, resolved through the application context when the item is built.
   */
  public ScrollItem(int text, int resId, String url, boolean isLAND) {
    this.text = MyApplication.getContext().getString(text);
    this.resId = resId;
    this.url = url;
    this.land = isLAND;
  }

  public ScrollItem(String text, int resId) {
    this.text = text;
    this.resId = resId;
  }

  public ScrollItem(String text, Bitmap bitmap) {
    this.text = text;
    this.bitmap = bitmap;
  }

  public ScrollItem(String text, String url) {
    this.text = text;
    this.url = url;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public int getResId() {
    return resId;
  }

  public void setResId(int resId) {
    this.resId = resId;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public boolean isLand() {
    return land;
  }

  public void setLand(boolean LAND) {
    land = LAND;
  }
}
