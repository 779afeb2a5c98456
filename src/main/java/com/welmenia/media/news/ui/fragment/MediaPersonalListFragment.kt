/*
 * Shows one list node of a media account as a vertical list. The node id travels in the fragment
 * arguments, and page 1 of its records is requested. Each page is merged with its live counts
 * before it reaches the adapter, and a tapped row opens its detail screen. If the records request
 * fails, the list stays as it was; if the counts request fails, the page still goes on with an
 * empty statistics list.
 */
package com.welmenia.media.news.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.news.R
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.utils.combineGroupListContentStatisticsPage
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.common.startDetails
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One list node (tab) of a media account: its records with their interaction bars and live
 * counts; a record's tap opens it.
 */
class MediaPersonalListFragment : Fragment(R.layout.news_fragment_media_personal_list) {

    companion object {
        /**
         * The id, which may be null, is stored under "nodeId" and read back in onViewCreated; a
         * null id reaches the request as it is.
         */
        fun create(id: String?): Fragment = MediaPersonalListFragment().apply { arguments = bundleOf("nodeId" to id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = MediaListAdapter(requireActivity(), lifecycle, false)
        (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        view.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let {
                // A null item from getItemOrNull ends the tap with nothing opened.
                startDetails("2", it.type, it.id, title = it.title, inputContext = requireActivity(), batchCode = it.batchCode)
            }
        }
        // The collection is tied to the view's lifecycle, so it stops when the view is destroyed
        // rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only page 1 is asked for; nothing here requests a later page.
            Api.service.getMediaRecords(arguments?.getString("nodeId"), 1).generateDataFlow()
                .map { it.withStatistics() }
                .catch { }
                .collect { adapter.setList(it.records) }
        }
    }

    /** The page with its records' live counts and the user's likes and collects. */
    private suspend fun MediaInfoPageModel.withStatistics(): MediaInfoPageModel {
        // A null or empty record list skips the statistics request and returns the page unchanged.
        if (records.isNullOrEmpty()) return this
        // Each key joins a record's id and type with an underscore, so id 42 and type 1 give
        // "42_1"; a failed request becomes an empty list so the page still passes through.
        val statistics = Api.getContentStatistics(records.map { "${it.id}_${it.type}" })
            .generateDataFlow().catch { emit(emptyList()) }.first()
        return combineGroupListContentStatisticsPage(statistics)
    }
}
