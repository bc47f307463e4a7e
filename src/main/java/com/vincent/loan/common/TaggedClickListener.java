package com.vincent.loan.common;

import android.view.View;

/**
 * Make sure each Listener has @setTag @getTag function
 */
public abstract class TaggedClickListener implements View.OnClickListener {
    /**
     * Extra payload carried with the listener. It stays null until setTag is called.
     */
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
