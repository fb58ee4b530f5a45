/*
 * Refreshes the Intercom user whenever the subscription plan updates, whatever the reason.
 * theModule must be assigned by the owner, otherwise the update silently does nothing.
 */
package com.dratebex.dratebex.modules.intercom

import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeEventHandler
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeReason

class SYIntercomModulePlanChangeHandler: SYPlanChangeEventHandler {

    var theModule: SYIntercomModule? = null

    override fun didResetSubscriptionPlan() {
        super.didResetSubscriptionPlan()
    }

    override fun didSetSubscriptionPlan(subscriptionPlan: String) {
        super.didSetSubscriptionPlan(subscriptionPlan)
    }

    override fun onUpdateSubscriptionPlan(planChangeReason: SYPlanChangeReason) {
        theModule?.updateIntercomUser()
    }
}
