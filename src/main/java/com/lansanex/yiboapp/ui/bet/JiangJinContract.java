/*
 * The screen side of JiangJinPresenter. The presenter pushes rows, bottom totals, messages and
 * seekbar settings to the screen, and reads back the rebate the user set. upDateBall receives the
 * very list the presenter keeps and changes.
 */
package com.lansanex.yiboapp.ui.bet;

import com.lansanex.yiboapp.entify.BallonRules;

import java.util.List;

public interface JiangJinContract {

    interface View {
        /** Notes, prize and money of the picked balls. */
        void setTouZhuInfoText(String money1, String money2, String money3);

        void showMsg(String msg);

        float getCurrentRateback();

        /**
         * rateback is the highest rebate, peilv the odds, currentRebate the value now set, and
         * enable false when the rule has no odds.
         */
        void setCurrentSeekbar(float rateback, float peilv, float currentRebate, boolean enable);

        void upDateBall(List<BallonRules> listPage);
    }
}
