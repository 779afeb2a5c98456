/*
 * Downloads a URL with a shared OkHttp client inside the caller's coroutine scope. The blocking
 * request and the file copy run on the IO dispatcher. Bytes go to a .part file, which is renamed
 * to the final name only after the copy finishes. The caller's block fills DownloadCallbacks,
 * which reports progress, completion and errors. Cancellation is rethrown so the job stops, and
 * every other exception goes to onError.
 */
package com.welmenia.media.utils.download

import com.welmenia.media.utils.download.dir.DownloadDir
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * For example, 512 of 2048 bytes gives 25, and a total of -1 for an unknown length gives 0.
 */
class DownloadProgress(private val read: Long, private val total: Long) {
    /** Percent done, 0 while the size is unknown. */
    fun progress(): Int = if (total > 0) (read * 100 / total).toInt() else 0
}

class DownloadResult(val path: String)

class DownloadCallbacks {
    internal var progress: (DownloadProgress) -> Unit = {}
    internal var complete: (DownloadResult) -> Unit = {}
    internal var error: (Throwable) -> Unit = {}

    fun onProgress(block: (DownloadProgress) -> Unit) { progress = block }

    fun onComplete(block: (DownloadResult) -> Unit) { complete = block }

    fun onError(block: (Throwable) -> Unit) { error = block }
}

private val client by lazy { OkHttpClient() }

/**
 * Downloads [url] into [dir] under the URL's file name; the callbacks run in this scope.
 */
fun CoroutineScope.download(url: String, dir: DownloadDir, block: DownloadCallbacks.() -> Unit): Job {
    val callbacks = DownloadCallbacks().apply(block)
    return launch {
        try {
            // The name is the last path segment without the query, so .../a/font.ttf?v=2 becomes
            // font.ttf.
            val file = File(dir.dir, url.substringAfterLast('/').substringBefore('?'))
            withContext(Dispatchers.IO) {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code} for $url")
                    dir.dir.mkdirs()
                    val part = File(file.path + ".part")
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var read = 0L
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                read += n
                                val progress = DownloadProgress(read, body.contentLength())
                                // Each buffer read posts its own main-thread progress update as a
                                // child of the download job.
                                launch(Dispatchers.Main) { callbacks.progress(progress) }
                            }
                        }
                    }
                    // The final file appears only after the whole body is copied. A failed rename
                    // is reported as an error.
                    if (!part.renameTo(file)) throw IOException("cannot keep $file")
                }
            }
            callbacks.complete(DownloadResult(file.path))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            callbacks.error(e)
        }
    }
}
