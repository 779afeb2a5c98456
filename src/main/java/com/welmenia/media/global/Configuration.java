package com.welmenia.media.global;

import com.welmenia.media.model.Configs;

/**
 * The tenant's global configs, as last loaded from the server.
 */
public class Configuration {
    public static final Configuration instance = new Configuration();

    public Configs mConfigs;

    public static Configuration getInstance() {
        return instance;
    }
}
