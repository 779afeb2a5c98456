package com.welmenia.media.style.utils

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocation
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.utils.UserSaved

object SwitchTenantHelper {
    /**
     * Keeps the area code of the user's new location, and offers the switch where the area belongs
     * to another tenant; a location with no area code, or the same one, changes nothing.
     */
    fun locationChange(activity: FragmentActivity, location: AMapLocation) {
        val adCode = location.adCode
        // The code is stored before the request, so the same area does not prompt again even if
        // the request fails or the user declines.
        if (adCode.isNullOrEmpty() || adCode == MMKVAppSettings.adCode) return
        MMKVAppSettings.adCode = adCode
        DefaultApiRepository.getInstance().getTenantByAreaCode(adCode) { tenant ->
            val tenantCode = tenant.tenantCode
            // The answer arrives later: the activity may be gone by then, and a tenant that is
            // already current needs no switch.
            if (tenantCode.isNullOrEmpty() || tenantCode == GlobalConfig.getInstance().tenant || activity.isDestroyed) {
                return@getTenantByAreaCode
            }
            AlertDialog.Builder(activity)
                .setTitle(R.string.switch_tenant_title)
                .setMessage(activity.getString(R.string.switch_tenant_message, tenant.tenantName))
                .setPositiveButton(R.string.switch_tenant_confirm) { _, _ -> switchTenant(activity, tenant) }
                .setNegativeButton(R.string.switch_tenant_cancel, null)
                .show()
        }
    }

    /**
     * The request for the user's account there takes the current tenant and token, and its answer
     * is stored under the new tenant, which is current by then.
     */
    private fun switchTenant(activity: FragmentActivity, tenant: TenantModel) {
        val tenantCode = tenant.tenantCode ?: return
        // Only a signed-in user has an account to carry over; a guest just switches.
        if (UserSaved.isLogin()) DefaultApiRepository.getInstance().silentRegister(tenantCode) {}
        GlobalConfig.getInstance().tenant = tenantCode
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        // Reloads the configs under the new tenant, then the bottom tabs.
        viewModel.loadConfigs { viewModel.getBottomTab() }
    }
}
