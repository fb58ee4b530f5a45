package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import android.widget.Toast
import com.dratebex.androidcoresdk.core.architecture.SYApplication

/** Shows a toast on the app context (the post card's save messages). */
object PostCardToast {
    fun show(app: SYApplication.Companion, text: String, duration: Int) {
        Toast.makeText(app.shared.appContext, text, duration).show()
    }
}
