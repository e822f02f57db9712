/*
 * One lottery from the server list, filled by Gson. code keys the later rules, odds and draws
 * requests, name fills the menu, and closed is passed to setFenpaning.
 */
package com.lansanex.yiboapp.entify;

public class CpNameBean {
    private String code;
    private String name;
    private boolean closed;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isClosed() {
        return closed;
    }
}
