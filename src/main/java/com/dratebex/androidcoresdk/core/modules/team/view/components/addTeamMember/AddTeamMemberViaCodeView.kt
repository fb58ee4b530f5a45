/*
 * Builds the screen for sharing a team's access code. On first composition,
 * AddTeamMemberViaCodeView starts a fetch of the code through the view model. Until that fetch
 * ends and a code exists, it shows a message box. It then shows the code in AccessCodeField, which
 * copies the code when tapped, and a button that sends the same formatted code through the system
 * share chooser. Both composables read the team, its code and the loading flag straight from
 * AddTeamMemberViewModel.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.TeamCodeFormatter
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay

/**
 * Tapping anywhere on the bordered row copies the code, not just on the right-hand label.
 */
@Composable
fun AccessCodeField(vm: AddTeamMemberViewModel) {
    val clipboardManager = LocalClipboardManager.current
    // The code is formatted on each composition, and that one string is both displayed and copied,
    // so the two never differ.
    val signupCode = TeamCodeFormatter.shared.parse(vm.team.signupCode.toString())
    // The flag is remembered so it survives recomposition, but it is lost when this field leaves
    // composition.
    val isCopied = remember { mutableStateOf(false) }

    val borderColor = MaterialTheme.customColorScheme.border.primary

    // Reset the "Copied" label after a few seconds
    LaunchedEffect(isCopied.value) {
        // The effect restarts whenever the flag changes, so setting it back to false starts it
        // once more, and this check ends that run at once.
        if (isCopied.value) {
            delay(5000)
            isCopied.value = false
        }
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .drawBehind {
                // A stroke is drawn centred on its path, so the rectangle is inset by half its
                // width: with a 2dp stroke, topLeft is 1dp and each side shrinks by 2dp, which
                // keeps the whole line inside the row.
                val strokeWidth = 2.dp.toPx()
                val borderRadius = 10.dp.toPx()
                drawRoundRect(
                    color = borderColor,
                    topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                    size = Size(size.width - strokeWidth, size.height - strokeWidth),
                    cornerRadius = CornerRadius(borderRadius),
                    style = Stroke(width = strokeWidth)
                )
            }
            .clip(RoundedCornerShape(10.dp))
            .clickableWithoutRipple {
                clipboardManager.setText(AnnotatedString(signupCode))
                // Tapping again while the label reads Copied rewrites the clipboard, but the
                // five-second timer is not restarted.
                if (!isCopied.value) {
                    isCopied.value = true
                }
            }
    ) {
        Column(
            modifier = Modifier
                .padding(10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Text(
                text = "ACCESS CODE",
                style = SYTextStyle.syTextStyleInputFieldLabel(),
                color = MaterialTheme.customColorScheme.text.tertiary
            )
            Text(
                text = signupCode,
                style = SYTextStyle.syTextStyleLabel(),
                color = MaterialTheme.customColorScheme.text.primary
            )
        }

        // This column has a fixed width and takes the row's full height, while the weighted column
        // on the left takes the remaining width.
        Column(
            modifier = Modifier
                .width(150.dp)
                .fillMaxHeight()
                .background(MaterialTheme.customColorScheme.component.button.primaryBackground),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = if (isCopied.value) "Copied" else "Copy",
                style = SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.component.button.primaryLabel)
            )
        }
    }
}

@Composable
fun AddTeamMemberViaCodeView(vm: AddTeamMemberViewModel, navController: NavHostController) {
    // The flag holds the fetch error's message and stays null while loading or after a successful
    // fetch.
    val fetchError = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so it runs once each time the view enters composition. With no team id, no
    // fetch starts, but onAppear is still called.
    LaunchedEffect(Unit) {
        vm.team.id?.let { teamId ->
            vm.fetchSignupCode(teamId) { error -> fetchError.value = error?.localizedMessage }
        }
        vm.onAppear()
    }

    // The loading box stays up until fetching ends and a code exists; a failed fetch shows its
    // error there instead.
    if (!vm.fetchingInProgress && vm.team.signupCode != null) {
        // Any team type other than team is worded as Group.
        val teamCodeSingular = if (vm.team.teamType == Team.TeamType.team) "Team" else "Group"
        val context = LocalContext.current

        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.customColorScheme.surface.page)
                .padding(20.dp)
        ) {
            Text(
                text = "Share the $teamCodeSingular access code with anyone who should join.",
                style = SYTextStyle.syTextStyleLabel(),
                color = MaterialTheme.customColorScheme.text.primary,
            )

            AccessCodeField(vm)

            SYButton(
                text = "Share Access Code",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                onClick = {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // The code is formatted the same way as in AccessCodeField, so the shared
                        // text matches what is shown.
                        putExtra(Intent.EXTRA_TEXT, TeamCodeFormatter.shared.parse(vm.team.signupCode.toString()))
                        type = "text/plain"
                    }

                    val shareIntent = Intent.createChooser(sendIntent, null)
                    context.startActivity(shareIntent)
                }
            )
        }
    } else {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            // An error message takes precedence over the loading label; if no fetch was started
            // and no code exists, the loading label stays.
            MessageBox(fetchError.value ?: stringResource(R.string.common_loading_label))
        }
    }
}
