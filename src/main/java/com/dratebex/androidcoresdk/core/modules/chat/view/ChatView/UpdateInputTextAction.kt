package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

/**
 * Forwards the latest input text to the view model.
 */
internal class UpdateInputTextAction(private val vm: ChatViewModel) : (String) -> Unit {

    override fun invoke(lastInputValue: String) {
        // Passes every text change straight through, with no trimming or filtering.
        vm.updateInputText(lastInputValue)
    }
}
