/*
 * Runs the official-play betting page. It binds the ball pane, the play-rule menu and one of two
 * bottom bars chosen by theme, and hands all bet arithmetic to JiangJinPresenter, which calls back
 * through the JiangJinContract.View methods. A ball tap goes onViewClick, then responseTouzhu with
 * ayncHandler, then the handler's 256 case, which fills presenter.calcOrders and calls
 * updataBottom; the presenter then writes the totals through setTouZhuInfoText. ballonDatas and
 * playRules are shared in place with their adapters. initView must run before initListener and
 * initData, because both use mPresenter and currentSeekbar, and initData must create ayncHandler
 * before the seekbar can fire.
 */
package com.lansanex.yiboapp.ui.bet;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.anuo.immodule.utils.SysConfig;
import com.simon.base.BaseFragment;
import com.simon.utils.DisplayUtil;
import com.simon.view.RecycleEmptyView;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.adapter.PlayPaneAdapter;
import com.lansanex.yiboapp.adapter.PlayRuleExpandAdapter;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.BallonRules;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.CpNameBean;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.eventbus.ResetYuanjfMode;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.TouZhuHelper;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar;
import com.lansanex.yiboapp.view.EmptyListView;
import com.lansanex.yiboapp.view.RuleExpandFrameLayout;
import com.lansanex.yiboapp.view.XEditText;

import crazy_wrapper.Crazy.dialog.ActionSheetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*官方页面*/
public class OfficialBetFragment extends BaseFragment implements JiangJinContract.View, PlayItemSelectListener {
    /**
     * Message code for the delayed bottom-bar refresh posted by the seekbar listener; the only
     * other code TouzhuHandler handles is 256.
     */
    private static final int UPDATA_BOTTOM = 1;
    public TextView lot_name;

    private RuleExpandFrameLayout flExpand;
    private View pull_img_layout;
    /**
     * Created in initData. It carries both the debounced seekbar refresh and the selection
     * results, and onDestroy purges it.
     */
    private TouzhuHandler ayncHandler;
    private EmptyListView empty;
    private JiangJinPresenter mPresenter;
    private Vibrator mVibrator;
    private PlayRuleExpandAdapter.RuleSelectCallback ruleSelectCallback;
    private TextView modeBtn, jianTV, jiaTV;
    private Button confirmBtn;
    private TextView touzhu_money_txt;
    private int buttonAudioID;
    private SoundPool buttonPool;
    private Meminfo meminfo;
    private LinearLayout simpleBottom;
    private LinearLayout llBottomBet;
    private TextView txtBetMoney;
    private TextView txtZhuShu;
    private XEditText beishuInput;
    private TextView modle, multiple;
    private LinearLayout ll_mode, ll_multiple;
    private JianjinListener jianjinListener;
    private PlayRuleExpandAdapter ruleExpandAdapter;
    private RecyclerView recyclerViewMenu;
    private LinearLayout ll_mode_and_multiple;
    /**
     * Same list instance given to PlayPaneAdapter, so every update clears and refills it in place
     * rather than reassigning it; a new reference would leave the adapter showing stale data.
     */
    private List<BallonRules> ballonDatas = new ArrayList<>();
    /**
     * Replaced once in initData before being handed to ruleExpandAdapter. After that,
     * updatePlayRules refills this same instance so the adapter sees the change.
     */
    private List<BcLotteryPlay> playRules = new ArrayList<>();
    private Button clear_jixuan;
    /**
     * While true, the bet buttons show a toast and the reset buttons do nothing.
     */
    private boolean fenpaning = false;
    private RecycleEmptyView playRecycleView;
    private PlayPaneAdapter playAdapter;
    private boolean showSwitchlayout;
    /**
     * Flipped by the flExpand listener and pushed into playAdapter, which starts out expanded.
     */
    private boolean isExpanded = true;


    /**
     * Set once in initView from the theme. It decides whether totals go to txtZhuShu (simple) or
     * touzhu_money_txt (default).
     */
    private boolean isSimple = false;
    private SysConfig config;
    private FrameLayout include_layout_bet_bottom;
    private CustomTouzhuSeekBar custom_seekbar;
    /**
     * Can arrive before mPresenter exists, so it is kept here and copied into the presenter by
     * initPresenter.
     */
    private String cpBianHao;
    /**
     * Points at whichever seekbar the theme made visible; every odds and rebate read goes through
     * it.
     */
    private CustomTouzhuSeekBar currentSeekbar;


    @Override
    protected void initView() {
        lot_name = findViewById(R.id.lot_name);
        playRecycleView = findViewById(R.id.recyclerView);
        playRecycleView.setLayoutManager(new LinearLayoutManager(act));
        recyclerViewMenu = findViewById(R.id.recyclerViewMenu);
        pull_img_layout = findViewById(R.id.pull_img_layout);
        flExpand = findViewById(R.id.flExpand);
        modeBtn = findViewById(R.id.mode_btn);
        jianTV = findViewById(R.id.jian);
        jiaTV = findViewById(R.id.jia);
        clear_jixuan = findViewById(R.id.clear_jixuan);
        confirmBtn = findViewById(R.id.confirm);
        touzhu_money_txt = findViewById(R.id.touzhu_money_txt);
        empty = findViewById(R.id.empty);
        empty.findViewById(R.id.img).setVisibility(View.GONE);
        empty.setShowText("暂未支持,敬请期待");
        empty.toggleRetry(false);
        playRecycleView.setEmptyView(empty);
        //简约模块
        simpleBottom = findViewById(R.id.simpleBottom);
        llBottomBet = findViewById(R.id.llBottomBet);
        txtBetMoney = findViewById(R.id.txtBetMoney);
        txtZhuShu = findViewById(R.id.txtZhuShu);
        beishuInput = findViewById(R.id.beishu_input);


        //原有模块

        include_layout_bet_bottom = findViewById(R.id.include_layout_bet_bottom);
        custom_seekbar = findViewById(R.id.custom_seekbar);
        ll_mode_and_multiple = findViewById(R.id.ll_mode_and_multiple);
        modle = findViewById(R.id.modle);
        multiple = findViewById(R.id.multiple);


        //公共部分
        ll_mode = findViewById(R.id.ll_mode);
        ll_multiple = findViewById(R.id.ll_multiple);
        // Server config read here drives the simple-theme toggles below.
        config = UsualMethod.getConfigFromJson(act);

        // Simple theme hides the default bottom include and its seekbar, shows simpleBottom, and
        // uses the second seekbar.
        if (ThemeHelper.isSimpleTheme()) {//简约主题
            isSimple = true;
            simpleBottom.setVisibility(View.VISIBLE);
            include_layout_bet_bottom.setVisibility(View.GONE);
            currentSeekbar = findViewById(R.id.customSeekbarSimple);
            //原有模块
            custom_seekbar.setVisibility(View.GONE);
            ll_mode_and_multiple.setBackgroundColor(getResources().getColor(R.color.color_alpha8_black));
            modle.setTextColor(Color.parseColor("#c0c0c0"));
            multiple.setTextColor(Color.parseColor("#c0c0c0"));

            //公共部分
            ll_mode_and_multiple.setVisibility(View.VISIBLE);
            // Only the text "on", in any case, shows the mode row; any other value, including
            // null, hides it because equalsIgnoreCase(null) is false.
            if ("on".equalsIgnoreCase(config.getShow_yjfmode_simple_betpage())) {
                ll_mode.setVisibility(View.VISIBLE);
            } else {
                ll_mode.setVisibility(View.GONE);
            }

            if ("on".equalsIgnoreCase(config.getShow_beishu_simple_betpage())) {
                ll_multiple.setVisibility(View.VISIBLE);
            } else {
                ll_multiple.setVisibility(View.GONE);
            }
        } else {//默认主题
            simpleBottom.setVisibility(View.GONE);
            ll_mode_and_multiple.setVisibility(View.VISIBLE);
            currentSeekbar = findViewById(R.id.custom_seekbar);

            ll_mode_and_multiple.setBackgroundColor(getResources().getColor(R.color.white));
            include_layout_bet_bottom.setVisibility(View.VISIBLE);
            custom_seekbar.setVisibility(View.VISIBLE);
            modle.setTextColor(Color.BLACK);
            multiple.setTextColor(Color.BLACK);

        }
        // EventBus throws if the same subscriber registers twice, so a repeated initView must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        initPresenter();
        // Single-stream pool for the tap sound. The sample id depends on mPresenter.currentVolume,
        // so initPresenter has to run first.
        buttonPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        buttonAudioID = buttonPool.load(act, mPresenter.currentVolume, 1);
    }


    /**
     * Builds the presenter for the current theme and copies in the cpBianHao and showSwitchlayout
     * values that the setters may have stored before it existed.
     */
    private void initPresenter() {
        mPresenter = new JiangJinPresenter(act, isSimple);
        mPresenter.setView(this);
        mPresenter.setCpBianHao(cpBianHao);
        mPresenter.showSwitchlayout = showSwitchlayout;
    }

    @Override
    protected void initListener() {

        confirmBtn.setOnClickListener(this);
        clear_jixuan.setOnClickListener(this);
        findViewById(R.id.llMode).setOnClickListener(this);
        findViewById(R.id.txtBet).setOnClickListener(this);
        findViewById(R.id.txtReset).setOnClickListener(this);
        jianTV.setOnClickListener(this);
        jiaTV.setOnClickListener(this);
        lot_name.setOnClickListener(this);
        // Each toggle of the rule panel inverts isExpanded and tells the ball pane, if it exists
        // yet, how much width it has.
        flExpand.setListener(v -> {
            isExpanded = !isExpanded;
            if (playAdapter != null) {
                playAdapter.setPlayBarStatus(isExpanded);
            }
        });
        pull_img_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flExpand.showLeftLayout) {
                    // The second argument is false when exactly one play rule exists, matching how
                    // updatePlayRules collapses a single-rule menu.
                    flExpand.startAnimat(false, playRules.size() != 1);
                } else {
                    flExpand.startAnimat(true, playRules.size() != 1);
                }
            }
        });
        // Re-shows the cursor on touch (the plus/minus buttons hide it). Returning false lets the
        // EditText still handle the touch normally.
        beishuInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                beishuInput.setCursorVisible(true);
            }

            return false;
        });
        beishuInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the box keeps the last multiplier.
                // Non-numeric or non-positive text is replaced by "1", which re-enters this
                // watcher as a valid value.
                String input = s.toString();
                if (Utils.isEmptyString(input)) {
                    return;
                } else {
                    if (!Utils.isNumeric(input) || Integer.parseInt(input) <= 0) {
                        MyToast(R.string.input_correct_beishu_format);
                        beishuInput.setText("1");
                    } else {
                        // A valid multiplier is stored in the presenter and the bottom totals are
                        // recomputed at the current odds.
                        mPresenter.setSelectedBeishu(input);
                        mPresenter.updataBottom(currentSeekbar.getCurrentOdds());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        currentSeekbar.setSeekbarChangeEvent((rate, currentOdds, max) -> {
            // Debounce: each seekbar change cancels the pending refresh and reposts it 200 ms
            // later, so a drag triggers one updataBottom after it stops.
            ayncHandler.removeMessages(UPDATA_BOTTOM);
            ayncHandler.sendEmptyMessageDelayed(UPDATA_BOTTOM, 200);
        });
    }

    @Override
    protected void initData() {
        ayncHandler = new TouzhuHandler(this);
        // Initial pane contents come from the presenter's current play rule; null leaves the pane
        // empty, which shows the empty view.
        List<BallonRules> data = mPresenter.calcPaneMessageByPlayRule();
        if (data != null) {
            ballonDatas.clear();
            ballonDatas.addAll(data);
        }
        playAdapter = new PlayPaneAdapter(act, ballonDatas);
        playAdapter.setScreenWidth(DisplayUtil.getDensityWidth(act));
        playAdapter.setPlayBarStatus(isExpanded);

        playAdapter.setPlayItemSelectListener(this);
        playRecycleView.setAdapter(playAdapter);
        playRules = new ArrayList<>();
        ruleExpandAdapter = new PlayRuleExpandAdapter(act, playRules);
        ruleExpandAdapter.setCallback(ruleSelectCallback);
        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(act));
        recyclerViewMenu.setAdapter(ruleExpandAdapter);
        // Shows a balance of "0" until setMeminfo supplies one.
        setBalance();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_jixuan:
            case R.id.txtReset:
                // Reset is silently ignored while fenpaning; the bet case below shows a toast
                // instead.
                if (fenpaning)
                    return;

                clearViewAfterBetSuccess();
                break;
            case R.id.confirm:
            case R.id.txtBet:
                if (fenpaning) {
                    ToastUtils.showShort("当前尚未开盘");
                    return;
                }
                // Places the bet through the presenter, then clears the selected balls and the
                // pane and zeroes the bottom text.
                mPresenter.onPlayTouzhu();
                mPresenter.actionCleanSelectBllons(ballonDatas);
                refreshPaneAndClean();
                break;
            // Plus adds one to a numeric multiplier, e.g. "5" becomes "6". The setText goes
            // through the TextWatcher, which updates the presenter.
            case R.id.jia:
                beishuInput.setCursorVisible(false);
                String inputStr = beishuInput.getText().toString().trim();

                if (Utils.isEmptyString(inputStr)) {
                    MyToast(getString(R.string.please_input_beishu));
                    return;
                }
                if (!Utils.isNumeric(inputStr)) {
                    MyToast(getString(R.string.please_input_correct_beishu_format));
                    return;
                }
                int shu = Integer.parseInt(inputStr);
                beishuInput.setText(shu + 1 + "");
                break;
            case R.id.jian:
                beishuInput.setCursorVisible(false);
                String minStr = beishuInput.getText().toString().trim();

                if (Utils.isEmptyString(minStr)) {
                    MyToast(getString(R.string.please_input_beishu));
                    return;
                }
                if (!Utils.isNumeric(minStr)) {
                    MyToast(getString(R.string.please_input_correct_beishu_format));
                    return;
                }
                int tempBei = Integer.parseInt(minStr);
                // Minus stops at 1: "3" becomes "2", while "1" stays unchanged.
                if (tempBei == 1) {
                    return;
                }
                beishuInput.setText((tempBei - 1) + "");
                break;
            case R.id.llMode:
                showChooseModeList();
                break;
            case R.id.lot_name:
                // The host activity must implement BetContract.View for the lottery menu to open;
                // isAdded keeps act attached while it is cast.
                if (isAdded()) {
                    ((BetContract.View) act).onDrawLotMenu();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onViewClick(View v) {
        if (YiboPreference.instance(act).isButtonSoundAllow()) {
            if (buttonAudioID == 0) {
                buttonAudioID = buttonPool.load(act, mPresenter.currentVolume, 1);
            }
            buttonPool.play(buttonAudioID, 1, 1, 0, 0, 1);
        }

        responseTouzhu(act);
    }

    private void responseTouzhu(Context activity) {
        // Passes the current balls, odds, lottery code, rule code and multiplier together with
        // ayncHandler; the handler's 256 case processes the resulting order list.
        new TouZhuHelper(ayncHandler).responseTouzhu(activity, ballonDatas, mPresenter.peilv, mPresenter.cpCode, mPresenter.selectRuleCode, mPresenter.selectedBeishu);
    }

    public void setRuleSelectCallback(PlayRuleExpandAdapter.RuleSelectCallback callback) {
        this.ruleSelectCallback = callback;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_official_bet;
    }


    /**
     * Static, and holds the fragment only weakly, so queued messages do not keep a dead fragment
     * alive; once it is collected they are dropped.
     */
    private static class TouzhuHandler extends Handler {
        private WeakReference<OfficialBetFragment> mReference;

        public TouzhuHandler(OfficialBetFragment fragment) {
            this.mReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OfficialBetFragment fragment = mReference.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case UPDATA_BOTTOM:
                    fragment.mPresenter.updataBottom(fragment.currentSeekbar.getCurrentOdds());
                    break;
                case 256:
                    // 选号计算出的注单结果
                    List data = (List) msg.obj;
                    // calcOrders is emptied first, so a null result leaves no orders rather than
                    // the previous ones.
                    fragment.mPresenter.calcOrders.clear();
                    if (data != null) {
                        fragment.mPresenter.calcOrders.addAll(data);
                    }
                    // Only these three rule codes rebuild the seekbar from the user's selection
                    // before the totals update.
                    if (fragment.mPresenter.selectRuleCode.equals("qwxczw") || fragment.mPresenter.selectRuleCode.equals("qwxdds")
                            || fragment.mPresenter.selectRuleCode.equals("k3hz2")) {
                        fragment.mPresenter.updateSeekbarWithUserSelect();
                    }
                    //fail
                    int failed = msg.arg2;
                    if (failed == 1) {
                        fragment.refreshPaneAndClean();
                    }
                    if (failed == 1) {
                        fragment.mPresenter.selectedBeishu = 1;
                        fragment.mPresenter.updataBottom(fragment.currentSeekbar.getCurrentOdds());
                    } else {
                        fragment.mPresenter.updataBottom(fragment.currentSeekbar.getCurrentOdds());
                    }
                    break;


            }
        }
    }

    public void setFenpaning(boolean fenpaning) {
        this.fenpaning = fenpaning;
    }

    /**
     * Setting "1" goes through the watcher, so the presenter multiplier resets too, before
     * selections and computed orders are cleared.
     */
    public void clearViewAfterBetSuccess() {
        beishuInput.setText("1");
        mPresenter.actionCleanSelectBllons(ballonDatas);
        mPresenter.clearCalcOrders();
        refreshPaneAndClean();
    }

    @Override
    public void setTouZhuInfoText(String money1, String money2, String money3) {
        if (!isAdded()) {
            return;
        }
        if (isSimple) {
            setBalance();
            txtZhuShu.setText(Html.fromHtml(getString(R.string.bet_jiangjin_simple_bottom_money, money1, money3)));
        } else {
            touzhu_money_txt.setText(Html.fromHtml(getString(R.string.bet_bottom_money, money1, money3, Mytools.getMoney(money2, false, 3))));
        }
    }

    @Override
    public void showMsg(String msg) {
        MyToast(msg);
    }

    @Override
    public float getCurrentRateback() {
        return currentSeekbar.getCurrentRateback();
    }

    /**
     * 奖金拉杆
     *
     * @param rateback
     * @param peilv
     * @param currentRebate
     */
    @Override
    public void setCurrentSeekbar(float rateback, float peilv, float currentRebate, boolean enable) {
        currentSeekbar.setupLogic(rateback, peilv, currentRebate);
        if (enable) {
            currentSeekbar.setVisibility(View.VISIBLE);
            if (rateback == 0) {
                currentSeekbar.setVisibility(View.GONE);
            } else {
                currentSeekbar.setVisibility(View.VISIBLE);
            }
        } else {
            currentSeekbar.setVisibility(View.GONE);
        }
    }


    /**
     * 包含PanelMessage的Page数据
     *
     * @param listPage
     */
    @Override
    public void upDateBall(List<BallonRules> listPage) {
        // Replaces the pane contents in place, refreshes the pane, then reports the current
        // lottery and rule codes to the listener, if one is set.
        ballonDatas.clear();
        if (listPage != null) {
            ballonDatas.addAll(listPage);
        }

        refreshPaneAndClean();
        if (jianjinListener != null) {
            jianjinListener.onJiangjinAcquire(mPresenter.cpCode, mPresenter.selectRuleCode);
        }
    }

    /**
     * Does nothing before initData creates playAdapter, and that includes leaving the bottom text
     * untouched.
     */
    private void refreshPaneAndClean() {
        if (playAdapter != null) {
            playAdapter.resetJsksLickPosi();
            playAdapter.setShowCodeHot(mPresenter.showSwitchlayout);
            playAdapter.notifyDataSetChanged();
            clearBottomMoneyTxt();
        }
    }


    /**
     * 玩法列表
     *
     * @param playRulesBeans
     */

    public void updatePlayRules(List<BcLotteryPlay> playRulesBeans) {
        // A null list keeps the previous rules, but the menu is still reset to the first item and
        // re-animated; exactly one rule collapses the panel.
        if (playRulesBeans != null) {
            playRules.clear();
            playRules.addAll(playRulesBeans);
        }
        ruleExpandAdapter.setPosition(0);
        if (playRules.size() == 1) {
            flExpand.startAnimat(false, false);
        } else {
            flExpand.startAnimat(true, true);
        }
        ruleExpandAdapter.notifyDataSetChanged();
    }

    public void setJianjinListener(JianjinListener jianjinListener) {
        this.jianjinListener = jianjinListener;
    }

    public void setMeminfo(Meminfo meminfo) {
        this.meminfo = meminfo;
        setBalance();
    }

    private void setBalance() {
        // Skipped before initView binds txtBetMoney or while detached; a missing meminfo shows
        // "0".
        if (txtBetMoney == null || !isAdded()) {
            return;
        }
        txtBetMoney.setText(Html.fromHtml(getString(R.string.bet_account_bottom_balance, meminfo != null ? Mytools.getMoney(meminfo.getBalance()) : "0")));
    }

    public void clearBottomMoneyTxt() {
        if (isSimple) {
            if (txtZhuShu != null) {
                txtZhuShu.setText(Html.fromHtml(getString(R.string.bet_jiangjin_simple_bottom_money, "0", "0")));
            }
        } else {
            if (touzhu_money_txt != null) {
                // In the default theme the third value is current odds times the multiplier, e.g.
                // odds 2 and multiplier 3 show 6.
                touzhu_money_txt.setText(Html.fromHtml(getString(R.string.bet_bottom_money, "0", "0", String.valueOf(currentSeekbar.getCurrentOdds() * mPresenter.selectedBeishu))));
            }
        }
    }


    /**
     * Can be called before the presenter exists; initPresenter copies the stored value later.
     */
    public void setShowSwitchlayout(boolean showSwitchlayout) {
        this.showSwitchlayout = showSwitchlayout;
        if (mPresenter != null)
            mPresenter.showSwitchlayout = showSwitchlayout;
    }

    public void setCpBianHao(String cpBianHao) {
        this.cpBianHao = cpBianHao;
        if (mPresenter != null)
            mPresenter.setCpBianHao(cpBianHao);
    }

    private void keyboardHidden() {
    }

    public Button getClear_jixuan() {
        return clear_jixuan;
    }

    public interface JianjinListener {
        void onJiangjinAcquire(String cupCode, String rule);
    }

    //同步玩法赔率
    public void syncPeilvs(List<PeilvWebResult> rebatePeilvs) {
        // Needs mPresenter, so it must not be called before initView.
        mPresenter.updateSeekbar(rebatePeilvs);
    }

    /**
     * 冷热开关切换的时候界面数据的更新
     *
     * @param isHot
     */
    public void updateListViewWhenColdHotLossSwitch(boolean isHot) {
        // Switches the pane between cold and hot number statistics and redraws it; nothing happens
        // before initData.
        if (playAdapter != null) {
            playAdapter.setColdHot(isHot);
            playAdapter.notifyDataSetChanged();
        }
    }


    private void handleVibrateAndSensor() {
        // Only obtains and caches the vibrator service when vibration is allowed in preferences.
        if (!YiboPreference.instance(act).isVirateAllow()) {
            return;
        }
        if (mVibrator == null) {
            mVibrator = (Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }


    public void switchVolume(int type) {
        if (!YiboPreference.instance(act).isButtonSoundAllow()) {
            return;
        }
        // Reloads the click sound for the chosen volume type; the new id replaces the old one used
        // by onViewClick.
        buttonAudioID = buttonPool.load(act, mPresenter.getVolume(type), 1);
    }


    private void showChooseModeList() {
        // Offers the mode names allowed by config. The chosen index sets the presenter mode, the
        // totals are recomputed, and the button shows the chosen name.
        final String[] modeArrayWithConfig = mPresenter.getModeArrayWithConfig();
        ActionSheetDialog dialog = new ActionSheetDialog(act, modeArrayWithConfig, null);
        dialog.title("选择金额模式");
        dialog.isTitleShow(true).show();
        dynamicAddView(dialog.getTitleView(), "background", R.drawable.shape_theme_btn_top_bg);
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            mPresenter.chooseMode(position);
            mPresenter.updataBottom(currentSeekbar.getCurrentOdds());
            modeBtn.setText(modeArrayWithConfig[position]);
        });
    }

    public void onPlayRuleSelected(String cupCode, String cupName, String playCode, String playName, String ruleCode, String peilv, String rebate, boolean isFirstMatch) {
        if (mPresenter != null) {
            mPresenter.onPlayRuleSelected(cupCode, cupName, playCode, playName, ruleCode, peilv, rebate, isFirstMatch);
        }

    }

    public void randomBet(int ballNum) {
        mPresenter.randomBet(ballNum);
    }

    public void refreshTheme() {
        // Requires initData to have created both adapters.
        playAdapter.notifyDataSetChanged();
        ruleExpandAdapter.notifyDataSetChanged();
        flExpand.refreshTheme();

    }

    @Override
    public void onStart() {
        super.onStart();
        handleVibrateAndSensor();

    }

    /**
     * Sticky, so the last posted CpNameBean is delivered right after registration and the title is
     * filled even if it was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//ThreadMode最常用的三个用法，Posting、MainThread、Async
    public void onCpNameEvent(CpNameBean cpNameBean) {
        lot_name.setText(cpNameBean.getName());
    }

    @Subscribe
    public void onEvent(ResetYuanjfMode event) {
        // Config is re-read on each event; when reset is on, the mode returns to index 0 and the
        // button shows "元".
        if (UsualMethod.getConfigFromJson(act).getReset_yjfmode_after_bet().equalsIgnoreCase("on")) {
            mPresenter.chooseMode(0);
            modeBtn.setText("元");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Empties the shared pane list so the adapter holds no balls after detach.
        ballonDatas.clear();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters, drops any pending debounce or result messages so they cannot reach a
        // destroyed view, and frees the sound pool.
        EventBus.getDefault().unregister(this);//反注册
        ayncHandler.removeCallbacksAndMessages(null);
        buttonPool.release();
    }
}
