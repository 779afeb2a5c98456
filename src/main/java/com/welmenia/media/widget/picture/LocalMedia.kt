/*
 * Extension helpers on the picker's LocalMedia that choose which stored path to use: compressed
 * output beats a crop, and a crop beats the original. Uri parsing and file resolution apply only
 * to untouched content entries.
 */
package com.welmenia.media.widget.picture

import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

fun LocalMedia.getSelectFilePath(): String {
    return if (isCut && !isCompressed) {
        // 裁剪过
        cutPath
    } else if (isCompressed || (isCut && isCompressed)) {
        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
        compressPath
    } else {
        // 原图
        if (!TextUtils.isEmpty(androidQToPath)) {
            androidQToPath
        } else {
            path
        }
    }
}
/**
 * The result type varies: a Uri for an untouched content entry, otherwise the path String, so
 * callers must handle both.
 */
fun LocalMedia.getUriOrPath(): Any {
    return if (isContent && !isCut && !isCompressed) {
        Uri.parse(getSelectFilePath())
    } else {
        getSelectFilePath()
    }
}

fun LocalMedia.realAbsolutePath(): String {
    return if (isContent && !isCut && !isCompressed) {
        val uri = Uri.parse(getSelectFilePath())
        // Resolves the content Uri to a File through UriUtils.
        UriUtils.uri2File(uri).absolutePath
    } else {
        getSelectFilePath()
    }
}

val LocalMedia.isVideo: Boolean
    get() = PictureMimeType.isHasVideo(mimeType)
val LocalMedia.isImage: Boolean
    get() = PictureMimeType.isHasImage(mimeType)
val LocalMedia.isContent: Boolean
    get() = PictureMimeType.isContent(getSelectFilePath())
