/*
 * One play rule as Gson parses it from the rules answer, with no setters. code matches the odds
 * entries and chooses the pane, name fills the rule list, and playCode with playName go to the
 * fragment.
 */
package com.lansanex.yiboapp.entify;

public class BcLotteryPlay {
    private String code;
    private String name;
    private String playCode;
    private String playName;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPlayCode() {
        return playCode;
    }

    public String getPlayName() {
        return playName;
    }
}
