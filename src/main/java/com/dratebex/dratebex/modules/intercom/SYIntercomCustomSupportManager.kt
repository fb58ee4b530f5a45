/*
 * Opens the messenger as the app's customer-support screen and then runs the caller's callback.
 */
package com.dratebex.dratebex.modules.intercom

import com.dratebex.androidcoresdk.core.service.customersupport.CustomSupportServiceManager
import io.intercom.android.sdk.Intercom

class SYIntercomCustomSupportManager : CustomSupportServiceManager {

    private var theModule: SYIntercomModule? = null

    fun setTheModule(module: SYIntercomModule) {
        theModule = module
    }

    /** Opens the messenger, then tells the caller. */
    override fun openSupport(onClick: (() -> Unit)?) {
        Intercom.client().present()
        // The callback runs after present() returns. A null callback means nothing else happens.
        onClick?.invoke()
    }
}
