/*
 * View binding for a layout whose root is a FrameLayout. bind casts the given view and keeps it,
 * so a view of any other type throws ClassCastException; getRoot is all it offers, as no child
 * views are bound.
 */
package com.lansanex.yiboapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBetBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutBetBottomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBetBottomBinding bind(@NonNull View rootView) {
    return new LayoutBetBottomBinding((FrameLayout) rootView);
  }
}
