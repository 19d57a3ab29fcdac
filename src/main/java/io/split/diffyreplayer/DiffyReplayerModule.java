/*
 * Guice module that binds DiffyReplayerFilter so the injector can supply it.
 */
package io.split.diffyreplayer;

import com.google.inject.AbstractModule;

public class DiffyReplayerModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(DiffyReplayerFilter.class);
    }
}
