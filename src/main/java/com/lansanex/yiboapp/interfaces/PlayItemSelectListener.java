/*
 * Told about each ball or quick-pick tap in PlayPaneAdapter, with the tapped view, after the row's
 * model has changed.
 */
package com.lansanex.yiboapp.interfaces;

import android.view.View;

public interface PlayItemSelectListener {
    void onViewClick(View v);
}
