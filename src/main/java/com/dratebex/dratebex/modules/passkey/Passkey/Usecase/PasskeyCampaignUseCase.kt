/*
 * Declares two checks and an alert for a passkey campaign; the invoked-before check is the only
 * call that does not suspend.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

interface PasskeyCampaignUseCase {
    fun hasBeenInvokedBefore(): Boolean
    suspend fun hasPasskey(): Boolean
    suspend fun showPasskeyCampaignAlert()
}
