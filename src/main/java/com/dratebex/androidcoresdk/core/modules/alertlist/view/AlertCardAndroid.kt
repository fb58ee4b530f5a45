/*
 * Renders one alert as a Compose card. AlertCardAndroidOS works out the read state, the corner
 * shape, the avatar image and the cached team. A LaunchedEffect then picks the first registered
 * module that implements SYAlertHandler and accepts the alert, and writes it into remembered
 * MutableState. That state is passed down so the main view recomposes once the handler is known.
 * The main view shows an avatar, the message (the handler's own view or plain text), and a
 * timestamp. Alerts that require action also get buttons, which call the view model, show a toast
 * and then invoke onClick.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.toast
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AlertCardAndroidOS(alert: Alert, onClick: (SYAlertHandler?) -> Unit, vm: AlertListViewModel) {
    // Both states are keyed to the alert, so a new alert starts with a null handler and no team
    // avatar. Until the effect resolves them, the fallback text is shown and a tap passes null to
    // onClick.
    val alertHandler = remember(alert) { mutableStateOf<SYAlertHandler?>(null) }
    val shouldDisplayTeamAvatar = remember(alert) { mutableStateOf(false) }

    // An empty viewedAt string counts as unread.
    val unread = alert.viewedAt.value.isEmpty()
    val cornerRadius = 15.dp
    // The left corners are always square. The bottom-right corner is squared only when
    // actionRequired, so the card meets the buttons drawn beneath it.
    val shape = RoundedCornerShape(
        topStart = 0.dp, topEnd = cornerRadius,
        bottomEnd = if (alert.actionRequired) 0.dp else cornerRadius, bottomStart = 0.dp
    )

    // The team image takes priority over the source image, and both may be null.
    val imageSrc =
        alert.teamProfileImage?.imageFragment?.viewUrl ?: alert.sourceProfileImage?.imageFragment?.viewUrl
    val avatarName = alert.sourceName

    // The team comes only from the cache. It is null when there is no teamId or the team isn't
    // cached, and then the team avatar can't be shown.
    val maybeTeam = if (alert.teamId != null) { SYCache.shared.getTeam(alert.teamId!!) } else { null }

    // Use the first module that can handle this alert
    LaunchedEffect(alert) {
        for (lazyModule in SYModuleManager.shared.modules) {
            // Modules that don't implement SYAlertHandler are skipped. The first one whose
            // canHandleAlert returns true wins, and the loop stops right after it is stored.
            val moduleHandler = lazyModule as? SYAlertHandler ?: continue
            if (moduleHandler.canHandleAlert(alert)) {
                alertHandler.value = moduleHandler
                // The team-avatar flag comes from the same handler that was chosen.
                shouldDisplayTeamAvatar.value = moduleHandler.shouldDisplayTeamAvatarFor(alert)
            }

            if (alertHandler.value != null) break
        }
    }

    AlertCardAndroidOSMainView(
        onClick = onClick, unread = unread, alert = alert, shape = shape,
        alertHandler = alertHandler, maybeTeam = maybeTeam, imageSrc = imageSrc, avatarName = avatarName,
        shouldDisplayTeamAvatar = shouldDisplayTeamAvatar, vm = vm
    )
}

@Composable
private fun AlertCardAndroidOSAvatarViewForAlert(alert: Alert, team: Team) {
    // The team avatar uses only the team's profile image URL and name, at the same Type40 size as
    // the fallback avatar.
    val type = SYAvatarTypeConfiguration(
        type = SYAvatarType.Type40,
        imageUrl = team.profileImageUrl.value,
        text = team.name.value
    )
    AvatarView(conf = type)
}

@Composable
private fun AlertCardAndroidOSMainView(
    onClick: (SYAlertHandler?) -> Unit,
    unread: Boolean,
    alert: Alert,
    shape: RoundedCornerShape,
    alertHandler: MutableState<SYAlertHandler?>,
    maybeTeam: Team?,
    imageSrc: String?,
    avatarName : String?,
    shouldDisplayTeamAvatar: MutableState<Boolean>,
    vm: AlertListViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple(onClick = { onClick(alertHandler.value) })
            .clip(if (!unread && !alert.actionRequired) RoundedCornerShape(15.dp) else shape)
            .run {
                if (unread) {
                    this.background(MaterialTheme.getCustomColorScheme().component.alertCard.unreadBackground, shape)
                } else {
                    this.background(
                        MaterialTheme.getCustomColorScheme().component.alertCard.background,
                        if (alert.actionRequired) {
                            RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                        } else {
                            RoundedCornerShape(15.dp)
                        }
                    )
                }
            },
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .leftBorder(10.dp, if (unread) (MaterialTheme.getCustomColorScheme().component.alertCard.unreadIndicator) else (Color.Transparent))
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The team avatar needs both the handler's consent and a cached team; otherwise the
            // avatar uses the image and name chosen in AlertCardAndroidOS.
            if (shouldDisplayTeamAvatar.value && maybeTeam != null) {
                AlertCardAndroidOSAvatarViewForAlert(alert = alert, team = maybeTeam)
            } else {
                AvatarView(
                    conf = SYAvatarTypeConfiguration(
                        type = SYAvatarType.Type40,
                        imageUrl = imageSrc,
                        text = avatarName,
                        userId = alert.sourceId
                    )
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                when {
                    alertHandler.value != null -> {
                        // When a handler exists, it draws the whole message area itself.
                        alertHandler.value!!.formattedMessageView(alert)
                    }
                    else -> {
                        val message = alert.message ?: "Unknown message"
                        val text = SYTextStyle.syTextStyleAlertNotification(FontWeight.Normal)
                        Text(text = message, color = MaterialTheme.getCustomColorScheme().component.alertCard.text, style = text)
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                // A missing createdAt shows "Unknown date" instead of a relative day count.
                val dateString = if (alert.createdAt != null) SYMoment.getDaysAgoFormat(alert.createdAt!!) else "Unknown date"
                val text = SYTextStyle.syTextStyleTimestamp()
                Text(text = dateString, color = MaterialTheme.getCustomColorScheme().component.alertCard.timestamp, style = text)
            }
        }
    }

    // The buttons are emitted after the Row, as a sibling, so the caller's container lays them out
    // below the card.
    if (alert.actionRequired) {
        AlertCardAndroidOSTeamInviteButtons(vm = vm, alert = alert, onClick = onClick, alertHandler = alertHandler)
    }
}

@Composable
private fun AlertCardAndroidOSTeamInviteButtons(vm: AlertListViewModel, alert: Alert, onClick: (SYAlertHandler?) -> Unit,
                                                alertHandler: MutableState<SYAlertHandler?>
) {
    // A fresh scope with its own Job is created each time this composable runs, and it isn't tied
    // to the composition, so launched work keeps running if the card leaves the screen.
    val customScope = CoroutineScope(Job())
    val handleTap = { action : Int ->
        customScope.launch(Dispatchers.Main) {
            val error = vm.handleAlertAction(item = alert, button = action)
            val message = if (error == null) {
                // Action 0 is the only success case with a message. Other actions that succeed
                // show no toast.
                if (action == 0) {
                    "Successfully joined the ${alert.teamType ?: "team"} ${alert.teamName}"
                } else null
            } else {
                // On failure, the toast shows the helper's message and onClick is not called.
                SYErrorHelper.shared.errorFrom(error = error).message
            }

            if (message != null) {
                SYApplication.toast(message, Toast.LENGTH_SHORT)
            }

            if (error == null) {
                // On success, onClick is called 500 ms later with whatever handler value exists at
                // that moment.
                delay(500)
                onClick(alertHandler.value)
            }
        }
        Unit
    }

    ListItemBottomButtons(action = handleTap)
}
