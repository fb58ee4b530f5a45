/*
 * Clears the calendar module's data whenever the subscription plan changes, whatever the reason
 * is.
 */
package com.dratebex.dratebex.modules.procalendar

import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeEventHandler
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeReason

class ProCalendarModulePlanChangeHandler: SYPlanChangeEventHandler {
    var theModule: ProCalendarModule? = null

    override fun onUpdateSubscriptionPlan(planChangeReason: SYPlanChangeReason) {
        // Nothing happens until theModule has been assigned.
        theModule?.resetModuleData()
    }
}
