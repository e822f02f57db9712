/*
 * One order, with every field fixed when built. The presenter adds up getZhushu for the bottom
 * totals, and Gson writes all three fields into the bet body.
 */
package com.lansanex.yiboapp.entify;

/** One order: the picked numbers of a rule (rows split by "|") and its notes. */
public class OrderDataInfo {
    private final String ruleCode;
    private final String numbers;
    /**
     * Count of notes in this order, summed across orders by updataBottom.
     */
    private final long zhushu;

    public OrderDataInfo(String ruleCode, String numbers, long zhushu) {
        this.ruleCode = ruleCode;
        this.numbers = numbers;
        this.zhushu = zhushu;
    }

    public long getZhushu() {
        return zhushu;
    }
}
