/*
 * Percentage condition whose rate is the high rate read from the DiffyReplayerProperties singleton
 * at construction.
 */
package io.split.diffyreplayer.condition;

import io.split.diffyreplayer.DiffyReplayerProperties;

public class HighRateCondition extends PercentageCondition {
    public HighRateCondition(){
        super(DiffyReplayerProperties.getInstance().getHighRate());
    }
}
