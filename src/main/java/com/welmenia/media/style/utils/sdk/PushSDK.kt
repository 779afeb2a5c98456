package com.welmenia.media.style.utils.sdk

import android.app.Application
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.welmenia.media.global.GlobalConfig

/**
 * 极光推送
 */
object PushSDK {
    private const val TAG_SEQUENCE = 1

    /**
     * Tags this device with its tenant, so pushes reach the tenant's users.
     */
    fun setTag(app: Application) {
        // setTags replaces earlier tags, so after a tenant switch the old tenant's tag is gone.
        JPushInterface.setTags(app, TAG_SEQUENCE, setOf(GlobalConfig.getInstance().tenant))
    }

    fun resumePush(context: Context) {
        JPushInterface.resumePush(context)
    }
}
