/*
 * Callback for the birthday field's mask text whose body does nothing with it.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

internal val BirthDateFieldEmptyCallback: (maskText: String) -> Unit = { it ->

}
