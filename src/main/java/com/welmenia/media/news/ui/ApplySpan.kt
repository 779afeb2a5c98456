/*
 * Builds the span text of an apply row with SpanUtils and hands it to the SpannableTextView
 * together with the item. The label and title parts are added only when non-empty, so a missing
 * label or title leaves no marker text. The expand-or-contract click opens the apply detail with
 * content type 4.
 */
package com.welmenia.media.news.ui

import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.extensions.toText
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.theme.SkinTheme

/**
 * The text of an apply row: its label (opens the label page), its bold title, its content; the
 * expand text opens the apply.
 */
internal fun SpannableTextView.setApplySpan(item: ComponentStyleModel) {
    val singleModel = item.singleModel
    val spanBuilder = SpanUtils().apply {
        // The label is wrapped as #label#; the click span set next applies to that appended part
        // only.
        if (!singleModel?.label.isNullOrEmpty()) {
            append("#${singleModel?.label}#")
            // Opens the label page with jumpType 1 and the label's text and id.
            setClickSpan(SkinTheme.colorPrimary(), false) {
                startPlatformLabel {
                    withString("jumpTitle", singleModel?.label)
                    withInt("jumpType", 1)
                    withString("labelId", singleModel?.labelId)
                }
            }
        }
        // The title appears in 【】 brackets, and setBold affects only that part.
        if (!singleModel?.title.isNullOrEmpty()) {
            append("【${singleModel?.title}】")
            setBold()
        }
        // A null singleModel or content adds nothing, leaving text without label or title possibly
        // empty.
        append(singleModel?.content ?: "")
    }.create()
    // bind(item) runs before content is set, so the item is in place when the spans are assigned.
    bind(item)
    content = spanBuilder
    spannableViewColor()
    spannableViewClicked()
    expandString = toText(R.string.all_content)
    // The expand click opens the apply detail with the content as its title.
    setExpandOrContractClickListener({
        startPlatformApplyDetail {
            withString("jumpId", singleModel?.jumpId)
            withString("jumpTitle", singleModel?.content)
            withInt("contentType", 4)
        }
    }, false)
}
