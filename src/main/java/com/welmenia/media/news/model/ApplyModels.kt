package com.welmenia.media.news.model

import androidx.annotation.StringRes
import com.welmenia.media.extensions.toText
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity

/** The handling states of the apply chart. */
enum class ApplyType {
    /**
     * Each state pairs with a count in PieGridListModel, and that count may be null.
     */
    TypeComplete, TypeChecking, TypeWaiting, TypeReject
}

/** One cell under the apply chart: a state and its count. */
data class PieGridListModel(val applyType: ApplyType, val number: Int?)

/** A tab of the apply list, by its title. */
class ComponentApplyTabModel(@StringRes private val title: Int) : CustomTabEntity {
    /**
     * The title is resolved from its string resource on every call.
     */
    override fun getTabTitle(): String = title.toText()
}
