/*
 * Binds the view_list_popup_window layout, a FrameLayout holding an arrow ImageView and a
 * RecyclerView, to typed fields. inflate builds the tree and hands it to bind. bind finds both
 * children by id and either throws, naming the first one missing, or creates the binding. Only
 * bind calls the private constructor, so each binding it returns has both fields set.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView recycleView;

  private ViewListPopupWindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the FrameLayout root instead of the parent, while
    // a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.view_list_popup_window, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListPopupWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // If arrow is missing the break happens before recycle_view is checked, so only the first
    // absent id is ever reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's FrameLayout root; any other view type throws
      // ClassCastException.
      return new ViewListPopupWindowBinding((FrameLayout) rootView, arrow, recycleView);
    }
    // Reached only after a break, with id holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
