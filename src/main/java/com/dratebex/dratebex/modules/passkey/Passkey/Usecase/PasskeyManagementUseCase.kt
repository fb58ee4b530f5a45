/*
 * Declares listing the registered passkeys and deleting one of them from the server. The delete
 * reports its outcome as a Boolean.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Usecase

import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyRegistered

interface PasskeyManagementUseCase {
    suspend fun listRegisteredPasskeys(): List<PasskeyRegistered>
    suspend fun deletePasskeyFromServer(passkey: PasskeyRegistered): Boolean
}
