/*
 * Holds one registered paywall manager and, after a purchase, syncs the server and the plan.
 * notifyPurchaseComplete launches on the main dispatcher and runs the refresh mutation. Only if
 * that succeeds does it ask the plan module to change plan with reason PURCHASE_SUCCESS. Failures
 * in either step are logged, not thrown to the caller. register and defaultManager store and read
 * a single manager, so a later register replaces the earlier one.
 */
package com.dratebex.androidcoresdk.core.service.IAP

import android.util.Log
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeReason
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanModule
import com.dratebex.api.graphql.RefreshInAppPurchasesMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SYIAPService {

    companion object {
        val shared = SYIAPService()
    }

    private var _defaultManager: SYIAPManager? = null

    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Any error in the response surfaces as an exception, which notifyPurchaseComplete catches and
     * logs.
     */
    private suspend fun refreshInAppPurchases() {
        val response = SYAPI.apolloClient
            .mutation(RefreshInAppPurchasesMutation())
            .execute()

        response.errors?.let { errors ->
            throw IllegalArgumentException(errors.first().message)
        }
    }

    fun defaultManager(): SYIAPManager? = _defaultManager

    fun notifyPurchaseComplete(any: Any) {
        coroutineScope.launch {
            try {
                refreshInAppPurchases()
            } catch (e: Exception) {
                Log.e("SYIAPService", "notifyPurchaseComplete: $e")
                return@launch
            }
            try {
                Log.d("SYIAPManager", "notify purchase complete")
                // A missing module, or one of another type, ends the job quietly without a plan
                // change.
                val planModule = SYModuleManager.shared.findModule(
                    "SYPlanModule"
                ) as? SYPlanModule ?: return@launch
                planModule.changePlan(null, SYPlanChangeReason.PURCHASE_SUCCESS) {}
            } catch (e: Exception) {
                Log.e("SYIAPService", "notifyPurchaseComplete: $e")
            }
        }
    }

    fun register(manager: SYIAPManager) {
        _defaultManager = manager
    }
}
