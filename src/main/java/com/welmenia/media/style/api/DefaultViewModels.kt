/*
 * Exposes one shared DefaultViewModel instance, typed as its interface.
 */
package com.welmenia.media.style.api

val defaultViewModel: DefaultViewModelInterface = DefaultViewModel()
