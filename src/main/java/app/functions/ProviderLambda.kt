/*
 * A zero-argument function object that switches on kind. Kind 0 copies the stored packed offset,
 * and kind 1 keeps only the navigation entries whose navigator is named composable. Other kinds
 * hand state to helper functions.
 */
package app.functions

import geometry.PackedOffset
import navigation.NavigationEntry
import runtime.MutableValue

class ProviderLambda(val state: MutableValue<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> PackedOffset.of((state.value as PackedOffset).packed)
        1 -> (state.value as List<*>).filter { (it as NavigationEntry).destination.navigatorName == "composable" }
        2 -> io.intercom.android.sdk.survey.ui.questiontype.a(state)
        3 -> io.intercom.android.sdk.survey.ui.questiontype.b(state)
        4 -> io.intercom.android.sdk.survey.ui.questiontype.dropdown.f(state)
        else -> io.intercom.android.sdk.survey.ui.questiontype.dropdown.a(state)
    }
}
