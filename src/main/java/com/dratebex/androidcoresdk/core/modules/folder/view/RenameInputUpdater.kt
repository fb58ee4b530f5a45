package com.dratebex.androidcoresdk.core.modules.folder.view

import androidx.compose.runtime.MutableState

/** 폴더 이름 변경 입력 업데이트 helper */
internal class RenameInputUpdater(
    private val inputText: MutableState<String>,
) : (String) -> Unit {
    /**
     * Stores the raw text unchanged; it is read once on submit.
     */
    override fun invoke(newValue: String) {
        inputText.value = newValue
    }
}
