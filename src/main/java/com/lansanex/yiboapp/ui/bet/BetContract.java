/*
 * Lets the fragment ask its host to open the lottery menu; BetActivity answers with a drop-down
 * listing the loaded lotteries.
 */
package com.lansanex.yiboapp.ui.bet;

public interface BetContract {

    interface View {
        void onDrawLotMenu();
    }
}
