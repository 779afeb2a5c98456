/*
 * Reads the jumpId, jumpContentType, jumpUrl and jumpTitle intent extras, puts the title on the
 * title bar, and hosts the fragment that generateTypeFragment builds from them in R.id.container.
 * Back presses reach the hosted fragments before the activity's own handling.
 */
package com.welmenia.media.news.ui.main

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityEjectBinding
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.style.base.BaseActivity

class EjectMainActivity : BaseActivity(R.layout.news_activity_eject) {

    var jumpId: String? = null
    var jumpContentType: String? = null
    var jumpUrl: String? = null
    var jumpTitle: String? = null

    private val binding by viewBinding<NewsActivityEjectBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jumpId = intent.getStringExtra("jumpId")
        jumpContentType = intent.getStringExtra("jumpContentType")
        jumpUrl = intent.getStringExtra("jumpUrl")
        jumpTitle = intent.getStringExtra("jumpTitle")

        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, jumpTitle)

        // A missing jumpContentType falls back to "1". The id, url and title are passed through as
        // read, nulls included.
        val fragment = generateTypeFragment(jumpContentType ?: "1", jumpId, jumpUrl, jumpTitle)
        FragmentUtils.replace(supportFragmentManager, fragment, R.id.container)
    }

    override fun onBackPressed() {
        // The default back behaviour runs only when no fragment in supportFragmentManager consumed
        // the press.
        if (!FragmentUtils.dispatchBackPress(supportFragmentManager)) {
            super.onBackPressed()
        }
    }
}
