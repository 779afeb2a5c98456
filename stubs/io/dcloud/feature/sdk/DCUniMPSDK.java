/*
 * Stand-in for DCloud's uni-app mini-program SDK, which is not served here: it records that it was
 * initialized and runs no mini program.
 */
package io.dcloud.feature.sdk;

import android.content.Context;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private boolean initialize;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialize = true;
    }

    public boolean isInitialize() {
        return initialize;
    }
}
