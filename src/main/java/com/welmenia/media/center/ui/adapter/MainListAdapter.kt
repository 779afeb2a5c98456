package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.model.PersonalModel

/**
 * The personal centre's function list; [phone] is the number the service phone entry dials.
 */
class MainListAdapter(val phone: String?) :
    BaseQuickAdapter<PersonalModel, BaseViewHolder>(R.layout.center_main_list_item) {

    /**
     * Each row shows only the function's name; its id and code are not bound to the row.
     */
    override fun convert(holder: BaseViewHolder, item: PersonalModel) {
        holder.setText(R.id.tvName, item.name)
    }
}
