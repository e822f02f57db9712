/*
 * The account answer as Gson parses it; the balance is kept as the string the server sent.
 */
package com.lansanex.yiboapp.entify;

public class Meminfo {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
