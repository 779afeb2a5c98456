/*
 * Receives a new location fix as an AMap location.
 */
package com.welmenia.media.style.utils.location

import com.amap.api.location.AMapLocation

interface LocationChangeListener {
    fun onLocationChange(location: AMapLocation)
}
