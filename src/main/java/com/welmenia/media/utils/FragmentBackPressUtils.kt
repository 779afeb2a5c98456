package com.welmenia.media.utils

import androidx.fragment.app.Fragment

object FragmentBackPressUtils {
    /**
     * Lets the shown fragments take the back press by popping their own back stack; true when
     * none did, so the activity handles it.
     */
    fun dispatchBackPress(fragments: List<Fragment>?): Boolean = fragments.orEmpty().none {
        // Only resumed fragments with entries are tried; the first pop stops the search. A null
        // list returns true.
        it.isResumed && it.childFragmentManager.backStackEntryCount > 0 &&
            it.childFragmentManager.popBackStackImmediate()
    }
}
