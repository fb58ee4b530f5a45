/*
 * Supplies an SYTeamFeatureDeterminer, or null, as its return type allows.
 */
package com.dratebex.androidcoresdk.core.service.team

interface SYTeamFeatureDeterminerProvider {
    fun teamFeatureDeterminer(): SYTeamFeatureDeterminer?
}
