package com.welmenia.media.extensions

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Runs a change of the adapter's data, on the UI thread once the list is not computing a layout.
 */
fun <T> BaseQuickAdapter<T, *>.notifyChanged(block: BaseQuickAdapter<T, *>.() -> Unit) {
    // Changing adapter data while RecyclerView computes a layout throws, so the change then waits
    // for the next loop.
    val list = recyclerViewOrNull
    if (list != null && list.isComputingLayout) list.post { block() } else block()
}

/**
 * Gives the function its own Java name, because the extension of the same shape would compile to
 * the same signature.
 */
@JvmName("notifyAdapterChanged")
fun <T> notifyChanged(adapter: BaseQuickAdapter<T, *>, block: BaseQuickAdapter<T, *>.() -> Unit) =
    adapter.notifyChanged(block)

fun notifyChanged(recyclerView: RecyclerView, block: RecyclerView.() -> Unit) {
    if (recyclerView.isComputingLayout) recyclerView.post { recyclerView.block() } else recyclerView.block()
}

/**
 * Replaces the item at index and rebinds only the part that payload names.
 */
fun <T> BaseQuickAdapter<T, *>.setPayloadData(index: Int, item: T, payload: Any) {
    // An index outside data is ignored, not thrown.
    if (index !in data.indices) return
    data[index] = item
    // Header rows come before the data, so index 2 with one header is adapter row 3.
    notifyItemChanged(index + headerLayoutCount, payload)
}

fun <T> List<T>?.toArrayList(): ArrayList<T>? = this?.let { ArrayList(it) }

/**
 * Gives the function its own Java name, because notifyChanged(RecyclerView, block) already has
 * this signature.
 */
@JvmName("notifyRecyclerViewChanged")
fun RecyclerView.notifyChanged(block: RecyclerView.() -> Unit) = notifyChanged(this, block)
