/*
 * Picks the RevenueCat public API key for the current environment, with Local, Dev and Sandbox
 * sharing one key and Prod and Release another.
 */
package com.dratebex.dratebex.modules.revenuecat

import com.dratebex.androidcoresdk.SYEnvironment

fun SYEnvironment.revenueCatPublicAPIKey(): String =
    when (this) {
        SYEnvironment.Local, SYEnvironment.Dev, SYEnvironment.Sandbox ->
            "goog_YOUR_DEV_API_KEY"
        SYEnvironment.Stage ->
            "goog_YOUR_STAGE_API_KEY"
        SYEnvironment.Prod, SYEnvironment.Release ->
            "goog_YOUR_PROD_API_KEY"
    }
