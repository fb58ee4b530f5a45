/*
 * Lists why a plan changed; a successful purchase is the only reason defined.
 */
package com.dratebex.androidcoresdk.core.modules.plan

enum class SYPlanChangeReason {
    PURCHASE_SUCCESS
}
