/*
 * Reflection helpers: a lazy holder for a window field, and an extension that reads a view's
 * Window from its decor-view root.
 */
@file:JvmName("WindowUtils")

package window

import spy.WindowReflection
import android.view.View
import android.view.Window
import java.lang.reflect.Field

val windowFieldLazy = lazy(LazyThreadSafetyMode.NONE, WindowFieldInitializer)

val View.phoneWindow: Window?
    get() {
        val rootView = rootView
        // Returns null unless the root view is an instance of the reflected decor view class and
        // the window field resolved.
        val decorViewClass = WindowReflection.decorViewClass.value as Class<*>?
        if (decorViewClass != null && decorViewClass.isInstance(rootView)) {
            val windowField = WindowReflection.windowField.value as Field?
            if (windowField != null) {
                return windowField.get(rootView) as Window
            }
        }
        return null
    }
