/*
 * Manages a stack of bottom sheets for Compose. show appends a configuration to a StateFlow list,
 * links it as a child of the sheet below it, and raises isSheetActive for the first one.
 * closeLastSheet unlinks and removes the top entry and lowers the flag once the list is empty.
 * Placeholder renders from these two flows, and a shared companion instance is exposed.
 */
package com.dratebex.androidcoresdk.core.service.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYModalBottomSheet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BottomSheetService : ViewModel() {

    companion object {
        val shared = BottomSheetService()
    }

    val isSheetActive = MutableStateFlow(false)
    private val _configurationsFlow = MutableStateFlow<List<SYBottomSheetConfiguration>>(emptyList())
    val configurationsFlow: StateFlow<List<SYBottomSheetConfiguration>> = _configurationsFlow

    /**
     * Only the first configuration in the list is passed to SYModalBottomSheet; later entries are
     * not rendered here directly.
     */
    @Composable
    fun Placeholder() {
        val isActive by isSheetActive.collectAsState()
        val configurations by configurationsFlow.collectAsState()

        if (isActive && configurations.isNotEmpty()) {
            val configuration = configurations.firstOrNull()
            if (configuration != null) {
                SYModalBottomSheet(configuration)
            }
        }
    }

    /**
     * Removes every entry equal to conf, so duplicates leave together.
     */
    private fun remove(conf: SYBottomSheetConfiguration) {
        _configurationsFlow.update { currentList ->
            currentList.filterNot { it == conf }
        }
    }

    /**
     * Clears the list without calling popChild on any parent, unlike closeLastSheet.
     */
    fun closeAllSheets() {
        _configurationsFlow.value = emptyList()
        this.isSheetActive.value = false
    }

    fun closeLastSheet() {
        viewModelScope.launch {
            val value = _configurationsFlow.value.lastOrNull()
            if (value != null) {
                // The parent link is undone before the entry leaves the list.
                value.parent?.popChild()
                remove(value)
            }
            // Checked after removal, so calling this on an already empty list also clears the
            // flag.
            if (_configurationsFlow.value.isEmpty()) {
                this@BottomSheetService.isSheetActive.value = false
            }
        }
    }

    fun configurations(): List<SYBottomSheetConfiguration> = this.configurationsFlow.value

    fun show(conf: SYBottomSheetConfiguration) {
        viewModelScope.launch {
            // Example: with [A] showing, show(B) makes [A, B] and calls A.pushChild(B), while
            // isSheetActive stays true.
            val list = _configurationsFlow.value + conf
            _configurationsFlow.value = list
            if (list.size > 1) {
                list[list.lastIndex - 1].pushChild(conf)
            } else {
                // just open sheet
                this@BottomSheetService.isSheetActive.value = true
            }
        }
    }

    /**
     * Null when no sheet is open; otherwise the context of the topmost sheet.
     */
    fun topLevelViewModelContext(): Any? =
        this._configurationsFlow.value.lastOrNull()?.context
}
