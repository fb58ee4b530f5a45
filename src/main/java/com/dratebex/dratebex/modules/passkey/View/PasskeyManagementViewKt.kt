/*
 * Shows the user's registered passkeys from a view model in a Compose screen, with
 * pull-to-refresh, an add-passkey card when the list is empty, and a confirmation alert before
 * deletion. PasskeyManagementView loads the list once on entry, reads vm.passkeys, vm.isDeleting,
 * vm.isRefreshing and vm.authenticationError to build the content, and draws each entry through
 * PasskeyItemRow. Tapping delete only stores the entry in local state. A LaunchedEffect keyed on
 * that state then opens the shared alert, whose Delete handler calls vm.deletePasskey and clears
 * the state. Timestamps pass through formatPasskeyDate, which falls back to the raw string when it
 * cannot parse one.
 */
package com.dratebex.dratebex.modules.passkey.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyRegistered
import androidx.compose.ui.text.font.FontWeight
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Draws one passkey: its device name, its registered and last-used times, and a trailing control.
 * onDelete is wired only to the button, so while isDeleting is true the row offers no way to start
 * a second delete.
 */
@Composable
private fun PasskeyItemRow(
    registered: PasskeyRegistered,
    isDeleting: Boolean,
    onDelete: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left over, which keeps the spinner or
        // delete button pinned to the right edge however long the device name is.
        Column(modifier = Modifier.weight(1f)) {
            // Device name with icon
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_key),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.customColorScheme.icon.primary
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(text = registered.deviceName, color = MaterialTheme.customColorScheme.text.primary, style = SYTextSize.syFontSizeMedium(weight = FontWeight.Medium))
            }
            Spacer(modifier = Modifier.height(12.dp))

            Row {
                Text(text = "Registered:  ", color = MaterialTheme.customColorScheme.text.secondary, style = SYTextSize.syFontSizeXS())
                // Both timestamps go through formatPasskeyDate, so a value it cannot parse appears
                // exactly as received rather than breaking the row.
                Text(text = formatPasskeyDate(registered.createdAt), color = MaterialTheme.customColorScheme.text.secondary, style = SYTextSize.syFontSizeXS())
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row {
                Text(text = "Last used:  ", color = MaterialTheme.customColorScheme.text.secondary, style = SYTextSize.syFontSizeXS())
                Text(text = formatPasskeyDate(registered.lastUsedAt), color = MaterialTheme.customColorScheme.text.secondary, style = SYTextSize.syFontSizeXS())
            }
        }
        // The spinner takes the delete button's place during deletion, so the row keeps its layout
        // while removing the tap target.
        if (isDeleting) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.customColorScheme.component.progressBar.indicator,
                trackColor = MaterialTheme.customColorScheme.component.progressBar.track
            )
        } else {
            IconButton(onClick = onDelete) {
                Icon(
                    Icons.Filled.Delete,
                    contentDescription = "Delete passkey",
                    tint = MaterialTheme.customColorScheme.icon.primary
                )
            }
        }
    }
}

@Composable
fun PasskeyManagementView(
    vm: PasskeyViewModel,
) {
    val context = LocalContext.current
    // Holds the passkey waiting for confirmation; a non-null value is what triggers the alert
    // effect at the bottom. remember keeps it across recompositions but not after the screen
    // leaves composition.
    var passkeyToDelete by remember { mutableStateOf<PasskeyRegistered?>(null) }
    // The Unit key runs this once when the screen enters composition, not on every recomposition.
    // Later reloads come only from pull-to-refresh.
    LaunchedEffect(Unit) { vm.listPasskeys() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.customColorScheme.surface.page),
        verticalArrangement = Arrangement.Top
    ) {

        // The refresh indicator follows vm.isRefreshing, and weight(1f) lets the refresh area fill
        // the column's height.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.isRefreshing),
            onRefresh = { vm.refreshPasskeys() },
            modifier = Modifier.weight(1f)
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    // The same header slot switches wording on whether the list is empty, so the
                    // header is always present.
                    Text(
                        text = if (vm.passkeys.isEmpty()) "No passkey registered" else "Registered Passkey",
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 8.dp),
                        color = MaterialTheme.customColorScheme.text.secondary,
                        style = SYTextSize.syFontSizeXS(weight = FontWeight.Medium)
                    )
                }

                // No Passkey State
                if (vm.passkeys.isEmpty()) {
                    // The whole rounded card is the click target and passes the composition's
                    // LocalContext into vm.startRegistration.
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .clip(RoundedCornerShape(20.dp))
                                .background(color = MaterialTheme.customColorScheme.surface.primary)
                                .clickable { vm.startRegistration(context) }
                                .padding(vertical = 30.dp, horizontal = 20.dp),
                            contentAlignment = Alignment.Center
                        ){
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    Icons.Filled.AddCircle,
                                    modifier = Modifier.size(20.dp),
                                    contentDescription = null,
                                    tint = MaterialTheme.customColorScheme.icon.primary
                                )
                                Spacer(modifier = Modifier.width(10.dp))
                                Text(text = "Add Passkey", color = MaterialTheme.customColorScheme.text.primary, style = SYTextSize.syFontSizeMedium())
                            }
                        }
                    }
                } else {

                    // Passkey List State
                    item {
                        // All rows sit in one Column inside a single lazy item, so the entries are
                        // not composed lazily one by one. clip comes before background so the
                        // background is drawn with rounded corners.
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(
                                color = MaterialTheme.customColorScheme.surface.primary
                            )) {
                            // Each row's deleting flag is a membership test of its credentialId in
                            // vm.isDeleting. Its onDelete only records the entry for the
                            // confirmation step.
                            vm.passkeys.forEachIndexed { index, registered ->
                                PasskeyItemRow(
                                    registered = registered,
                                    isDeleting = vm.isDeleting.contains(registered.credentialId),
                                    onDelete = {
                                        passkeyToDelete = registered
                                    }
                                )
                                // Dividers go only between rows. With 3 passkeys, indices 0 and 1
                                // get one and index 2 (size - 1) does not, so no line trails the
                                // last entry.
                                if (index < vm.passkeys.size - 1) {
                                    // Horizontal divider line
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp)
                                            .height(1.dp)
                                            .background(color = MaterialTheme.customColorScheme.surface.page)
                                    )
                                }
                            }
                        }
                    }
                }

                // Error Handling
                vm.authenticationError?.let { error ->
                    item {
                        // The error item is added after either state, empty or listed. A null
                        // message falls back to the generic text.
                        Text(
                            error.message ?: "An error occurred",
                            modifier = Modifier.padding(
                                horizontal = 20.dp,
                                vertical = 8.dp
                            ),
                            color = MaterialTheme.customColorScheme.text.error,
                            style = SYTextSize.syFontSizeSmall()
                        )
                    }
                }
            }
        }
    }

    // Keyed on passkeyToDelete, this reruns whenever the selection changes. Clearing the selection
    // to null reruns it too, but then nothing opens.
    LaunchedEffect(passkeyToDelete) {
        // Without this check, clearing the selection after a cancel or delete would reopen an
        // alert.
        if (passkeyToDelete != null) {
            val config = SYAlertViewConfiguration(
                title = "Delete Passkey",
                customContent = {
                    Text(text = "Are you sure you want to delete this passkey?")
                },
                secondaryButtonLabel = "Cancel",
                primaryButtonLabel = "Delete",
                secondaryButtonHandler = {
                    passkeyToDelete = null
                    AlertViewService.shared.close()
                },
                primaryButtonHandler = {
                    passkeyToDelete?.let {
                        // The handler reads passkeyToDelete when Delete is pressed, not when the
                        // alert was built. If the value is already null, no deletion happens, but
                        // the alert still closes.
                        vm.deletePasskey(it)
                        // Resetting the key lets the same passkey be chosen again later. Without
                        // it, the effect would not rerun, because its key would not change.
                        passkeyToDelete = null
                    }
                    AlertViewService.shared.close()
                }
            )
            // Opening goes through the shared AlertViewService, so both handlers close it through
            // the same service.
            AlertViewService.shared.open(config)
        }
    }
}

/**
 * Converts a UTC timestamp of the form yyyy-MM-ddTHH:mm:ss.SSSZ into US month/day/year with
 * 12-hour time. For example, a time part of T14:07:09.123Z shows as 2:07 PM when the device zone
 * is UTC. Any input it cannot handle is returned unchanged.
 */
private fun formatPasskeyDate(dateString: String): String {
    try {
        // The milliseconds are required by this pattern. A value without them, or with a numeric
        // offset instead of Z, fails to parse and ends in the catch below.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // 'Z' is quoted, so it is matched as a literal character rather than read as a zone. UTC
        // must therefore be set explicitly or the time would be read in the device zone.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        // No time zone is set on the output format, so the time is shown in the default zone.
        val outputFormat = SimpleDateFormat("MM/dd/yyyy, h:mm a", Locale.US)
        val date = inputFormat.parse(dateString)
        // A null result from parse also falls back to the original string.
        return if (date != null) outputFormat.format(date) else dateString
    } catch (e: Exception) {
        // Any failure, including a ParseException, shows the raw server value instead of crashing
        // the row.
        return dateString
    }
}
