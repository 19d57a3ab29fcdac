/*
 * Percentage condition whose rate is the medium rate read from the DiffyReplayerProperties
 * singleton at construction.
 */
package io.split.diffyreplayer.condition;

import io.split.diffyreplayer.DiffyReplayerProperties;

public class MediumRateCondition extends PercentageCondition {
    public MediumRateCondition(){
        super(DiffyReplayerProperties.getInstance().getMediumRate());
    }
}
