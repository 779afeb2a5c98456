package com.welmenia.media.style.utils.tracker.annotations

/**
 * Marks a page that the tracker records.
 */
@Target(AnnotationTarget.CLASS)
annotation class PageWhitelist

/**
 * Marks a column page that the tracker records.
 */
@Target(AnnotationTarget.CLASS)
annotation class ColumnWhitelist
