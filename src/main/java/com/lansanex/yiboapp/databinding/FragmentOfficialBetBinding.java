/*
 * Binds the views of the fragment_official_bet layout, whose root is a LinearLayout, to typed
 * final fields so callers can reach them without their own lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind finds each required child by id, wraps the three
 * included sub-layouts in their own binding classes, and only then calls the private constructor.
 * Every listed id must stay in the layout, or bind throws on the first one it cannot find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simon.view.RecycleEmptyView;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar;
import com.lansanex.yiboapp.view.RuleExpandFrameLayout;
import com.lansanex.yiboapp.view.XEditText;

public final class FragmentOfficialBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText beishuInput;

  @NonNull
  public final CustomTouzhuSeekBar customSeekbar;

  /**
   * Holds the binding of the included empty layout rather than a plain view, so that layout's
   * children are reached through its own typed fields.
   */
  @NonNull
  public final ListviewEmptyViewBinding empty;

  @NonNull
  public final RuleExpandFrameLayout flExpand;

  /**
   * Like empty, this is the binding object for an included layout, built from the view found under
   * include_layout_bet_bottom.
   */
  @NonNull
  public final LayoutBetBottomBinding includeLayoutBetBottom;

  @NonNull
  public final TextView jia;

  @NonNull
  public final TextView jian;

  @NonNull
  public final LinearLayout llBottomBet;

  @NonNull
  public final LinearLayout llMode;

  /**
   * Bound from R.id.llMode, while llMode is bound from R.id.ll_mode, so the two fields refer to
   * different views.
   */
  @NonNull
  public final LinearLayout llMode1;

  @NonNull
  public final LinearLayout llModeAndMultiple;

  @NonNull
  public final LinearLayout llMultiple;

  @NonNull
  public final TextView modeBtn;

  @NonNull
  public final TextView modle;

  @NonNull
  public final TextView multiple;

  @NonNull
  public final RecycleEmptyView recyclerView;

  /**
   * Binding for the include found under R.id.simpleBottom, built the same way as empty and
   * includeLayoutBetBottom.
   */
  @NonNull
  public final LayoutJiangjinBetSimpleBottomBinding simpleBottom;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private FragmentOfficialBetBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText beishuInput, @NonNull CustomTouzhuSeekBar customSeekbar,
      @NonNull ListviewEmptyViewBinding empty, @NonNull RuleExpandFrameLayout flExpand,
      @NonNull LayoutBetBottomBinding includeLayoutBetBottom, @NonNull TextView jia,
      @NonNull TextView jian, @NonNull LinearLayout llBottomBet, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llMode1, @NonNull LinearLayout llModeAndMultiple,
      @NonNull LinearLayout llMultiple, @NonNull TextView modeBtn, @NonNull TextView modle,
      @NonNull TextView multiple, @NonNull RecycleEmptyView recyclerView,
      @NonNull LayoutJiangjinBetSimpleBottomBinding simpleBottom) {
    this.rootView = rootView;
    this.beishuInput = beishuInput;
    this.customSeekbar = customSeekbar;
    this.empty = empty;
    this.flExpand = flExpand;
    this.includeLayoutBetBottom = includeLayoutBetBottom;
    this.jia = jia;
    this.jian = jian;
    this.llBottomBet = llBottomBet;
    this.llMode = llMode;
    this.llMode1 = llMode1;
    this.llModeAndMultiple = llModeAndMultiple;
    this.llMultiple = llMultiple;
    this.modeBtn = modeBtn;
    this.modle = modle;
    this.multiple = multiple;
    this.recyclerView = recyclerView;
    this.simpleBottom = simpleBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_official_bet, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialBetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. The success path returns from inside the block, so the lines after it run only when a
    // lookup fails.
    missingId: {
      id = R.id.beishu_input;
      XEditText beishuInput = ViewBindings.findChildViewById(rootView, id);
      if (beishuInput == null) {
        break missingId;
      }

      id = R.id.custom_seekbar;
      CustomTouzhuSeekBar customSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (customSeekbar == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The include's root view is passed to its own binding class so the field gives typed access
      // to the views inside it; the other two includes are handled the same way.
      ListviewEmptyViewBinding binding_empty = ListviewEmptyViewBinding.bind(empty);

      id = R.id.flExpand;
      RuleExpandFrameLayout flExpand = ViewBindings.findChildViewById(rootView, id);
      if (flExpand == null) {
        break missingId;
      }

      id = R.id.include_layout_bet_bottom;
      View includeLayoutBetBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutBetBottom == null) {
        break missingId;
      }
      LayoutBetBottomBinding binding_includeLayoutBetBottom = LayoutBetBottomBinding.bind(includeLayoutBetBottom);

      id = R.id.jia;
      TextView jia = ViewBindings.findChildViewById(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      TextView jian = ViewBindings.findChildViewById(rootView, id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.llBottomBet;
      LinearLayout llBottomBet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBet == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.llMode;
      // Same field-versus-id split noted on llMode1: this lookup uses R.id.llMode, not
      // R.id.ll_mode.
      LinearLayout llMode1 = ViewBindings.findChildViewById(rootView, id);
      if (llMode1 == null) {
        break missingId;
      }

      id = R.id.ll_mode_and_multiple;
      LinearLayout llModeAndMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llModeAndMultiple == null) {
        break missingId;
      }

      id = R.id.ll_multiple;
      LinearLayout llMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llMultiple == null) {
        break missingId;
      }

      id = R.id.mode_btn;
      TextView modeBtn = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn == null) {
        break missingId;
      }

      id = R.id.modle;
      TextView modle = ViewBindings.findChildViewById(rootView, id);
      if (modle == null) {
        break missingId;
      }

      id = R.id.multiple;
      TextView multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecycleEmptyView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleBottom;
      View simpleBottom = ViewBindings.findChildViewById(rootView, id);
      if (simpleBottom == null) {
        break missingId;
      }
      LayoutJiangjinBetSimpleBottomBinding binding_simpleBottom = LayoutJiangjinBetSimpleBottomBinding.bind(simpleBottom);

      // The cast assumes rootView is this layout's LinearLayout root; any other view type fails
      // with ClassCastException before a binding is built.
      return new FragmentOfficialBetBinding((LinearLayout) rootView, beishuInput, customSeekbar,
          binding_empty, flExpand, binding_includeLayoutBetBottom, jia, jian, llBottomBet, llMode,
          llMode1, llModeAndMultiple, llMultiple, modeBtn, modle, multiple, recyclerView,
          binding_simpleBottom);
    }
    // The full resource name has the form package:id/entry, for example "com.lansanex.yiboapp:id/jia"
    // when jia is missing. That names the entry to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
