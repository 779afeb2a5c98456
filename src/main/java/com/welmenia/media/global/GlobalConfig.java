package com.welmenia.media.global;

import com.blankj.utilcode.util.Utils;
import com.welmenia.media.R;

/**
 * The app's build-time settings, read from res/values/config.xml. The API base URL can be pointed
 * elsewhere with the system property "media.api.url".
 */
public class GlobalConfig {
    public static final GlobalConfig instance = new GlobalConfig();

    private final String originTenant;
    private final String tenant;
    private final String baseUrl;
    private final String baseResourceUrl;

    private GlobalConfig() {
        originTenant = Utils.getApp().getString(R.string.config_tenant);
        tenant = originTenant;
        baseUrl = System.getProperty("media.api.url", Utils.getApp().getString(R.string.config_base_url));
        baseResourceUrl = Utils.getApp().getString(R.string.config_base_resource_url);
    }

    public static GlobalConfig getInstance() {
        return instance;
    }

    /**
     * The tenant code: the tenant id, Base64 URL_SAFE encoded.
     */
    public String getTenant() {
        return tenant;
    }

    public String getOriginTenant() {
        return originTenant;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseResourceUrl() {
        return baseResourceUrl;
    }
}
