/*
 * Starts the bet screen from server data in a fixed chain. It loads and saves the config, then
 * adds OfficialBetFragment, then loads the lottery list and switches to the first one. Switching a
 * lottery loads its rules and then its odds, hands both to the fragment and selects the first
 * rule, while the balance loads at the same time. The activity stays registered with EventBus from
 * onCreate to onDestroy, so a ResetYuanjfMode event reloads the balance.
 */
package com.lansanex.yiboapp.ui.bet;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.CpNameBean;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.eventbus.ResetYuanjfMode;
import com.lansanex.yiboapp.widget.ListPopupWindow;
import com.lansanex.yiboapp.widget.ListPopupWindowItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The launcher: feeds the bet screen from the game server. */
public class BetActivity extends FragmentActivity implements BetContract.View {
    private final Gson gson = new Gson();
    private OfficialBetFragment fragment;
    /**
     * Empty until the lottery list arrives, so a menu opened before then shows no items.
     */
    private List<CpNameBean> lotteries = new ArrayList<>();
    private CpNameBean lottery;
    /**
     * Odds of the current lottery, replaced on each switch and searched by selectRule.
     */
    private List<PeilvWebResult> peilvs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the application with utilcode before anything here uses ToastUtils, or
        // ThemeHelper reads preferences through it.
        Utils.init(getApplication());
        EventBus.getDefault().register(this);
        // The config is saved before the fragment exists, as the presenter later reads the allowed
        // modes from the saved config.
        load("config", config -> {
            YiboPreference.instance(this).saveConfig(config);
            fragment = new OfficialBetFragment();
            fragment.setRuleSelectCallback(rule -> selectRule(rule, false));
            fragment.setShowSwitchlayout(true);
            // commitNow attaches the fragment at once, before the lottery list request is made
            // below.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            load("lotteries", json -> {
                lotteries = gson.fromJson(json, new TypeToken<List<CpNameBean>>() {}.getType());
                // The first lottery in the server's list is the one shown at the start.
                switchLottery(lotteries.get(0));
            });
        });
    }

    /** Calls the server; a failed call toasts and goes no further. */
    private void load(String path, UsualMethod.Callback onLoaded) {
        UsualMethod.request(this, path, null, json -> {
            // A null answer means the call failed; onLoaded is never called, so every chained load
            // after it stops there too.
            if (json == null) {
                ToastUtils.showShort("网络连接失败");
            } else {
                onLoaded.onResult(json);
            }
        });
    }

    private void switchLottery(CpNameBean lot) {
        lottery = lot;
        fragment.setCpBianHao(lot.getCode());
        fragment.setFenpaning(lot.isClosed());
        // The lottery is posted sticky, so subscribers that register later still receive the
        // current one.
        EventBus.getDefault().postSticky(lot);
        // The odds are requested only once the rules have arrived, so both lists are in hand
        // before the fragment is updated and a rule is selected.
        load("rules?lotCode=" + lot.getCode(), rulesJson -> load("odds?lotCode=" + lot.getCode(), oddsJson -> {
            List<BcLotteryPlay> rules = gson.fromJson(rulesJson, new TypeToken<List<BcLotteryPlay>>() {}.getType());
            peilvs = gson.fromJson(oddsJson, new TypeToken<List<PeilvWebResult>>() {}.getType());
            fragment.updatePlayRules(rules);
            fragment.syncPeilvs(peilvs);
            selectRule(rules.get(0), true);
        }));
        // The balance request runs beside the rules chain and does not wait for it.
        loadBalance();
    }

    private void selectRule(BcLotteryPlay rule, boolean isFirstMatch) {
        PeilvWebResult peilv = null;
        // The first odds entry whose code equals the rule's code is used, whatever its itemName.
        for (PeilvWebResult result : peilvs) {
            if (result.getCode().equals(rule.getCode())) {
                peilv = result;
                break;
            }
        }
        // When no odds match, both odds and rebate pass as null; the presenter reads a null rebate
        // as 0 and hides its seekbar.
        fragment.onPlayRuleSelected(lottery.getCode(), lottery.getName(), rule.getPlayCode(), rule.getPlayName(), rule.getCode(),
                peilv == null ? null : peilv.getOdds(), peilv == null ? null : String.valueOf(peilv.getMaxRebate()), isFirstMatch);
    }

    private void loadBalance() {
        load("meminfo", json -> fragment.setMeminfo(gson.fromJson(json, Meminfo.class)));
    }

    @Subscribe
    public void onEvent(ResetYuanjfMode event) {
        // The presenter posts this event after a successful bet, so the balance shown is
        // refreshed.
        loadBalance();
    }

    @Override
    public void onDrawLotMenu() {
        List<ListPopupWindowItem> items = new ArrayList<>();
        for (CpNameBean lot : lotteries) {
            // Each item captures its own lottery, so the click position is not needed.
            items.add(new ListPopupWindowItem(lot.getName(), null, (position, item) -> {
                switchLottery(lot);
                return Unit.INSTANCE;
            }));
        }
        new ListPopupWindow(fragment.lot_name, items).showAsDropDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, a destroyed activity gets no more balance refresh events.
        EventBus.getDefault().unregister(this);
    }
}
