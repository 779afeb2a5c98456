package com.welmenia.media.style.widget.bottomToolView

/**
 * What follows a comment sent from the bottom bar's dark or light input.
 */
class CommentInputDarkAction(private val done: () -> Unit, private val helper: BottomToolViewHelper) : () -> Unit {
    /**
     * Both inputs end the same way: done runs.
     */
    override fun invoke() = done()
}

class CommentInputLightAction(private val done: () -> Unit, private val helper: BottomToolViewHelper) : () -> Unit {
    override fun invoke() = done()
}

/**
 * Hands the collect request's outcome to the bar.
 */
class CollectAction(private val action: (Boolean) -> Unit) : (Boolean) -> Unit {
    /**
     * success is passed on unchanged.
     */
    override fun invoke(success: Boolean) = action(success)
}

/**
 * A share's outcome; the share service is a stand-in that shares nothing, so there is nothing to
 * count.
 */
object ShareAction : (Boolean) -> Unit {
    /**
     * Ignores the outcome, true or false.
     */
    override fun invoke(success: Boolean) = Unit
}
