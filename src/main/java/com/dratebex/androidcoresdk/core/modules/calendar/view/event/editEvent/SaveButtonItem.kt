/*
 * Composable list item that draws the save button. It is an EventButton titled with the localized
 * common_function_save string. Its click is handled by a SaveClickAction built from the same view
 * model, navigation controller, completion callback and shared error holder that this item
 * receives.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import M5.Q0_2
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.foundation.Event
import f1.q0_2
import h5.L_2
import kotlin.jvm.internal.Ref
import W1.e_2

/**
 * List item with the save button.
 */
internal class SaveButtonItem(
    private val vm: EventEditViewModel,
    private val navController: L_2,
    private val onDone: (Event) -> Unit,
    private val isError: Ref.ObjectRef<q0_2<Error?>>
) {
    @Composable
    operator fun invoke(item: Q0_2) {
        // A new SaveClickAction is built on every composition. It keeps nothing but these four
        // references, so no state is lost between compositions.
        EventButton(
            title = e_2.x(currentComposer, R.string.common_function_save),
            vm = vm,
            modifier = androidx.compose.foundation.layout.e_2.p(x_2.e(x_2.d(Modifier, 1.0f), 50), 3),
            onClick = SaveClickAction(
                vm = vm, 
                navController = navController, 
                onDone = onDone,
                isError = isError
            )
        )
    }
}
