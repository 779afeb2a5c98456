/*
 * Binds one list row that shows the signed-in user's progress toward 30 minutes of app foreground
 * time, split into three ten-minute stages with reward chips. onBind styles the views first, then
 * fills in values. initClientStayTime looks up the current user's stored foreground seconds and
 * turns them into a percentage, an "n/3" label and a stage index. The stage index then drives both
 * connector bars and the finished or pending look of each reward chip.
 */
package com.welmenia.media.mall.ui.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallEarnIntegralStayTimeBinding
import com.welmenia.media.model.AppForegroundUser
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.style.utils.IntegralHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

class ClientStayTimeProvider : BaseBindingMultiItemProvider<EarnIntegralModel, MallEarnIntegralStayTimeBinding>() {
    override fun onBind(
        binding: MallEarnIntegralStayTimeBinding, position: Int, item: EarnIntegralModel?
    ) {
        // Styling runs before the values are set, so the progress updates are applied to bars that
        // are already set up.
        setClientStayTimeUI(binding)
        initClientStayTime(binding, item)
    }


    private fun setClientStayTimeUI(binding: MallEarnIntegralStayTimeBinding) {
        IntegralHelper.setTaskProgressUI(binding.pbStayTimeProgress)
        IntegralHelper.setTaskProgressUI(binding.pbLineProgress1, 0.37f)
        IntegralHelper.setTaskProgressUI(binding.pbLineProgress2, 0.37f)
        binding.clClientStayTime.drawableBackground(
            alpha = 0.03f,
            cornersRadius = CornersRadius(6f)
        )
        // Passing the current typeface keeps its family and only adds bold.
        binding.tvTop.setTypeface(binding.tvTop.typeface, Typeface.BOLD)
    }

    private fun initClientStayTime(
        binding: MallEarnIntegralStayTimeBinding, model: EarnIntegralModel?
    ) {
        // These defaults stay in place when no foreground list is stored, so the row shows 0%,
        // "0/3" and no finished stages.
        var index = 0
        var progress = 0
        var progressText = "0/3"

        val list = MMKVTenantOwner.appForegroundTimeBean?.list
        if (list != null) {
            // If no entry matches the current user, time falls back to 0 and the first branch
            // gives 0%.
            val user: AppForegroundUser? = list.find { it.userId == UserSaved.userId }
            // Foreground time in seconds; every 10 minutes completes one of three stages towards 30 minutes
            when (user?.time ?: 0) {
                in 0..<600 -> {
                    // The percentage is measured against the full 1800 seconds, not the stage. For
                    // example, 450 s gives 450 / 1800 × 100 = 25.
                    progress = (user?.time?.toDouble()?.div((30 * 60))?.times(100)?.toInt()) ?: 0
                    index = 0
                }
                in 600..<1200 -> {
                    progress = (user?.time?.toDouble()?.div((30 * 60))?.times(100)?.toInt()) ?: 0
                    progressText = "1/3"
                    index = 1
                }
                in (1200)..<(1800) -> {
                    // toInt truncates, so 1500 s gives 83.33 and shows as 83.
                    progress = (user?.time?.toDouble()?.div((30 * 60))?.times(100)?.toInt()) ?: 0
                    progressText = "2/3"
                    index = 2
                }
                else -> {
                    // Any time of 1800 s or more is capped at 100% with all three stages done.
                    index = 3
                    progressText = "3/3"
                    progress = 100
                }
            }
        }

        // context is nullable; when it is null, the label is set to null instead of a formatted
        // string.
        binding.tvTop2.text = context?.getString(R.string.mall_stay_30_progress, progressText)

        IntegralHelper.updateTaskProgress(binding.pbStayTimeProgress, progress, 100)
        binding.tvStayTimeProgress.text = "${progress}%"

        // A missing model or reward field shows as 0 points.
        binding.tvFirstIntegral.text =
            context?.getString(R.string.mall_add_integral, (model?.appStayingFirst ?: 0).toString())
        binding.tvSecondIntegral.text =
            context?.getString(R.string.mall_add_integral, (model?.appStayingSecond ?: 0).toString())
        binding.tvThirdIntegral.text =
            context?.getString(R.string.mall_add_integral, (model?.appStayingThird ?: 0).toString())

        // Each connector bar fills halfway while its stage is in progress and fully once the next
        // stage is reached. For example, at index 2 the first bar is full and the second is half
        // full.
        when (index) {
            0 -> {
                IntegralHelper.updateTaskProgress(binding.pbLineProgress1, 0, 100)
                IntegralHelper.updateTaskProgress(binding.pbLineProgress2, 0, 100)
                setBackGround(binding.tvFirstIntegral, false)
                setBackGround(binding.tvSecondIntegral, false)
                setBackGround(binding.tvThirdIntegral, false)
            }

            1 -> {
                IntegralHelper.updateTaskProgress(binding.pbLineProgress1, 50, 100)
                IntegralHelper.updateTaskProgress(binding.pbLineProgress2, 0, 100)
                setBackGround(binding.tvFirstIntegral, true)
                setBackGround(binding.tvSecondIntegral, false)
                setBackGround(binding.tvThirdIntegral, false)
            }

            2 -> {
                IntegralHelper.updateTaskProgress(binding.pbLineProgress1, 100, 100)
                IntegralHelper.updateTaskProgress(binding.pbLineProgress2, 50, 100)
                setBackGround(binding.tvFirstIntegral, true)
                setBackGround(binding.tvSecondIntegral, true)
                setBackGround(binding.tvThirdIntegral, false)
            }

            3 -> {
                IntegralHelper.updateTaskProgress(binding.pbLineProgress1, 100, 100)
                IntegralHelper.updateTaskProgress(binding.pbLineProgress2, 100, 100)
                setBackGround(binding.tvFirstIntegral, true)
                setBackGround(binding.tvSecondIntegral, true)
                setBackGround(binding.tvThirdIntegral, true)
            }
        }
    }

    /**
     * Finished chips get a lightly tinted background with the theme's primary text colour. Pending
     * chips use the grey resource colour and the 60 text colour. Both use a 12 dp corner radius.
     */
    private fun setBackGround(textView: TextView, isFinished: Boolean) {
        if (isFinished) {
            textView.drawableBackground(
                alpha = 0.08f,
                cornersRadius = CornersRadius(12f.dp2px())
            )
            textView.setTextColor(SkinTheme.colorPrimary())
        } else {
            textView.drawableBackground(
                color = R.color.color_F0F0F0.toColorInt(),
                cornersRadius = CornersRadius(12f.dp2px())
            )
            textView.setTextColor(R.color.app_main_text_color_60.toColorInt())
        }
    }
}
