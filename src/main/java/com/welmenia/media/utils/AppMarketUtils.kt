package com.welmenia.media.utils

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils

object AppMarketUtils {
    /**
     * Opens the app market at an app's page.
     */
    fun gotoMarket(packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // NEW_TASK lets the intent start when no activity context is at hand.
        ActivityUtils.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
