/*
 * Plain JUnit tests of the note count from TouZhuHelper.calcOrders and of the hot and miss counts
 * from JiangJinPresenter.countHotMiss.
 */
package com.lansanex.yiboapp.ui.bet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lansanex.yiboapp.entify.BallonRules;
import com.lansanex.yiboapp.entify.OrderDataInfo;
import com.lansanex.yiboapp.utils.TouZhuHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BetRulesTest {

    private static BallonRules row(int perNote, int picked) {
        // Each row has six labels, 1 to 6, and the first ones up to the picked count are marked
        // selected.
        BallonRules row = new BallonRules("", perNote, "1", "2", "3", "4", "5", "6");
        for (int i = 0; i < picked; i++) {
            row.getBalls().get(i).selected = true;
        }
        return row;
    }

    private static List<OrderDataInfo> orders(BallonRules... rows) {
        return TouZhuHelper.calcOrders(Arrays.asList(rows), "rule");
    }

    @Test
    public void notesAreTheProductOfEachRowsCombinations() {
        // Rows needing one ball with 2 and 3 picked give 2*3 = 6 notes; one row needing 2 of 5
        // picked gives C(5,2) = 10.
        assertEquals(6, orders(row(1, 2), row(1, 3)).get(0).getZhushu());
        assertEquals(10, orders(row(2, 5)).get(0).getZhushu());
        assertTrue(orders(row(1, 2), row(1, 0)).isEmpty());
        assertTrue(orders().isEmpty());
    }

    /** Draws newest first: hot counts the wins, miss the draws since the newest win. */
    private static void assertHotMiss(int hot, int miss, String rule, int row, String label, String... draws) {
        List<BallonRules> rows = new ArrayList<>();
        // Empty rows before it put the label's row at the index row.
        for (int r = 0; r < row; r++) {
            rows.add(new BallonRules("", 1));
        }
        rows.add(new BallonRules("", 1, label));
        JiangJinPresenter.countHotMiss(rule, rows, Arrays.asList(draws));
        BallonRules.Ball ball = rows.get(row).getBalls().get(0);
        assertEquals(hot, ball.hot);
        assertEquals(miss, ball.miss);
    }

    @Test
    public void eachRuleCountsTheLabelsADrawMakesWin() {
        // Position 1 of the draws reads 2, 7, 7: two wins, with one draw since the newest.
        assertHotMiss(2, 1, "wxzxfs", 1, "7", "1,2,3,4,5", "0,7,0,0,0", "7,7,1,1,1");
        // 05 appears in the newest and the oldest draws, giving hot 2 and miss 0.
        assertHotMiss(2, 0, "rx2", 0, "05", "01,05,07,09,11", "02,03,04,06,08", "05,10,11,01,02");
        // Only the older draw wins, so there is one draw since that win.
        assertHotMiss(1, 1, "qwxczw", 0, "06", "01,02,03,04,05", "11,06,01,10,02");
        // The odd-even splits are 0-5, 2-3 and then 3-2, so only the oldest draw matches.
        assertHotMiss(1, 2, "qwxdds", 0, "3单2双", "02,04,06,08,10", "01,02,03,04,06", "01,03,05,02,04");
        // The sums 6 and 17 both miss 18, so miss is the whole count of draws.
        assertHotMiss(0, 2, "k3hz2", 0, "18", "1,2,3", "6,6,5");
    }
}
