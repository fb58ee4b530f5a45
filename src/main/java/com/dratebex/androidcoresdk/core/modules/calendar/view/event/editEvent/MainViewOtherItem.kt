/*
 * Lazy list item that renders MainViewOtherFields with the view model, a coroutine scope, a
 * context and navController, and skips recomposition when allowed.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import h5.L_2
import kotlinx.coroutines.CoroutineScope

/**
 * All four values are stored and passed on at each render, so the item uses the instances it was
 * built with.
 */
class MainViewOtherItem(
    private val vm: EventEditViewModel,
    private val customScope: CoroutineScope,
    private val context: Context,
    private val navController: L_2
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition, so this item can be skipped
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        MainViewOtherFields(vm, customScope, context, navController, composer, 0)
    }
}
