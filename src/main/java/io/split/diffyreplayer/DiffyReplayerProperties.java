/*
 * Reads Diffy settings from the diffy.* system properties on every call, so changes made at
 * runtime take effect. Each value falls back to a default when unset, and each rate also falls
 * back when it is not a valid integer.
 */
package io.split.diffyreplayer;

/**
 * Settings, from the diffy.* system properties.
 */
public class DiffyReplayerProperties {
    private static final DiffyReplayerProperties INSTANCE = new DiffyReplayerProperties();

    public static DiffyReplayerProperties getInstance() {
        return INSTANCE;
    }

    public String getUrl() {
        return System.getProperty("diffy.url", "http://localhost:8880");
    }

    public int getLowRate() {
        return Integer.getInteger("diffy.lowRate", 1);
    }

    public int getMediumRate() {
        return Integer.getInteger("diffy.mediumRate", 10);
    }

    public int getHighRate() {
        return Integer.getInteger("diffy.highRate", 50);
    }
}
