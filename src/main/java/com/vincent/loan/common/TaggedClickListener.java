package com.vincent.loan.common;

import android.view.View;

/**
 * Make sure each Listener has @setItem @getTag function
 */
public abstract class TaggedClickListener implements View.OnClickListener {
    /**
     * Extra payload carried with the listener. It stays null until setItem is called.
     */
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setItem(Object tag) {
        this.tag = tag;
    }
}
