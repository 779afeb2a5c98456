package com.welmenia.media.center.ui.activity

import android.app.Activity
import com.welmenia.media.persistence.MMKVTenantOwner

/**
 * Signs the user out by clearing the stored user; [isFinish] also closes the page.
 */
fun Activity.logoutM(isFinish: Boolean) {
    // The store is cleared first, so the page closes already signed out.
    MMKVTenantOwner.clear()
    if (isFinish) finish()
}
