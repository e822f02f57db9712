/*
 * A FrameLayout that shows or hides its rule menu child, sliding the menu in from the left, and
 * calls one listener when the menu's state changes. showLeftLayout holds that state, so a call
 * that repeats the current state only updates the handle.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.helper.ThemeHelper;

public class RuleExpandFrameLayout extends FrameLayout {
    /** Whether the rule menu is shown; the layout starts with it shown. */
    public boolean showLeftLayout = true;
    private View.OnClickListener listener;

    public RuleExpandFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /** Slides the menu in or out and shows or hides the handle; the listener hears only a change of the menu. */
    public void startAnimat(boolean show, boolean handleShown) {
        // This is set before the early return, so the handle updates even when the menu does not
        // change.
        findViewById(R.id.pull_img_layout).setVisibility(handleShown ? VISIBLE : GONE);
        if (show == showLeftLayout) {
            return;
        }
        showLeftLayout = show;
        View menu = findViewById(R.id.recyclerViewMenu);
        menu.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            // The menu starts one layout width to the left and animates into place; hiding has no
            // animation.
            menu.setTranslationX(-getWidth());
            menu.animate().translationX(0);
        }
        if (listener != null) {
            listener.onClick(this);
        }
    }

    public void refreshTheme() {
        ThemeHelper.tintThemeColor((ImageView) findViewById(R.id.pull_img_layout));
    }
}
