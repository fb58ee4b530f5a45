package com.dratebex.androidcoresdk.utils

import androidx.navigation.NavController as x_2

/** Returns a nav arg of the current nav backstack entry */
fun x_2.currentRouteArg(argKey: String?): String? {
    val entry = this.currentBackStackEntry
    // Null when there is no entry, no arguments, or no value for argKey.
    return entry?.arguments?.getString(argKey)
}

@JvmName("currentRouteArgOf")
fun currentRouteArg(navController: x_2, argKey: String?): String? = navController.currentRouteArg(argKey)
