package com.welmenia.media.style.scan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the code scanner, which needs a camera that this program does not drive: it reads
 * no code and returns no result ("result_data").
 */
class ScanActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is set before finish, so a caller waiting for one gets RESULT_CANCELED with
        // no data.
        setResult(RESULT_CANCELED)
        finish()
    }
}
