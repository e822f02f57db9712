package com.lansanex.yiboapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansanex.yiboapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void aMissingViewIsNamedByItsId() {
        FrameLayout popup = new FrameLayout(RuntimeEnvironment.getApplication());
        ImageView arrow = new ImageView(popup.getContext());
        arrow.setId(R.id.arrow);
        popup.addView(arrow);
        assertMissing("recycle_view", () -> ViewListPopupWindowBinding.bind(popup));
        assertMissing("icon", () -> ItemListPopupWindowBinding.bind(new LinearLayout(popup.getContext())));
    }

    static void assertMissing(String id, Runnable bind) {
        try {
            bind.run();
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.lansanex.yiboapp:id/" + id, e.getMessage());
        }
    }
}
