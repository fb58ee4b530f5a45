/*
 * Writes each new text value into the shared Compose state backing the add-folder input.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import androidx.compose.runtime.MutableState

/** 폴더 추가 입력 업데이트 helper */
internal class AddFolderInputUpdater(
    private val inputText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        inputText.value = newValue
    }
}
