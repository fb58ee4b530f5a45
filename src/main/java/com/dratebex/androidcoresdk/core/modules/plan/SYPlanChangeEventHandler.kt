package com.dratebex.androidcoresdk.core.modules.plan

/**
 * A module told when the user's subscription plan changes.
 */
interface SYPlanChangeEventHandler {
    fun onUpdateSubscriptionPlan(planChangeReason: SYPlanChangeReason) {}

    fun didSetSubscriptionPlan(plan: String) {}

    fun didResetSubscriptionPlan() {}
}
