package com.welmenia.media.style.utils.sdk

import android.content.Context
import io.dcloud.feature.sdk.DCUniMPSDK

/**
 * The uni-app mini-program runtime.
 */
object UniAppSDK {

    /**
     * The runtime must be initialized before any mini program opens.
     */
    fun init(context: Context) {
        DCUniMPSDK.getInstance().initialize(context)
    }

    /**
     * The device's anonymous id (OAID) for the mini programs comes from the MSA SDK, which is not
     * part of this build: there is nothing to read.
     */
    fun initOAID(context: Context) {
    }
}
