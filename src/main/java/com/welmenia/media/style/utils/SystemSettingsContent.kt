package com.welmenia.media.style.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the app's page in the system settings, where its permissions are granted.
 */
class SystemSettingsContent : ActivityResultContract<Unit, Unit>() {
    /**
     * The package URI names this app, so settings open on its own page.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /**
     * Nothing is read back from the settings page.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
