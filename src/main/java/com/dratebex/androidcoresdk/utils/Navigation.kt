package com.dratebex.androidcoresdk.utils

import androidx.navigation.NavController

/** Returns a nav arg of the current nav backstack entry */
fun NavController.currentRouteArg(argKey: String?): String? {
    // Null when there is no entry, no arguments, or no value for argKey.
    return this.currentBackStackEntry?.arguments?.getString(argKey)
}

@JvmName("currentRouteArgOf")
fun currentRouteArg(navController: NavController, argKey: String?): String? = navController.currentRouteArg(argKey)
