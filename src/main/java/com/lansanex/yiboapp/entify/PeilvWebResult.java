/*
 * Gson fills these from the odds answer. code matches a rule's code, and itemName, when set,
 * narrows the entry to one item of that rule. Odds stay a string and are parsed to float where
 * used.
 */
package com.lansanex.yiboapp.entify;

/** The odds of a rule, or of one item of it, and the highest rebate. */
public class PeilvWebResult {
    private String code;
    private String itemName;
    private String odds;
    private float maxRebate;

    public String getCode() {
        return code;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOdds() {
        return odds;
    }

    public float getMaxRebate() {
        return maxRebate;
    }
}
