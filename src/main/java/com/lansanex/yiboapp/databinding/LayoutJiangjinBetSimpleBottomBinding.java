/*
 * View binding for a layout whose root is a LinearLayout. bind casts the given view and keeps it,
 * so a view of another type throws ClassCastException. No children are bound, so getRoot is the
 * only way to reach the layout's views.
 */
package com.lansanex.yiboapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutJiangjinBetSimpleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutJiangjinBetSimpleBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJiangjinBetSimpleBottomBinding bind(@NonNull View rootView) {
    return new LayoutJiangjinBetSimpleBottomBinding((LinearLayout) rootView);
  }
}
