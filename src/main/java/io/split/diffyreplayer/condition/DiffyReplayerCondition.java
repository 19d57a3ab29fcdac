package io.split.diffyreplayer.condition;

/**
 * Condition used to validate if the request must bre replayed
 *
 */
public interface DiffyReplayerCondition {
    /**
     * True means replay; the decision gets no access to the request itself.
     */
    boolean replay();
}
