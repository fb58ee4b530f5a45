/*
 * Builds a developer settings screen for RevenueCat with two sections that share one refreshing
 * flag. On first composition, the switch state is read from whether the role service grants the
 * RevenueCat permission. Flipping the switch adds or removes that permission on the
 * "Authenticated" role and updates the navigation menu providers. It then hides the controls in
 * both sections for about a second. The second section sends a fixed IAP tracking event and
 * confirms it with a toast.
 */
package com.dratebex.dratebex.modules.revenuecat.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.dratebex.androidcoresdk.component.SYSwitch
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.dratebex.modules.revenuecat.RevenueCatModule
import com.dratebex.dratebex.modules.revenuecat.RevenueCatPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Content of the developer view's "Send event" button.
internal val sendEventButtonContent: @Composable RowScope.() -> Unit = {
    Text("Send event", modifier = Modifier.padding(end = 20.dp))
}

// MARK: - Developer Settings

@Composable
fun DeveloperView(theModule: RevenueCatModule) {
    // The switch starts off and is corrected once the launched effect reads the permission.
    // Because both sections receive the same refreshing state, one toggle hides the controls in
    // both.
    val isRevenueCatEnabled = remember { mutableStateOf(false) }
    val refreshing = remember { mutableStateOf(false) }

    // The Unit key makes this run once when the view enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        isRevenueCatEnabled.value = SYRoleService.shared.hasPermission(RevenueCatPermission.ACCESS_REVENUECAT)
    }

    Box {
        Column(modifier = Modifier.padding(horizontal = 10.dp)) {
            RevenueCatTurnOffSimulationView(refreshing, isRevenueCatEnabled, theModule)
            Divider(Modifier.padding(vertical = 10.dp))
            RevenueCatGoogleAnalyticSimulator(refreshing)
        }
    }
}

@Composable
private fun RevenueCatGoogleAnalyticSimulator(refreshing: MutableState<Boolean>) {
    Column(modifier = Modifier.padding(horizontal = 10.dp)) {
        Text("Google Analytics Event simulator for RevenueCat", modifier = Modifier.padding(bottom = 10.dp))
        // While refreshing, the button is replaced by text, so no event can be sent during the
        // one-second window.
        if (refreshing.value) {
            Text("Refreshing...")
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Button({
                    val params = mutableMapOf<String, String>()
                    // A single hardcoded product parameter is sent with the "IAP" event name.
                    params["product"] = "dratebex-app-proplan-monthly"
                    SYTrack.shared.trackEvent("IAP", params)
                    Toast.makeText(SYApplication.shared.appContext, "Event sent", Toast.LENGTH_SHORT).show()
                }, content = {Text("Send event")})
            }
        }
    }
}

@Composable
private fun RevenueCatTurnOffSimulationView(refreshing: MutableState<Boolean>, isRevenueCatEnabled: MutableState<Boolean>, theModule: RevenueCatModule) {
    Column(modifier = Modifier.padding(horizontal = 10.dp)) {
        Text("Simulate turning off RevenueCat from the Acme server", modifier = Modifier.padding(bottom = 10.dp))
        if (refreshing.value) {
            Text("Refreshing...")
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Use RevenueCat", modifier = Modifier.padding(end = 20.dp))
                SYSwitch(isRevenueCatEnabled, enabled = true) {
                    isRevenueCatEnabled.value = it
                    // findRole can return null, and the safe calls then skip the permission change
                    // while the switch, menu update and refresh still run.
                    val role = SYRoleService.shared.findRole("Authenticated")
                    if (it) {
                        role?.addPermission(RevenueCatPermission.ACCESS_REVENUECAT)
                    } else {
                        // Revocation removes the permission from the role's collection directly,
                        // while granting goes through addPermission.
                        role?.permissions?.remove(RevenueCatPermission.ACCESS_REVENUECAT)
                    }
                    // This runs after the role is changed, so the update sees the new permission
                    // set.
                    NavigationService.shared.updateMenuItemProviders()
                    refreshing.value = true
                    // Show the refreshing text briefly while the menu providers update
                    theModule.customScope.launch(Dispatchers.Main) {
                        delay(1000)
                        refreshing.value = false
                    }
                }
            }
        }
    }
}
