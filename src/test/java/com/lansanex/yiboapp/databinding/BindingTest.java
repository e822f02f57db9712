/*
 * Robolectric tests of the bet screen's generated binding. They check that every public field is
 * set and that bind() on a layout lacking a required view throws an error naming its id. They also
 * check that the seek bar and rule menu behave as they should inside that layout.
 */
package com.lansanex.yiboapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar;
import com.lansanex.yiboapp.view.RuleExpandFrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bindings, and the bet screen's own views as its layout holds them. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * This is a field initializer, so JUnit inflates a fresh binding for each test method.
     */
    private final FragmentOfficialBetBinding binding =
            FragmentOfficialBetBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

    @Test
    public void theBetScreenLayoutBindsEveryFieldAndAMissingViewIsNamedByItsId() throws IllegalAccessException {
        for (Field field : FragmentOfficialBetBinding.class.getFields()) {
            assertNotNull(field.getName(), field.get(binding));
        }
        FrameLayout popup = new FrameLayout(RuntimeEnvironment.getApplication());
        ImageView arrow = new ImageView(popup.getContext());
        arrow.setId(R.id.arrow);
        popup.addView(arrow);
        // The arrow is present, so the failure must name recycle_view.
        assertMissing("recycle_view", () -> ViewListPopupWindowBinding.bind(popup));
        // An empty layout lacks every view, so the message names the first id the binding checks.
        assertMissing("icon", () -> ItemListPopupWindowBinding.bind(new LinearLayout(popup.getContext())));
        assertMissing("beishu_input", () -> FragmentOfficialBetBinding.bind(new LinearLayout(popup.getContext())));
    }

    private static void assertMissing(String id, Runnable bind) {
        try {
            bind.run();
            // fail() throws AssertionError, which the catch does not take, so a bind that succeeds
            // fails the test.
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.lansanex.yiboapp:id/" + id, e.getMessage());
        }
    }

    @Test
    public void theBarRunsTheRebateFromZeroToRatebackAndLowersTheOdds() {
        CustomTouzhuSeekBar bar = binding.customSeekbar;
        bar.setupLogic(5, 200, 2);
        assertEquals(196, bar.getCurrentOdds(), 0.001);
        // A rebate of 4 over the rateback of 3 clamps to progress 30.
        bar.setupLogic(3, 200, 4);
        assertEquals(3, bar.getCurrentRateback(), 0.001);
    }

    @Test
    public void theRuleMenuListenerHearsOnlyAChange() {
        RuleExpandFrameLayout menu = binding.flExpand;
        int[] calls = {0};
        menu.setListener(v -> calls[0]++);
        // The menu starts shown, so showing it again is no change and the listener stays silent.
        menu.startAnimat(true, true);
        assertEquals(0, calls[0]);
        menu.startAnimat(false, false);
        // Hiding counts once; hiding again with the handle shown changes only the handle.
        menu.startAnimat(false, true);
        assertEquals(1, calls[0]);
    }
}
