package com.welmenia.media.global;

import com.blankj.utilcode.util.Utils;
import com.welmenia.media.R;
import com.welmenia.media.persistence.MMKVAppSettings;

/**
 * The app's build-time settings, read from res/values/config.xml. The API base URL and the resource
 * base URL can be pointed elsewhere with the system properties "media.api.url" and
 * "media.resource.url".
 */
public class GlobalConfig {
    public static final GlobalConfig instance = new GlobalConfig();
    /**
     * Compared as it stands against the build's tenant code.
     */
    private static final String MIANYANG = "bWlhbnlhbmc=";

    /**
     * The build's tenant; setTenant never changes it.
     */
    private final String originTenant;
    private String tenant;
    private final String baseUrl;
    private final String baseResourceUrl;
    private final boolean showIntegral;
    private final boolean authQQ;
    private final boolean authWeibo;

    /**
     * Reads resources through Utils and the tenant from MMKV, so Utils.init and MMKV.initialize
     * must run first. The instance is made when the class is first used.
     */
    private GlobalConfig() {
        originTenant = Utils.getApp().getString(R.string.config_tenant);
        String stored = MMKVAppSettings.INSTANCE.getTenant();
        // A tenant saved by setTenant wins over the build's; an empty one counts as none.
        tenant = stored == null || stored.isEmpty() ? originTenant : stored;
        // The system property wins over the resource when it is set.
        baseUrl = System.getProperty("media.api.url", Utils.getApp().getString(R.string.config_base_url));
        baseResourceUrl = System.getProperty("media.resource.url", Utils.getApp().getString(R.string.config_base_resource_url));
        showIntegral = Utils.getApp().getResources().getBoolean(R.bool.config_show_integral);
        authQQ = Utils.getApp().getResources().getBoolean(R.bool.config_auth_qq);
        authWeibo = Utils.getApp().getResources().getBoolean(R.bool.config_auth_weibo);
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
        // Saved so that the constructor picks it up on the next start.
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

    public boolean isShowIntegral() {
        return showIntegral;
    }

    /**
     * Whether the app is Mianyang's (tenant id "mianyang").
     */
    public boolean isMianYang() {
        // Checks the build's tenant, so the answer is the same after setTenant.
        return MIANYANG.equals(originTenant);
    }

    public boolean isAuthQQ() {
        return authQQ;
    }

    public boolean isAuthWeibo() {
        return authWeibo;
    }
}
