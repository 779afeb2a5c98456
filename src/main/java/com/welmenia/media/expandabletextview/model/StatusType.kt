package com.welmenia.media.expandabletextview.model

/**
 * Whether the text is shown in full or cut short.
 */
enum class StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}

/**
 * A list item that keeps the expanded or contracted state of its text across rebinding.
 */
interface ExpandableStatusFix {
    fun setStatus(status: StatusType)
    fun getStatus(): StatusType
}
