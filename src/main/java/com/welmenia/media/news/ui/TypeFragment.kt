package com.welmenia.media.news.ui

import androidx.fragment.app.Fragment
import com.welmenia.media.news.ui.fragment.CourseVideoFragment
import com.welmenia.media.news.ui.fragment.MediaMyFocusFragment
import com.welmenia.media.news.ui.fragment.NewsListFragment
import com.welmenia.media.news.ui.main.ColumnFragment

/**
 * The page of a column by its content type: "1" news, "2" video and "3" large-video columns show
 * their component feed; "4" a column of second-level columns; "6" a course, its videos under a
 * player; "7" the records of the media accounts the user follows.
 */
fun generateTypeFragment(type: String, jumpId: String?, jumpUrl: String?, title: String?): Fragment =
    when (type) {
        "4" -> ColumnFragment().apply { this.jumpId = jumpId }
        "6" -> CourseVideoFragment().apply { this.jumpId = jumpId }
        "7" -> MediaMyFocusFragment()
        else -> NewsListFragment().apply {
            // Any type other than 4, 6 and 7 lands here, unknown ones included. Type 7 ignores
            // jumpId and title.
            this.jumpId = jumpId
            // The column type itself is kept as the list's content type.
            this.jumpContentType = type
            this.jumpTitle = title
        }
    }
