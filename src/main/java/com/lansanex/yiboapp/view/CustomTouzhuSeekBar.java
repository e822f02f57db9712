/*
 * A SeekBar whose integer progress counts tenths of a rebate percentage. It derives the current
 * odds from that rebate and reports both to one callback on every change. setupLogic must run
 * first to set the ceiling, the base odds and the range.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The odds/rebate bar: the rebate runs from 0 to rateback in steps of 0.1, and lowers the odds. */
public class CustomTouzhuSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private float rateback;
    private float peilv;
    private SeekbarChangeEvent changeEvent;

    public interface SeekbarChangeEvent {
        void onChange(float rate, float currentOdds, float max);
    }

    public CustomTouzhuSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setupLogic(float rateback, float peilv, float currentRebate) {
        this.rateback = rateback;
        this.peilv = peilv;
        // A rateback of 5 gives a max of 50.
        setMax(Math.round(rateback * 10));
        // A rebate above rateback is clamped: 4 with a rateback of 3 gives progress 30.
        setProgress(Math.round(Math.min(currentRebate, rateback) * 10));
    }

    public float getCurrentRateback() {
        return getProgress() / 10f;
    }

    public float getCurrentOdds() {
        // Odds of 200 at a rebate of 2 give 200*98/100 = 196.
        return peilv * (100 - getCurrentRateback()) / 100;
    }

    public void setSeekbarChangeEvent(SeekbarChangeEvent changeEvent) {
        this.changeEvent = changeEvent;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (changeEvent != null) {
            // Also runs for a programmatic setProgress, since fromUser is not checked.
            changeEvent.onChange(getCurrentRateback(), getCurrentOdds(), rateback);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
