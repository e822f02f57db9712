// Stand-in for the site config bean of the maker's IM module, which is not in this repository.
package com.example.anuo.immodule.utils;

public class SysConfig {
    private String show_yjfmode_simple_betpage;
    private String show_beishu_simple_betpage;
    private String reset_yjfmode_after_bet = "off";
    /** The money modes the site allows; 元 is always allowed. */
    private String yjf_mode = "元角分";

    public String getShow_yjfmode_simple_betpage() {
        return show_yjfmode_simple_betpage;
    }

    public String getShow_beishu_simple_betpage() {
        return show_beishu_simple_betpage;
    }

    public String getReset_yjfmode_after_bet() {
        return reset_yjfmode_after_bet;
    }

    public String getYjf_mode() {
        return yjf_mode;
    }
}
