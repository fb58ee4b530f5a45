/*
 * Lazily builds a SpyViewList and, through reflection, replaces the window manager's views field
 * with what ListSwapper builds from the old list.
 */
package window

import spy.ListSwapper
import spy.ReflectionCache
import spy.SpyViewList
import android.util.Log
import android.view.View
import java.lang.reflect.Field
import java.util.ArrayList

object WindowSpy {
    /**
     * NONE mode puts no synchronization around the first-access initialization.
     */
    val lazySpy = lazy(LazyThreadSafetyMode.NONE) {
        val spyList = SpyViewList(null)
        val swap = ListSwapper(spyList)
        try {
            val windowManager = ReflectionCache.windowManagerInstance.value
            if (windowManager != null) {
                val viewsField = ReflectionCache.viewsField.value as Field?
                if (viewsField != null) {
                    // Replace the tracked view list with the spying one
                    @Suppress("UNCHECKED_CAST")
                    val views = viewsField.get(windowManager) as ArrayList<View>
                    viewsField.set(windowManager, swap(views))
                }
            }
        } catch (e: Throwable) {
            // Any reflection failure is only logged; spyList is returned either way.
            Log.w("WindowManagerSpy", e)
        }
        spyList
    }
}
