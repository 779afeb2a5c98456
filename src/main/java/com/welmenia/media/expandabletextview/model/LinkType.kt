/*
 * Three constants naming the kinds of link an item can carry.
 */
package com.welmenia.media.expandabletextview.model

enum class LinkType {
    LINK_TYPE, MENTION_TYPE, SELF
}
