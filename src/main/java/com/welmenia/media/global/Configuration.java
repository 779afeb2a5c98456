/*
 * A singleton wrapping the loaded Configs; every getter copes with mConfigs still being null,
 * answering false or null until it is set.
 */
package com.welmenia.media.global;

import com.welmenia.media.model.Configs;

import java.util.Arrays;
import java.util.List;

/**
 * The tenant's global configs, as last loaded from the server.
 */
public class Configuration {
    public static final Configuration instance = new Configuration();

    public Configs mConfigs;

    public static Configuration getInstance() {
        return instance;
    }

    public boolean globalCanComment() {
        // Null or any value other than 1 means commenting is off.
        return mConfigs != null && mConfigs.getGlobalCanComment() != null && mConfigs.getGlobalCanComment() == 1;
    }

    public String getDisclaimer() {
        return mConfigs == null ? null : mConfigs.getDisclaimer();
    }

    public List<String> getAshNodeId() {
        String ids = mConfigs == null ? null : mConfigs.getAshNodeId();
        // "12,34" gives ["12", "34"]; the parts are not trimmed, and the list has a fixed size.
        return ids == null || ids.isEmpty() ? null : Arrays.asList(ids.split(","));
    }
}
