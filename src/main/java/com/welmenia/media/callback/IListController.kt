package com.welmenia.media.callback

/**
 * A list that a container controls.
 */
interface IListController
