package com.welmenia.media.callback

/**
 * A screen that holds lists; controller is the list shown now.
 */
interface IListContainer {
    /**
     * Nullable, so a caller has to handle the case where no list is set.
     */
    var controller: IListController?
}
