package com.welmenia.media.style.utils

import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.welmenia.media.persistence.MMKVAppSettings

object SwitchTenantHelper {
    /**
     * Keeps the area code of the user's new location; a location with no area code, or the same
     * one, changes nothing.
     */
    fun locationChange(activity: FragmentActivity, location: AMapLocation) {
        val adCode = location.adCode
        if (adCode.isNullOrEmpty() || adCode == MMKVAppSettings.adCode) return
        MMKVAppSettings.adCode = adCode
    }
}
