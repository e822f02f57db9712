/*
 * Robolectric tests that launch BetActivity on a 600 by 1400 dp screen against a local GameServer
 * and drive the bet fragment through its views. Server answers land on the main looper, so await
 * idles that looper and sleeps in turns until a condition holds. Helpers reach views by id inside
 * the fragment's view, and reach balls by row and position in the pane. The tests then read texts,
 * the latest toast, played sounds and the server's balance.
 */
package com.lansanex.yiboapp.ui.bet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar;

import gameserver.GameServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each job of the bet screen, through the launcher and the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1400dp")
public class BetActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private GameServer server;
    private ActivityController<BetActivity> controller;
    private OfficialBetFragment fragment;

    @Before
    public void startServer() throws Exception {
        // The server listens on the port of server_url, so the app's requests reach it.
        server = new GameServer(Uri.parse(app.getString(R.string.server_url)).getPort());
        server.start();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        server.stop();
        // Sticky events stay on the process-wide default bus, so they are cleared to keep one
        // test's state out of the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void start() {
        controller = Robolectric.buildActivity(BetActivity.class).setup();
        await(() -> {
            // The fragment is looked up inside the wait, so the condition also covers the fragment
            // not yet being attached.
            fragment = (OfficialBetFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
            // Ready once the rows, the 1000 balance and hot counts summing to the 30 draws have
            // all arrived.
            return fragment != null && pane().getChildCount() > 0 && text(R.id.txtBetMoney).contains("1000") && figures() == 30;
        });
    }

    /** Waits for the game server's answers, which arrive on the main looper. */
    private static void await(BooleanSupplier done) {
        // Each of up to 500 rounds runs the looper tasks due within 10 ms, then sleeps 10 ms of
        // real time for the server.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more so that a condition met on the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private RecyclerView pane() {
        return view(R.id.recyclerView);
    }

    private GridLayout row(int row) {
        return pane().getChildAt(row).findViewById(R.id.balls);
    }

    private TextView ball(int row, int i) {
        return row(row).getChildAt(i).findViewById(R.id.ball);
    }

    /** The figures under the balls of the first row, added up: hot counts add up to the 30 draws. */
    private int figures() {
        int sum = 0;
        for (int i = 0; i < row(0).getChildCount(); i++) {
            sum += Integer.parseInt(((TextView) row(0).getChildAt(i).findViewById(R.id.figure)).getText().toString());
        }
        return sum;
    }

    private void tap(int row, int ball) {
        click(ball(row, ball));
    }

    private void tapOneInEachRow() {
        // Picks ball 1 of each of the five rows, which makes one note on the first lottery's rule.
        for (int row = 0; row < 5; row++) {
            tap(row, 1);
        }
    }

    private static void click(View view) {
        view.performClick();
        // Runs 20 ms of looper work, so what the click posted is done before the next check.
        idle(20);
    }

    private void click(int id) {
        click(view(id));
    }

    private void type(String multiple) {
        ((TextView) view(R.id.beishu_input)).setText(multiple);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void awaitToast(String expected) {
        // Polls because some toasts follow a server answer; an older toast with other text keeps
        // it waiting.
        await(() -> ShadowToast.getLatestToast() != null && toast().equals(expected));
    }

    /** Through the lottery popup, which shows its arrow under the middle of lot_name, moved right. */
    private void switchLottery(int position, String name) {
        // Moving lot_name 20 px to the right checks that the arrow follows the view's drawn
        // position.
        view(R.id.lot_name).setTranslationX(20);
        click(R.id.lot_name);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View arrow = popup.getContentView().findViewById(R.id.arrow);
        int[] at = new int[2];
        arrow.getLocationOnScreen(at);
        // The arrow's centre must sit at 20 plus half of lot_name's width, within 1 px.
        assertEquals(20 + view(R.id.lot_name).getWidth() / 2, at[0] + arrow.getWidth() / 2, 1);
        click(((RecyclerView) popup.getContentView().findViewById(R.id.recycle_view)).getChildAt(position));
        assertFalse(popup.isShowing());
        // Waits for the new name and for a redrawn pane of at most one row with its ball grid.
        await(() -> text(R.id.lot_name).equals(name) && pane().getAdapter().getItemCount() <= 1 && row(0) != null);
    }

    private void chooseRule(int position) {
        click(((RecyclerView) view(R.id.recyclerViewMenu)).getChildAt(position));
    }

    private boolean played(int sound) {
        // Reads the fragment's private buttonPool field by reflection, so that field's name must
        // stay.
        return shadowOf((SoundPool) ReflectionHelpers.getField(fragment, "buttonPool")).wasResourcePlayed(sound);
    }

    @Test
    public void startShowsTheFirstLotteryItsRuleItsBallsAndTheBalance() {
        start();
        assertEquals("重庆时时彩", text(R.id.lot_name));
        assertEquals(1, ((RecyclerView) view(R.id.recyclerViewMenu)).getAdapter().getItemCount());
        assertEquals(5, pane().getAdapter().getItemCount());
        assertEquals(10, row(4).getChildCount());
        assertEquals("余额：1000.00元", text(R.id.txtBetMoney));
    }

    @Test
    public void theLotteryMenuSwitchesTheLotteryAndItsRuleMenuShowsTogglesAndRedrawsThePane() {
        start();
        assertEquals(View.VISIBLE, pane().getChildAt(0).findViewById(R.id.quick_bar).getVisibility());
        switchLottery(1, "广东11选5");
        fragment.updatePlayRules(null);
        assertEquals(4, ((RecyclerView) view(R.id.recyclerViewMenu)).getAdapter().getItemCount());
        assertEquals(11, row(0).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.recyclerViewMenu).getVisibility());
        // The new lottery's row hides the quick-pick bar that the first lottery showed.
        assertEquals(View.GONE, pane().getChildAt(0).findViewById(R.id.quick_bar).getVisibility());
        // The handle toggles the menu: this click hides it and the next shows it again before a
        // rule is chosen.
        click(R.id.pull_img_layout);
        assertEquals(View.GONE, view(R.id.recyclerViewMenu).getVisibility());
        click(R.id.pull_img_layout);
        chooseRule(1);
        assertEquals("03", ball(0, 0).getText().toString());
        chooseRule(3);
        // Choosing the fourth rule hides the pane, and the empty view shows the not-yet-supported
        // message.
        assertEquals(View.GONE, pane().getVisibility());
        assertEquals("暂未支持,敬请期待", text(R.id.empty_text));
    }

    @Test
    public void tappingBallsTogglesThemPlaysTheSoundAndComputesTheBottom() {
        start();
        tap(0, 1);
        assertTrue(ball(0, 1).isSelected());
        tapOneInEachRow();
        // tapOneInEachRow taps ball 1 of row 0 a second time, which unpicks it.
        assertFalse(ball(0, 1).isSelected());
        tap(0, 3);
        // This is the fourth quick-pick button of row 1.
        click(((ViewGroup) pane().getChildAt(1).findViewById(R.id.quick_bar)).getChildAt(3));
        // Row 0 keeps ball 3 and rows 2 to 4 keep one ball each, while the button picks five in
        // row 1: 1*5*1*1*1 = 5 notes at 2 yuan, which is 10.00.
        assertEquals("共5注，10.00元，奖金90000.000元", text(R.id.touzhu_money_txt));
        assertTrue(played(R.raw.button_click));
    }

    @Test
    public void theMultipleStepsNeverBelowOneAndBadInputToasts() {
        start();
        tapOneInEachRow();
        // Two presses raise the multiple from 1 to 3: one note at 2 yuan gives 6.00, and the prize
        // of 90000 becomes 270000.
        click(R.id.jia);
        click(R.id.jia);
        assertEquals("共1注，6.00元，奖金270000.000元", text(R.id.touzhu_money_txt));
        type("1");
        click(R.id.jian);
        assertEquals("1", text(R.id.beishu_input));
        type("");
        click(R.id.jia);
        // With the box empty, jia toasts a prompt asking for the multiple.
        assertEquals("请输入倍数", toast());
        type("0");
        // Typing 0 toasts without any click and resets the box to 1.
        assertEquals("请输入正确的倍数，已改为1倍", toast());
        assertEquals("1", text(R.id.beishu_input));
    }

    private void chooseMode(int position) {
        click(R.id.llMode);
        // The sheet is the first child of the latest dialog's content; its second child, after the
        // title, is the list.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) sheet.getChildAt(1)).performItemClick(null, position, position);
    }

    @Test
    public void theBarLowersTheOddsThenThePrizeAndItemRulesTakeThePickedItemsOdds() {
        start();
        tapOneInEachRow();
        CustomTouzhuSeekBar bar = view(R.id.custom_seekbar);
        // Progress 50 is a rebate of 5, so odds of 90000 become 90000*95/100 = 85500.
        bar.setProgress(50);
        assertEquals(85500, bar.getCurrentOdds(), 0.01);
        idle(100);
        // The prize still shows 90000 after 100 ms and shows 85500 after 250 ms, so the bottom
        // follows the bar only after a delay.
        assertTrue(text(R.id.touzhu_money_txt).endsWith("奖金90000.000元"));
        idle(150);
        assertTrue(text(R.id.touzhu_money_txt).endsWith("奖金85500.000元"));
        switchLottery(1, "广东11选5");
        chooseRule(1);
        tap(0, 3);
        // On the item rule, the bar takes the picked ball's odds, 4.16.
        assertEquals(4.16, bar.getCurrentOdds(), 0.001);
    }

    @Test
    public void aMoneyModeScalesTheBottomAndATakenBetToastsResetsItAndReloadsTheBalance() {
        start();
        tapOneInEachRow();
        // The second mode is 角, a tenth of 元: one note costs 0.20 and the prize is 9000.
        chooseMode(1);
        assertEquals("角", text(R.id.mode_btn));
        assertEquals("共1注，0.20元，奖金9000.000元", text(R.id.touzhu_money_txt));
        click(R.id.confirm);
        awaitToast("下注成功");
        await(() -> text(R.id.txtBetMoney).equals("余额：999.80元"));
        // After a taken bet, the mode returns to 元 and the picks clear.
        assertEquals("元", text(R.id.mode_btn));
        assertFalse(ball(0, 1).isSelected());
    }

    @Test
    public void aBetWithNothingPickedOverTheBalanceOrOnAClosedLotteryIsRefused() {
        start();
        click(R.id.confirm);
        assertEquals("请先选择号码", toast());
        tapOneInEachRow();
        // A multiple of 1000 makes one note cost 2000, which is over the 1000 balance.
        type("1000");
        click(R.id.confirm);
        awaitToast("余额不足");
        // The refusal cleared the picks, so confirm asks for numbers again.
        click(R.id.confirm);
        assertEquals("请先选择号码", toast());
        switchLottery(2, "江苏快三");
        tap(0, 0);
        click(R.id.confirm);
        // The third lottery is not open, so confirm toasts that betting has not started; the
        // server's balance is untouched throughout.
        assertEquals("当前尚未开盘", toast());
        assertEquals("1000.00", server.balance.toPlainString());
    }

    @Test
    public void resetClearsBallsMultipleAndOrdersButNotWhileClosed() {
        start();
        tapOneInEachRow();
        click(R.id.jia);
        click(R.id.clear_jixuan);
        assertFalse(ball(0, 1).isSelected());
        assertEquals("1", text(R.id.beishu_input));
        assertTrue(text(R.id.touzhu_money_txt).startsWith("共0注，0元"));
        switchLottery(2, "江苏快三");
        tap(0, 0);
        click(R.id.clear_jixuan);
        // On the closed lottery, reset leaves the picked ball as it is.
        assertTrue(ball(0, 0).isSelected());
    }

    @Test
    public void randomBetPicksThatManyBallsInEachRow() {
        start();
        fragment.randomBet(2);
        // Two balls in each of five rows give 2^5 = 32 notes, which is 64.00 at 2 yuan each.
        assertTrue(text(R.id.touzhu_money_txt).startsWith("共32注，64.00元"));
    }

    @Test
    public void theFiguresSwitchFromHotCountsToMissCounts() {
        start();
        // false switches the figures to miss counts, whose sum is not 30; idle(0) runs the redraw
        // that is already due.
        fragment.updateListViewWhenColdHotLossSwitch(false);
        idle(0);
        assertNotEquals(30, figures());
        fragment.updateListViewWhenColdHotLossSwitch(true);
        idle(0);
        assertEquals(30, figures());
    }

    @Test
    public void theSimpleThemeUsesItsBottomAndTheConfigsRowsThenRetintsAndSwitchesTheSound() {
        // Written before start so the fragment reads the simple theme when created; commit writes
        // synchronously.
        app.getSharedPreferences("yibo_preference", Context.MODE_PRIVATE).edit().putString("theme", "simple").commit();
        // Set on the server before start, so the config the app loads hides the multiple row on
        // the simple page.
        server.config.put("show_beishu_simple_betpage", "off");
        start();
        assertEquals(View.VISIBLE, view(R.id.simpleBottom).getVisibility());
        assertEquals(View.GONE, view(R.id.include_layout_bet_bottom).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_mode).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_multiple).getVisibility());
        fragment.switchVolume(1);
        tapOneInEachRow();
        assertEquals("共1注，2.00元", text(R.id.txtZhuShu));
        assertTrue(played(R.raw.button_ding));
        fragment.refreshTheme();
        // PorterDuffColorFilter compares colour and mode for equality.
        assertEquals(new PorterDuffColorFilter(app.getColor(R.color.theme_simple), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) view(R.id.pull_img_layout)).getColorFilter());
    }
}
