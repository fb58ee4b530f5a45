/*
 * A callback that navigates to the event/create route each time it is invoked.
 */
package com.dratebex.dratebex.views

import navigation.NavController

internal class ContentViewCreateEvent(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("event/create")
    }
}
