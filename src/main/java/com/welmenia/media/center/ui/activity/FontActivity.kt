/*
 * Lets the user switch the app font between the system default and a downloadable serif font, and
 * download or remove that serif font. Each click handler changes the font state through FontUtils
 * and then posts refreshUI, which redraws the two status buttons and the uninstall button from
 * FontUtils.curFontType. The serif download stores the file path in MMKVAppSettings.fontPath when
 * the file passes FontUtils.isFontFile, and clears it otherwise. A FontDownloadDialog created in
 * onCreate shows download progress and is dismissed on completion or error.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFontActivityBinding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.setBackgroundStatus
import com.welmenia.media.style.ui.dialog.FontDownloadDialog
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.utils.FontUtils
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivateFontsFileDir

// Font types used below: 1 = system default font, 4 = serif font
@PageWhitelist
@PageTypeWhitelist
class FontActivity : BaseActivity(R.layout.center_font_activity) {

    private val binding by viewBinding<CenterFontActivityBinding>()

    /**
     * Created once in onCreate and shown only when a serif download starts.
     */
    private var mWaitDialog: FontDownloadDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        mWaitDialog = FontDownloadDialog()

        // Sets the button states for the current font type before any click happens.
        refreshUI()

        binding.fontSystemStatus.throttleClick { view ->
            if (FontUtils.curFontType != 1) {
                FontUtils.setSystemDefaultFont()
                // Posting queues the redraw on the view's message queue, so it runs after this
                // handler returns, which is after FontUtils.recreate has been called.
                view.post { refreshUI() }
                FontUtils.recreate()
            }
        }

        binding.fontSerifStatus.throttleClick { view ->
            if (FontUtils.isDownloadSerif()) {
                // Switches only when serif is not already the active type, so clicking it again
                // does nothing.
                if (FontUtils.curFontType != 4 && FontUtils.isDownloadSerif()) {
                    FontUtils.setSerifFont()
                    view.post { refreshUI() }
                    FontUtils.recreate()
                }
            } else {
                // The dialog is shown before the download starts, so progress callbacks have a
                // visible dialog to update.
                mWaitDialog?.show(supportFragmentManager)
                lifecycleScope.download(
                    FontUtils.getSerifUrl(),
                    PrivateFontsFileDir
                ) {
                    onProgress {
                        mWaitDialog?.setProgress(it.progress())
                        // The dialog is updated directly, but the button changes are posted to the
                        // view so they run through its message queue.
                        view.post {
                            binding.fontSerifStatus.setBackgroundStatus(false)
                            binding.fontSerifStatus.setText(R.string.center_font_status_downloading.toText())
                        }
                    }
                    onComplete {
                        // A finished download does not switch the font. Both branches dismiss the
                        // dialog and redraw, and only a file that passes isFontFile keeps its
                        // path. The user must click again to apply the serif font.
                        if (FontUtils.isFontFile(it.path)) {
                            MMKVAppSettings.fontPath = it.path
                            mWaitDialog?.dismissAllowingStateLoss()
                            view.post { refreshUI() }
                        } else {
                            MMKVAppSettings.fontPath = null
                            mWaitDialog?.dismissAllowingStateLoss()
                            view.post { refreshUI() }
                        }
                    }
                    // On failure the dialog is dismissed, a toast is shown and any stored path is
                    // cleared before redrawing.
                    onError {
                        mWaitDialog?.dismissAllowingStateLoss()
                        R.string.center_font_download_error.toast()
                        MMKVAppSettings.fontPath = null
                        view.post { refreshUI() }
                    }
                }
            }
        }

        binding.fontSerifUninstall.throttleClick { view ->
            FontUtils.uninstallSerif()
            view.post { refreshUI() }
            // Falls back to the system font when another type was active. For example, with
            // curFontType 4 it sets the default font and recreates.
            if (FontUtils.curFontType != 1) {
                FontUtils.setSystemDefaultFont()
                FontUtils.recreate()
            }
        }
    }

    /**
     * Only types 4 and 1 are handled. Any other curFontType leaves the status buttons as they
     * were, and only the uninstall button's background is redrawn.
     */
    private fun refreshUI() {
        binding.fontSerifUninstall.drawableBackground(
            R.color.white.toColorInt(),
            strokeWidthDP = 0.5f,
            strokeColor = R.color.color_D3D3D3.toColorInt()
        )
        when (FontUtils.curFontType) {
            // With serif active, the system button offers "use", and the serif button shows
            // enabled with uninstall visible.
            4 -> {
                binding.fontSystemStatus.setBackgroundStatus(true)
                binding.fontSystemStatus.setText(R.string.center_font_status_use.toText())
                binding.fontSerifStatus.setBackgroundStatus(false)
                binding.fontSerifStatus.setText(R.string.center_font_status_enabled.toText())
                binding.fontSerifUninstall.visibility = View.VISIBLE
            }
            1 -> {
                binding.fontSystemStatus.setBackgroundStatus(false)
                binding.fontSystemStatus.setText(R.string.center_font_status_enabled.toText())
                // With the system font active, the serif button offers "use" if the font is
                // downloaded and "download" if not. Uninstall is hidden when there is nothing to
                // remove.
                if (FontUtils.isDownloadSerif()) {
                    binding.fontSerifStatus.setBackgroundStatus(true)
                    binding.fontSerifStatus.setText(R.string.center_font_status_use.toText())
                    binding.fontSerifUninstall.visibility = View.VISIBLE
                } else {
                    binding.fontSerifStatus.setBackgroundStatus(true)
                    binding.fontSerifStatus.setText(R.string.center_font_status_download.toText())
                    binding.fontSerifUninstall.visibility = View.GONE
                }
            }
        }
    }
}
