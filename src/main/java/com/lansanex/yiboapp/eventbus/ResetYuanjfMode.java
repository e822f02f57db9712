package com.lansanex.yiboapp.eventbus;

/** Posted after a bet is taken. */
public class ResetYuanjfMode {
}
