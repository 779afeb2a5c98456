/*
 * Base activity that connects a subclass-supplied ImagePreview to camera, picker and preview
 * screens. In onCreate the preview is initialised and given two callbacks: one routes to
 * onPreview, the other opens a source-choice dialog. Every camera or picker intent goes through
 * one result launcher, whose returned list is bound back into the preview. The preview is
 * destroyed in onDestroy.
 */
package com.welmenia.media.platform.base

import android.os.Bundle
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.factory.pickerResultOf
import com.welmenia.media.platform.ui.view.ImagePreview
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.widget.picture.PickerStartActivityForResult

/**
 * @describe 封装公共图片预览上传处理类
 */
abstract class BaseCommitActivity : BaseActivity {
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val mPickerResultLauncher = registerForActivityResult(PickerStartActivityForResult()) { list ->
        imagePreview.bindAdapter(list)
    }

    /**
     * Read in onCreate right after super.onCreate, so an implementation must be available by then.
     */
    abstract val imagePreview: ImagePreview

    constructor():super()
    constructor(contentLayoutId: Int):super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化图片预览View
        initImagePreview()
    }

    /**
     * 初始化图片预览View
     */
    private fun initImagePreview() {
        imagePreview.initView()
        imagePreview.setOnPreviewCallback { media, position -> onPreview(media, position) }
        imagePreview.setOnSelectedCallback { showPictureAndCamera() }
    }

    /**
     * 弹出
     */
    internal fun showPictureAndCamera(){
        // The chosen type is stored on the preview before any launch; a type other than 1, 2 or 3
        // launches nothing.
        DialogManager.showPictureAndCamera(this){ type ->
            imagePreview.mCurrentMode = type
            // 1: camera image, 2: camera video, 3: system picker
            when(type){
                1 -> {
                    pickerResultOf().cameraOfImage(this){ intent ->
                        mPickerResultLauncher.launch(intent)
                    }
                }
                2 -> {
                    pickerResultOf().cameraOfVideo(this){ intent ->
                        mPickerResultLauncher.launch(intent)
                    }
                }
                3 -> {
                    // The picker receives the media the preview already holds.
                    val result = imagePreview.getLocalMedia()
                    pickerResultOf().pickerAll(this, result){ intent ->
                        mPickerResultLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Picture 预览图片、视频，需要@See ImagePreview#bindAdapter(List<LocalMedia>)
     */
    internal fun onPreview(media: LocalMedia, position: Int){
        val mimeType = PictureMimeType.getMimeType(media.mimeType)
        // Videos open a single-item preview; anything else opens the picture preview over the
        // whole list, so position must index into getLocalMedia().
        if(mimeType == PictureConfig.TYPE_VIDEO) pickerResultOf().previewVideo(this, media) else {
            val result = imagePreview.getLocalMedia()
            pickerResultOf().previewPicture(this, position, result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy.
        imagePreview.destroy()
    }

}
