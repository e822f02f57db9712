/*
 * A LinearLayout that sets its message and shows or hides its retry view, finding both by id among
 * its children.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansanex.yiboapp.R;

public class EmptyListView extends LinearLayout {
    public EmptyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Without that child, findViewById returns null and the call throws NullPointerException.
     */
    public void setShowText(String text) {
        ((TextView) findViewById(R.id.empty_text)).setText(text);
    }

    public void toggleRetry(boolean show) {
        findViewById(R.id.retry).setVisibility(show ? VISIBLE : GONE);
    }
}
