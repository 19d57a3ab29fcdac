package io.split.diffyreplayer;

import io.split.diffyreplayer.condition.DiffyReplayerCondition;
import io.split.diffyreplayer.condition.LowRateCondition;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.ws.rs.NameBinding;

/**
 * Annotation for an api or a jax rs resource in order to be replayed
 *
 */
@NameBinding
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Target({ElementType.TYPE})
public @interface DiffyReplay {
    /**
     * Header name to use to validate if the request must be replayed or not.
     * This is specially helpful for testing. Example: -H "replayer: true"
     */
    String HEADER="replayer";

    /**
     * Define a throttle mechanism
     */
    Class<? extends DiffyReplayerCondition> condition() default LowRateCondition.class;
}
