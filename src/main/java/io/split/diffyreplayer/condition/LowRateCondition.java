/*
 * Percentage condition whose rate is the low rate read from the DiffyReplayerProperties singleton
 * at construction.
 */
package io.split.diffyreplayer.condition;

import io.split.diffyreplayer.DiffyReplayerProperties;

public class LowRateCondition extends PercentageCondition {
    public LowRateCondition(){
        super(DiffyReplayerProperties.getInstance().getLowRate());
    }
}
