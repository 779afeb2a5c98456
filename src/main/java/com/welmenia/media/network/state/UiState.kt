package com.welmenia.media.network.state

/**
 * The state of a one-shot request.
 */
sealed class UiState<out T> {
    /**
     * Nothing lets Loading and Error serve as any UiState<T>, since T is out.
     */
    object Loading : UiState<Nothing>()
    data class Success<T>(val model: T) : UiState<T>()
    data class Error(val message: String?) : UiState<Nothing>()
}
