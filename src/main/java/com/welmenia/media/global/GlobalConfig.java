package com.welmenia.media.global;

import com.blankj.utilcode.util.Utils;
import com.welmenia.media.R;
import com.welmenia.media.persistence.MMKVAppSettings;

/**
 * The app's build-time settings, read from res/values/config.xml. The API base URL can be pointed
 * elsewhere with the system property "media.api.url".
 */
public class GlobalConfig {
    public static final GlobalConfig instance = new GlobalConfig();

    private final String originTenant;
    private String tenant;
    private final String baseUrl;
    private final String baseResourceUrl;

    private GlobalConfig() {
        originTenant = Utils.getApp().getString(R.string.config_tenant);
        String stored = MMKVAppSettings.INSTANCE.getTenant();
        tenant = stored == null || stored.isEmpty() ? originTenant : stored;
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

    /**
     * Switches the app to another tenant; the choice is kept for the next starts.
     */
    public void setTenant(String tenant) {
        this.tenant = tenant;
        MMKVAppSettings.INSTANCE.setTenant(tenant);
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
