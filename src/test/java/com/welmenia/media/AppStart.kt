/*
 * Uses Robolectric's native graphics mode and a fixed xxhdpi phone-size configuration, so drawing
 * the decor view yields real pixels at a known size. Settling is a fixed ten-second wait, not a
 * condition. The text walk skips hidden subtrees.
 */
package com.welmenia.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welmenia.media.main.ui.activitys.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.MediaServer
import java.io.File

/**
 * The start: runs the server replacement, starts the launcher activity as the host would, lets it
 * settle, then writes a PNG of the screen and prints it and the texts on screen. No assertions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        MediaServer.get()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Each pass runs the main-looper tasks that are due, then sleeps so other threads can post
        // more. The loop ends on wall-clock time whatever the screen shows.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        // The root must already be laid out, since createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
        println("Texts on screen: ${texts(root)}")
    }

    /**
     * Texts come back in child order. isShown is checked first, so a hidden TextView contributes
     * nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
