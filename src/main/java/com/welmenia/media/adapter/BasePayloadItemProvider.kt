package com.welmenia.media.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A row provider whose interaction bar and follow state rebind on their own: a full bind runs
 * convert and then both payload parts; a payload bind runs only the part the payload names.
 */
abstract class BasePayloadItemProvider<T> : BaseItemProvider<T>() {

    override fun convert(helper: BaseViewHolder, item: T) {
        payloadInteract(helper, item)
        payloadFollow(helper, item)
    }

    /**
     * Payloads other than the two constants are ignored. A list naming both runs both parts in the
     * list's order, and the full convert is not called.
     */
    override fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
        payloads.forEach {
            when (it) {
                PAYLOAD_INTERACT -> payloadInteract(helper, item)
                PAYLOAD_FOLLOW -> payloadFollow(helper, item)
            }
        }
    }

    /**
     * Empty by default, so a subclass overrides only the parts its row shows.
     */
    open fun payloadInteract(helper: BaseViewHolder, item: T) {}

    open fun payloadFollow(helper: BaseViewHolder, item: T) {}

    companion object {
        const val PAYLOAD_INTERACT = "payload_interact"
        const val PAYLOAD_FOLLOW = "payload_follow"
    }
}
