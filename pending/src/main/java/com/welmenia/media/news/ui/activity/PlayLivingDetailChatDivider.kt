/*
 * Sets the chat list decoration's spacing to 3 and turns on its start and end edges.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.widget.decoration.ExpectDecoration

object PlayLivingDetailChatDivider : (ExpectDecoration) -> Unit {

    override fun invoke(decoration: ExpectDecoration) {
        //设置间距
        decoration.setDivider(3, true)
        decoration.setEndVisible(true)
        decoration.setStartVisible(true)
    }
}
