package com.welmenia.media.style.ui.popup

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.therouter.TheRouter
import com.welmenia.media.utils.UserSaved

/** The sign-in screen, not in this part of the program. */
const val LOGIN_ROUTE = "/center/login"

/**
 * Runs [block] when a user is signed in; otherwise opens the sign-in screen and drops the block.
 */
fun withLogin(context: Context?, block: () -> Unit) {
    if (UserSaved.isLogin()) {
        block()
    } else {
        // With no context given, the sign-in screen opens from the top activity.
        TheRouter.build(LOGIN_ROUTE).navigation(context ?: ActivityUtils.getTopActivity())
    }
}

/**
 * On the JVM this extension has the same signature as withLogin(Context?, () -> Unit), so it needs
 * its own name.
 */
@JvmName("withLoginOn")
fun Context.withLogin(block: (() -> Unit)? = null) = withLogin(this) { block?.invoke() }
