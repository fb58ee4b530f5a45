package com.dratebex.androidcoresdk.core.modules.plan

/**
<<<<<<< HEAD
 * A module that reacts when the user's subscription plan changes.
=======
 * A module told when the user's subscription plan changes.
>>>>>>> main
 */
interface SYPlanChangeEventHandler {
    fun onUpdateSubscriptionPlan(planChangeReason: SYPlanChangeReason) {}

<<<<<<< HEAD
    fun didSetSubscriptionPlan(plan: String) {}
=======
    fun didSetSubscriptionPlan(subscriptionPlan: String?) {}
>>>>>>> main

    fun didResetSubscriptionPlan() {}
}
