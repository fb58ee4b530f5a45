package com.dratebex.androidcoresdk.core.modules.plan

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.role.SYPermissionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Applies a plan change: reloads the user's plan features (and so the roles and permissions the
 * modules derive from them), then tells every plan change handler.
 */
class SYPlanModule : SYModule() {
    val customScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * A null plan reloads the plan the server holds for the user. The handlers hear of the
     * reason only when one is given; completion runs on the main thread after them.
     */
    fun changePlan(plan: String?, planChangeReason: SYPlanChangeReason? = null, completion: () -> Unit) {
        customScope.launch {
            SYPermissionAdapter.updateActiveFeatures()
            SYModuleManager.shared.findModulesConforms<SYPlanChangeEventHandler>().forEach { handler ->
                if (plan != null) handler.didSetSubscriptionPlan(plan) else handler.didResetSubscriptionPlan()
                planChangeReason?.let { handler.onUpdateSubscriptionPlan(it) }
            }
            completion()
        }
    }
}
