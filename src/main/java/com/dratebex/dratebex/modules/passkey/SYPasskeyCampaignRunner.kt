/*
 * Backs the passkey campaign use case. It reports whether the campaign has already run and whether
 * any passkey is registered, and it shows a bottom sheet offering registration. The invoked flag
 * is kept on the module, so it is shared with anything else that reads it there.
 */
package com.dratebex.dratebex.modules.passkey

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyCampaignUseCase
import com.dratebex.dratebex.modules.passkey.SYPasskey.SYPasskeyClient
import com.dratebex.dratebex.modules.passkey.View.PasskeyRegistrationCampaignView
import com.dratebex.dratebex.modules.passkey.View.PasskeyViewModel

class SYPasskeyCampaignRunner(
    private val module: SYPasskeyModule,
    private val passkeyClient: SYPasskeyClient,
) : PasskeyCampaignUseCase {

    override fun hasBeenInvokedBefore(): Boolean {
        return module.hasBeenInvoked
    }


    override suspend fun hasPasskey(): Boolean {
        // Returns true once the client lists at least one registered passkey.
        return passkeyClient.listRegisteredPasskeys().isNotEmpty();
    }


    override suspend fun showPasskeyCampaignAlert() {
        // The flag is set before the view model check, so the campaign counts as shown even when
        // the sheet never appears.
        module.hasBeenInvoked = true
        val passkeyVM = module.passkeyViewModel ?: return
        val config = SYBottomSheetConfiguration(
            customView = {
                val onRegister: () -> Unit = {
                    BottomSheetService.shared.closeLastSheet()
                    val activity = SYApplication.shared.mainActivity
                    if (activity != null) {
                        passkeyVM.startRegistration(activity)
                    }
                }
                val onMaybeLater: () -> Unit = {
                    BottomSheetService.shared.closeLastSheet()
                }
                PasskeyRegistrationCampaignView(onRegister, onMaybeLater)
            },
            buttons = emptyList(),
            onDismiss = { BottomSheetService.shared.closeLastSheet() },
            hidesByGesture = false,
        )

        BottomSheetService.shared.show(config)

    }

}
