/*
 * A single row with a text field and a send button. The field writes into vm.inputComment and
 * allows up to 5000 characters, with a counter. The send button is enabled only when the text is
 * not blank and no fetch is running. A tap reads and trims the text first, then hides the
 * keyboard. It then posts the comment in the view model's scope, so the post is not tied to this
 * composable's lifetime.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYTextField
import kotlinx.coroutines.launch

/**
 * The field under a post's comments and its send button. Sending hides the keyboard; the field
 * is emptied once the comment is posted.
 */
@Composable
internal fun CommentInputView(vm: SinglePostViewModel, onHideKeyboard: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SYTextField(
            vm.commentInputConf,
            { vm.inputComment = it },
            maxCharacters = 5000,
            showCharacterCount = true,
            modifier = Modifier.weight(1f)
        )
        TextButton(
            onClick = {
                val text = vm.commentInputConf.inputText.value.text.trim()
                onHideKeyboard()
                vm.viewModelScope.launch {
                    vm.postComment(text)
                }
            },
            enabled = vm.commentInputConf.inputText.value.text.isNotBlank() && !vm.fetchingInProgress
        ) {
            sendCommentButtonLabel()
        }
    }
}
