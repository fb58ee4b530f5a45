package com.dratebex.androidcoresdk.core.service.customersupport

/**
 * A module that can open a support conversation for the user.
 */
interface CustomSupportServiceManager {
    fun openSupport(onClick: (() -> Unit)?)
}
