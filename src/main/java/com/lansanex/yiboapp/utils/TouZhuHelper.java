/*
 * Counts the notes a set of ball rows makes and turns them into at most one order. responseTouzhu
 * runs calcOrders on the calling thread and posts the list through the Handler. calcOrders
 * multiplies each row's combination count, then joins each row's picked labels with commas and the
 * rows with bars.
 */
package com.lansanex.yiboapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lansanex.yiboapp.entify.BallonRules;
import com.lansanex.yiboapp.entify.OrderDataInfo;

import java.util.ArrayList;
import java.util.List;

public class TouZhuHelper {
    private final Handler handler;

    public TouZhuHelper(Handler handler) {
        this.handler = handler;
    }

    /** Posts message 256 with the order list in obj, and arg2 = 1 when the calculation failed. */
    public void responseTouzhu(Context context, List<BallonRules> balls, String peilv, String cpCode, String ruleCode, int beishu) {
        Message msg = handler.obtainMessage(256);
        try {
            msg.obj = calcOrders(balls, ruleCode);
        } catch (RuntimeException e) {
            msg.obj = new ArrayList<OrderDataInfo>();
            // Any RuntimeException from the count is posted as an empty list with arg2 set,
            // instead of being thrown.
            msg.arg2 = 1;
        }
        handler.sendMessage(msg);
    }

    /** Notes = the product over the rows of C(balls picked in the row, balls per note); no note, no order. */
    public static List<OrderDataInfo> calcOrders(List<BallonRules> balls, String ruleCode) {
        List<OrderDataInfo> orders = new ArrayList<>();
        // An empty row list starts the product at 0, so it yields no order.
        long zhushu = balls.isEmpty() ? 0 : 1;
        List<String> rows = new ArrayList<>();
        for (BallonRules row : balls) {
            List<String> picked = new ArrayList<>();
            for (BallonRules.Ball ball : row.getBalls()) {
                if (ball.selected) {
                    picked.add(ball.label);
                }
            }
            // A row with fewer picks than it needs gives 0, which zeroes the whole product.
            zhushu *= combinations(picked.size(), row.getPerNote());
            rows.add(String.join(",", picked));
        }
        if (zhushu > 0) {
            orders.add(new OrderDataInfo(ruleCode, String.join("|", rows), zhushu));
        }
        return orders;
    }

    private static long combinations(int n, int k) {
        long c = k > n ? 0 : 1;
        for (int i = 1; i <= k && c > 0; i++) {
            // Multiplying before dividing keeps every step whole: C(5,2) goes 1*4/1 = 4, then
            // 4*5/2 = 10.
            c = c * (n - k + i) / i;
        }
        return c;
    }
}
