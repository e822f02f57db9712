/*
 * Turns the selected rule of a lottery into rows of balls, with hot and miss counts from recent
 * draws, and works out the bet totals from mode, multiple and odds. setCpBianHao fetches draws for
 * a lottery. onPlayRuleSelected sets the rule, rebuilds the rows and the seekbar, and clears the
 * orders. calcOrders is filled by randomBet or from outside, summed by updataBottom and sent by
 * onPlayTouzhu. balls is the same list handed to the view, so picks made in the adapter are seen
 * here. setView must come before any method that reaches the view.
 */
package com.lansanex.yiboapp.ui.bet;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.entify.BallonRules;
import com.lansanex.yiboapp.entify.OrderDataInfo;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.eventbus.ResetYuanjfMode;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.TouZhuHelper;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class JiangJinPresenter {
    /**
     * The index of each character is the power of ten that chooseMode divides by.
     */
    private static final String MODES = "元角分";

    private final Context context;
    private final Gson gson = new Gson();
    private JiangJinContract.View view;
    /**
     * Only 元 until getModeArrayWithConfig runs; chooseMode looks positions up in this array.
     */
    private String[] modeArray = {"元"};
    /**
     * Multiplies both prize and money: 1, 0.1 or 0.01.
     */
    private BigDecimal modeFactor = BigDecimal.ONE;
    private List<PeilvWebResult> peilvs = new ArrayList<>();
    /**
     * Results of recent draws, each "n,n,n", with the newest at index 0.
     */
    private List<String> draws = new ArrayList<>();
    /**
     * Lottery code of the latest draws request; answers for any other code are ignored.
     */
    private String drawsOf;
    /**
     * Rows of the current rule, shared with the view and the pane adapter.
     */
    private List<BallonRules> balls = new ArrayList<>();

    public boolean showSwitchlayout;
    public int currentVolume = R.raw.button_click;
    public String cpCode;
    public String selectRuleCode;
    /** The odds of the current rule, or of the picked item; null when the rule has none. */
    public String peilv;
    public int selectedBeishu = 1;
    public final List<OrderDataInfo> calcOrders = new ArrayList<>();

    public JiangJinPresenter(Context context, boolean isSimple) {
        this.context = context;
    }

    public void setView(JiangJinContract.View view) {
        this.view = view;
    }

    public void setCpBianHao(String cpBianHao) {
        if (cpBianHao == null) {
            return;
        }
        drawsOf = cpBianHao;
        // Draws are emptied at once, so rows built before the answer arrives show hot 0 and miss
        // 0.
        draws = new ArrayList<>();
        UsualMethod.request(context, "draws?lotCode=" + cpBianHao, null, json -> {
            // A late answer for a lottery left since is dropped.
            if (json != null && cpBianHao.equals(drawsOf)) {
                draws = gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
                // Before its first rule is selected, the pane still shows the last lottery's rule.
                if (cpBianHao.equals(cpCode)) {
                    // The rows on screen are recounted in place and pushed again.
                    countHotMiss(selectRuleCode, balls, draws);
                    view.upDateBall(balls);
                }
            }
        });
    }

    public void onPlayRuleSelected(String cupCode, String cupName, String playCode, String playName, String ruleCode, String peilv, String rebate, boolean isFirstMatch) {
        cpCode = cupCode;
        selectRuleCode = ruleCode;
        // Orders made under the previous rule are dropped.
        clearCalcOrders();
        // A null rebate counts as 0.
        setSeekbar(peilv, rebate == null ? 0 : Float.parseFloat(rebate));
        view.upDateBall(calcPaneMessageByPlayRule());
    }

    /** No rows for a rule without a pane. */
    public List<BallonRules> calcPaneMessageByPlayRule() {
        balls = new ArrayList<>();
        // A null rule goes to the default case and gives no rows.
        switch (selectRuleCode == null ? "" : selectRuleCode) {
            case "wxzxfs":
                for (String row : new String[]{"万位", "千位", "百位", "十位", "个位"}) {
                    // One row for each digit place, 0 to 9; the row index is also the position in
                    // the draw that winners reads.
                    balls.add(new BallonRules(row, 1, labels(0, 9, "%d")));
                }
                break;
            case "rx2":
                // Two-digit labels 01 to 11, which must match the text of drawn numbers, as
                // winners compares strings.
                balls.add(new BallonRules("任选二", 2, labels(1, 11, "%02d")));
                break;
            case "qwxczw":
                // Labels 03 to 09, two digits, as winners formats the middle number.
                balls.add(new BallonRules("猜中位", 1, labels(3, 9, "%02d")));
                break;
            case "qwxdds":
                // These labels use the same pattern winners builds: the draw 1,2,3,4,5 has three
                // odd numbers and gives "3单2双".
                balls.add(new BallonRules("定单双", 1, "5单0双", "4单1双", "3单2双", "2单3双", "1单4双", "0单5双"));
                break;
            case "k3hz2":
                // Sums from 3 to 18.
                balls.add(new BallonRules("和值", 1, labels(3, 18, "%d")));
                break;
            default:
                break;
        }
        // Fresh rows are counted against whatever draws are held now.
        countHotMiss(selectRuleCode, balls, draws);
        return balls;
    }

    private static String[] labels(int from, int to, String format) {
        // Both ends are included: labels(1, 11, "%02d") makes 11 labels, "01" to "11"; Locale.ROOT
        // keeps the digits ASCII.
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.format(Locale.ROOT, format, from + i);
        }
        return labels;
    }

    /** The labels that a draw ("n,n,n,...") makes win in a row of a rule. */
    static List<String> winners(String ruleCode, int row, String draw) {
        String[] numbers = draw.split(",");
        int[] n = new int[numbers.length];
        int odd = 0;
        int sum = 0;
        for (int i = 0; i < n.length; i++) {
            n[i] = Integer.parseInt(numbers[i]);
            // odd adds 1 for each odd number, and sum adds up all of them, before sorting.
            odd += n[i] % 2;
            sum += n[i];
        }
        // Sorting changes only n; numbers keeps the draw order for wxzxfs and rx2.
        Arrays.sort(n);
        // Every drawn number wins, compared as text.
        if (ruleCode.equals("rx2")) {
            return Arrays.asList(numbers);
        }
        // wxzxfs takes the number at the row's place, qwxczw the middle of the sorted numbers,
        // qwxdds the odd and even counts, and every other rule the sum; for the draw
        // 03,07,01,09,05 these give 05, "5单0双" and 25.
        String won = ruleCode.equals("wxzxfs") ? numbers[row]
                : ruleCode.equals("qwxczw") ? String.format(Locale.ROOT, "%02d", n[n.length / 2])
                : ruleCode.equals("qwxdds") ? odd + "单" + (n.length - odd) + "双" : String.valueOf(sum);
        return Collections.singletonList(won);
    }

    /** Hot: times a ball won in the draws; miss: draws since it last won, the newest draw first. */
    static void countHotMiss(String ruleCode, List<BallonRules> rows, List<String> draws) {
        for (int r = 0; r < rows.size(); r++) {
            for (BallonRules.Ball ball : rows.get(r).getBalls()) {
                ball.hot = 0;
                // miss starts at the number of draws and stays there for a ball that never won in
                // the window.
                ball.miss = draws.size();
            }
            // Walking from the oldest draw to the newest means the last write leaves the smallest
            // index, the newest win: a ball winning only at index 2 ends with hot 1 and miss 2.
            for (int d = draws.size() - 1; d >= 0; d--) {
                List<String> won = winners(ruleCode, r, draws.get(d));
                for (BallonRules.Ball ball : rows.get(r).getBalls()) {
                    if (won.contains(ball.label)) {
                        ball.hot++;
                        ball.miss = d;
                    }
                }
            }
        }
    }

    public void setSelectedBeishu(String beishu) {
        // A value that is not a whole number throws NumberFormatException.
        selectedBeishu = Integer.parseInt(beishu);
    }

    /** Notes, prize = odds × multiple × mode, money = notes × 2 × multiple × mode. */
    public void updataBottom(float odds) {
        long notes = 0;
        for (OrderDataInfo order : calcOrders) {
            notes += order.getZhushu();
        }
        // times is mode × multiple; 角 (0.1) with multiple 3 gives 0.3.
        BigDecimal times = modeFactor.multiply(BigDecimal.valueOf(selectedBeishu));
        // With 4 notes and times 0.3: 0.3 × 8 = 2.4.
        BigDecimal money = times.multiply(BigDecimal.valueOf(notes * 2));
        // Going through Float.toString keeps the float's short decimal form, so 1.95f gives 1.95
        // rather than its long binary value; then 1.95 × 0.3 = 0.585.
        BigDecimal prize = times.multiply(new BigDecimal(Float.toString(odds)));
        view.setTouZhuInfoText(String.valueOf(notes), prize.toPlainString(), Mytools.getMoney(money.toPlainString()));
    }

    public void actionCleanSelectBllons(List<BallonRules> rows) {
        // Only the flags are cleared; the caller must clear calcOrders separately.
        for (BallonRules row : rows) {
            for (BallonRules.Ball ball : row.getBalls()) {
                ball.selected = false;
            }
        }
    }

    public void clearCalcOrders() {
        calcOrders.clear();
    }

    public String[] getModeArrayWithConfig() {
        String allowed = UsualMethod.getConfigFromJson(context).getYjf_mode();
        List<String> modes = new ArrayList<>();
        // Splits into single characters, keeping the 元角分 order.
        for (String mode : MODES.split("")) {
            // 元 is always offered; 角 and 分 only when the config string holds them, so "元分" gives
            // [元, 分].
            if (mode.equals("元") || allowed.contains(mode)) {
                modes.add(mode);
            }
        }
        modeArray = modes.toArray(new String[0]);
        return modeArray;
    }

    /** 元 1, 角 0.1, 分 0.01. */
    public void chooseMode(int position) {
        // The position refers to modeArray, so getModeArrayWithConfig must run first: position 1
        // in [元, 分] is 分, index 2 in MODES, and gives 0.01.
        modeFactor = BigDecimal.ONE.movePointLeft(MODES.indexOf(modeArray[position]));
    }

    public void updateSeekbar(List<PeilvWebResult> rebatePeilvs) {
        peilvs = rebatePeilvs;
        // Before any rule is chosen the list is only stored.
        if (selectRuleCode != null) {
            // With no item name the first entry for the rule is taken.
            PeilvWebResult result = findPeilv(null);
            setSeekbar(result == null ? null : result.getOdds(), result == null ? 0 : result.getMaxRebate());
        }
    }

    /** For the rules whose items have their own odds: the odds of the first picked item. */
    public void updateSeekbarWithUserSelect() {
        for (BallonRules row : balls) {
            for (BallonRules.Ball ball : row.getBalls()) {
                if (ball.selected) {
                    PeilvWebResult item = findPeilv(ball.label);
                    if (item != null) {
                        setSeekbar(item.getOdds(), item.getMaxRebate());
                    }
                    // The scan stops at the first picked ball, in row order, even if that ball has
                    // no odds of its own, so the seekbar is then left unchanged.
                    return;
                }
            }
        }
    }

    private PeilvWebResult findPeilv(String itemName) {
        for (PeilvWebResult result : peilvs) {
            if (result.getCode().equals(selectRuleCode) && (itemName == null || itemName.equals(result.getItemName()))) {
                return result;
            }
        }
        return null;
    }

    /** The bar is hidden when the rule has no odds. */
    private void setSeekbar(String odds, float maxRebate) {
        peilv = odds;
        // The view's own current rebate is passed back so it is kept; without odds the bar gets 0
        // and is disabled.
        view.setCurrentSeekbar(maxRebate, odds == null ? 0 : Float.parseFloat(odds), view.getCurrentRateback(), odds != null);
    }

    public void onPlayTouzhu() {
        // With nothing picked no request is sent.
        if (calcOrders.isEmpty()) {
            view.showMsg("请先选择号码");
            return;
        }
        Map<String, Object> bet = new HashMap<>();
        bet.put("lotCode", cpCode);
        bet.put("orders", calcOrders);
        bet.put("beishu", selectedBeishu);
        bet.put("modeFactor", modeFactor);
        bet.put("rebate", view.getCurrentRateback());
        // The body holds the lottery, the orders, the multiple, the mode factor and the rebate.
        String body = gson.toJson(bet);
        // The screen clears the picked balls at once, taken or not, so the orders go with them.
        clearCalcOrders();
        UsualMethod.request(context, "bet", body, json -> {
            if (json == null) {
                view.showMsg("网络连接失败");
                return;
            }
            // The answer must be a JSON object with a msg string and a success flag.
            JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
            view.showMsg(answer.get("msg").getAsString());
            if (answer.get("success").getAsBoolean()) {
                // Tells BetActivity to reload the balance.
                EventBus.getDefault().post(new ResetYuanjfMode());
            }
        });
    }

    public void randomBet(int ballNum) {
        actionCleanSelectBllons(balls);
        for (BallonRules row : balls) {
            // A shuffled copy is used so the row's own order stays as it is; a ballNum above the
            // row size picks every ball.
            List<BallonRules.Ball> pool = new ArrayList<>(row.getBalls());
            Collections.shuffle(pool);
            for (BallonRules.Ball ball : pool.subList(0, Math.min(ballNum, pool.size()))) {
                ball.selected = true;
            }
        }
        calcOrders.clear();
        calcOrders.addAll(TouZhuHelper.calcOrders(balls, selectRuleCode));
        // For rules whose items have their own odds, this switches to the odds of the first picked
        // item.
        updateSeekbarWithUserSelect();
        view.upDateBall(balls);
        // The odds are cut by the rebate percentage: odds 1.95 with rebate 2 gives 1.95 × 98 / 100
        // = 1.911.
        updataBottom(peilv == null ? 0 : Float.parseFloat(peilv) * (100 - view.getCurrentRateback()) / 100);
    }

    /** The button sound of a type: 1 a beep, any other a click. */
    public int getVolume(int type) {
        // The chosen sound is kept in currentVolume as well as returned.
        currentVolume = type == 1 ? R.raw.button_ding : R.raw.button_click;
        return currentVolume;
    }
}
