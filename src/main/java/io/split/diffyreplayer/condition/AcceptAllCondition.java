/*
 * Replay condition that approves every request, with no throttling applied.
 */
package io.split.diffyreplayer.condition;

public class AcceptAllCondition implements DiffyReplayerCondition {
    @Override
    public boolean replay() {
        return true;
    }
}
