/*
 * Function object that writes each id it receives into the shared teamId Ref.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import kotlin.jvm.internal.Ref

internal class ConfirmUserTeamIdSetter(private val teamId: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(id: String) { teamId.element = id }
}
