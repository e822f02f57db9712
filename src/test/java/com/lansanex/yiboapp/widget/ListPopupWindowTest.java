package com.lansanex.yiboapp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.lansanex.yiboapp.R;

import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListPopupWindowTest {

    @Test
    public void showsUnderItsAnchorAndAnItemTapCallsItsOnClickThenDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.init(activity.getApplication());
        TextView anchor = new TextView(activity);
        anchor.setText("lottery");
        FrameLayout root = new FrameLayout(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(300, 60));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        int[] clicked = {-1};
        ListPopupWindowItem second = new ListPopupWindowItem("B", null, (position, item) -> {
            clicked[0] = position;
            return Unit.INSTANCE;
        });
        ListPopupWindow popup = new ListPopupWindow(anchor, Arrays.asList(
                new ListPopupWindowItem("A", null, (position, item) -> Unit.INSTANCE), second));
        popup.showAsDropDown();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals(View.VISIBLE, content.getVisibility());
        View arrow = content.findViewById(R.id.arrow);
        int[] anchorAt = new int[2];
        int[] arrowAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);
        arrow.getLocationOnScreen(arrowAt);
        assertEquals(anchorAt[0] + anchor.getWidth() / 2, arrowAt[0] + arrow.getWidth() / 2, 1);

        RecyclerView list = content.findViewById(R.id.recycle_view);
        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        assertFalse(popup.isShowing());
    }
}
