/*
 * Holds four team settings as Compose state inside a ViewModel. Each is exposed as a plain Boolean
 * property whose getter and setter read and write the backing state, so composables that read a
 * property recompose when it is set.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.mutableStateOf

class TeamPreferences : ViewModel() {
    private val postsRequireApprovalState = mutableStateOf(false)
    private val anyoneCanChatState = mutableStateOf(false)
    private val canChatAdminState = mutableStateOf(false)
    /**
     * This is the only setting that starts as true; the other three start as false.
     */
    private val onlyAdminCanPostState = mutableStateOf(true)

    var postsRequireApproval: Boolean
        get() {
            return postsRequireApprovalState.value
        }
        set(value) {
            postsRequireApprovalState.value = value
        }

    var anyoneCanChat: Boolean
        get() {
            return anyoneCanChatState.value
        }
        set(value) {
            anyoneCanChatState.value = value
        }

    var canChatAdmin: Boolean
        get() {
            return canChatAdminState.value
        }
        set(value) {
            canChatAdminState.value = value
        }

    var onlyAdminCanPost: Boolean
        get() {
            return onlyAdminCanPostState.value
        }
        set(value) {
            onlyAdminCanPostState.value = value
        }


}
