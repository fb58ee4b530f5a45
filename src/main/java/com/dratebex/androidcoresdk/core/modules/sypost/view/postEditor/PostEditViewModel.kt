package com.dratebex.androidcoresdk.core.modules.sypost.view.postEditor

import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.core.foundation.Post

/**
 * Holds the text of a post being edited, starting from the post's current message.
 */
class PostEditViewModel(val post: Post) : ViewModel() {
    val textViewConfiguration = SYTextFieldConfiguration(
        value = post.message.value,
        singleLine = false,
    )

    /**
     * An edited post must keep some text.
     */
    fun isFormValid(): Boolean = textViewConfiguration.inputText.value.text.isNotBlank()
}
