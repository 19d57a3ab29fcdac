/*
 * Replays a random share of requests, given in percent.
 */
package io.split.diffyreplayer.condition;

public class PercentageCondition implements DiffyReplayerCondition {
    private final int percentage;

    public PercentageCondition(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public boolean replay() {
        // A value of 0 or below never replays, and 100 or above always does.
        return Math.random() * 100 < percentage;
    }
}
