/*
 * View binding whose root is an EmptyListView. bind casts the given view and keeps it, so it must
 * be handed exactly that view type or ClassCastException follows. No child views are bound;
 * getRoot returns the root as its own type.
 */
package com.lansanex.yiboapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.view.EmptyListView;

public final class ListviewEmptyViewBinding implements ViewBinding {
  @NonNull
  private final EmptyListView rootView;

  private ListviewEmptyViewBinding(@NonNull EmptyListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmptyListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyViewBinding bind(@NonNull View rootView) {
    return new ListviewEmptyViewBinding((EmptyListView) rootView);
  }
}
