package com.welmenia.media.style.utils.annotations

/**
 * Marks a page whose type the statistics record.
 */
@Target(AnnotationTarget.CLASS)
annotation class PageTypeWhitelist

/**
 * Marks a details page that the statistics record.
 */
@Target(AnnotationTarget.CLASS)
annotation class DetailsWhitelist
