/*
 * Builds a row from a name, a count and a list of labels, making one Ball for each label, in the
 * order given. getBalls hands out the mutable list itself. Adapters and presenters change
 * selected, hot and miss in place, so everyone holding the row sees the same state.
 */
package com.lansanex.yiboapp.entify;

import java.util.ArrayList;
import java.util.List;

/** One row of the play pane: its label, its balls, and how many balls of the row make a note. */
public class BallonRules {
    private final String name;
    private final int perNote;
    /**
     * Ball order is label order; quickPick uses these indices for its halves and for the parity of
     * labels that are not numbers.
     */
    private final List<Ball> balls = new ArrayList<>();

    public BallonRules(String name, int perNote, String... labels) {
        this.name = name;
        this.perNote = perNote;
        for (String label : labels) {
            balls.add(new Ball(label));
        }
    }

    public String getName() {
        return name;
    }

    public int getPerNote() {
        return perNote;
    }

    public List<Ball> getBalls() {
        return balls;
    }

    public static class Ball {
        public final String label;
        public boolean selected;
        /** Times won in the recent draws. */
        public int hot;
        /** Draws since it last won. */
        public int miss;

        /**
         * The constructor is package-private, so outside this package balls come only from a
         * BallonRules.
         */
        Ball(String label) {
            this.label = label;
        }
    }
}
