/*
 * Builds the tabbed holder page by creating one routed fragment per path and pairing it with the
 * title at the same index. For that reason routes and titles must stay the same length and in the
 * same order.
 */
package com.welmenia.media.platform.ui.fragment.main

import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformFragmentHolderBinding

/**
 * The bottom bar's appeals and tip-offs page: the apply, report and social lists as tabs.
 */
class PlatFormHolderFragment : BaseFragment(R.layout.platform_fragment_holder) {

    private val binding: PlatformFragmentHolderBinding by viewBinding()

    override fun init() {
        val routes = listOf("/platform/apply", "/platform/report", "/platform/social")
        val titles = arrayOf(getString(R.string.platform_tab_apply), getString(R.string.platform_tab_report), getString(R.string.platform_tab_social))
        // Keeps every tab's fragment alive off screen, here all three, so switching tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = routes.size
        // createFragment is asserted non-null, so a path with no registered fragment throws when
        // init runs.
        binding.tabLayout.setViewPager(binding.viewPager, titles, this, routes.map { TheRouter.build(it).createFragment<Fragment>()!! })
    }
}
