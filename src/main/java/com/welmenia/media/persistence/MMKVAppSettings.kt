/*
 * Stores app-wide settings in a single MMKV file with a fixed ID, so these values stay the same
 * whichever tenant is active. Each property reads and writes its own entry through a delegate with
 * the default shown. The two version-code methods use the caller's id string as the raw key.
 */
package com.welmenia.media.persistence

import com.welmenia.media.extensions.IMMKVOwner
import com.welmenia.media.extensions.MMKVOwner
import com.welmenia.media.extensions.MMKVParcelableProperty
import com.welmenia.media.extensions.mmkvBool
import com.welmenia.media.extensions.mmkvInt
import com.welmenia.media.extensions.mmkvString
import com.welmenia.media.model.WeatherLiveModel

object MMKVAppSettings : IMMKVOwner by MMKVOwner("qx_tenant.mmkv") {

    var tenant by mmkvString()
    var isInitialInstall by mmkvBool(true)
    var isAgreement by mmkvBool(false)
    var guideState by mmkvBool(false)
    var weather by MMKVParcelableProperty(WeatherLiveModel::class.java)
    var adCode by mmkvString()

    var fontType by mmkvInt(1)
    var fontPath by mmkvString()
    var isAutoBackgroundPlay by mmkvBool(false)
    var isPromote by mmkvBool(false)

    fun saveUniAppVersionCode(id: String, code: Int) {
        mmkv.encode(id, code)
    }

    /**
     * Returns 0 when no code has been saved under this id.
     */
    fun getUniAppVersionCode(id: String): Int {
        return mmkv.getInt(id, 0)
    }
}
