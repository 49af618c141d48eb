// Stand-in for com.github.dhaval2404:imagepicker (not served by the registry here): the builder
// that the savings customize screen uses. createIntent hands back a plain image chooser intent.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.File

class ImagePicker {

    class Builder(private val fragment: Fragment) {
        private var saveDir: File? = null
        private var maxSize: Long = 0
        private var cropX = 0f
        private var cropY = 0f

        fun saveDir(file: File): Builder = apply { saveDir = file }

        fun compress(maxSize: Int): Builder = apply { this.maxSize = maxSize * 1024L }

        fun crop(x: Float, y: Float): Builder = apply {
            cropX = x
            cropY = y
        }

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
    }

    companion object {
        const val RESULT_ERROR = 64

        private const val EXTRA_ERROR = "extra.error"

        fun with(fragment: Fragment): Builder = Builder(fragment)

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }
}
