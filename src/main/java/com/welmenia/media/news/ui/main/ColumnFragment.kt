/*
 * Loads the columns for jumpId through ColumnViewModel and shows them as tabs over a pager of
 * ChildrenColumnFragment pages. Three LiveData streams drive the state layout: columnTables shows
 * content, emptyLiveData shows the empty view, and errorLiveData shows the error view. Pulling to
 * refresh repeats the same fetch. Back presses go to the child fragments first.
 */
package com.welmenia.media.news.ui.main

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentColumnBinding
import com.welmenia.media.news.viewmodels.ColumnViewModel
import com.welmenia.media.theme.SkinTheme

class ColumnFragment : BaseFragment(R.layout.news_fragment_column) {

    /**
     * Read on every fetch, both the first load and each refresh, so a value set later affects the
     * next refresh.
     */
    var jumpId: String? = null

    private val binding by viewBinding<NewsFragmentColumnBinding>()
    private val viewModel by viewModels<ColumnViewModel>()

    override fun init() {
        binding.stateLayout.onRefresh {
            viewModel.getStaticColumns(jumpId)
        }

        viewModel.getStaticColumns(jumpId)

        viewModel.columnTables.observe(viewLifecycleOwner) { columnTables ->
            binding.stateLayout.showContent()

            binding.tabLayoutRoot.isVisible = true

            val tabLayoutContainer = binding.tabLayoutContainer.apply {
                tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
                tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            }

            val viewPager = binding.viewPager.apply {
                // Keeps every page loaded; for example, 4 columns give a limit of 3, so all four
                // child fragments stay created.
                offscreenPageLimit = columnTables.size - 1
            }

            tabLayoutContainer.tabLayout.setViewPager(
                viewPager,
                columnTables.map { it.title }.toTypedArray(),
                this,
                columnTables.map { ChildrenColumnFragment.create(it) },
            )
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
    }

    /**
     * Returns true only when a child fragment handled the back press.
     */
    override fun onBackClick(): Boolean {
        return FragmentUtils.dispatchBackPress(childFragmentManager)
    }
}
