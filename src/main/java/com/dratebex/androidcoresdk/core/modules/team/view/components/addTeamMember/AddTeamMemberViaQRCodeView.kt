/*
 * Shows a hint and one button that downloads the team's QR code PDF and opens it. The button text
 * and enabled state follow vm.fetchingInProgress. While a download runs, the button reads
 * "Downloading..." and cannot be pressed again. The download runs in a scope remembered by this
 * composable, so it is cancelled when the view leaves composition.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import kotlinx.coroutines.launch
import java.io.File

/**
 * The team's signup QR code comes from the server as a PDF; the button downloads it and opens it
 * for printing or sharing.
 */
@Composable
fun AddTeamMemberViaQRCodeView(vm: AddTeamMemberViewModel, navController: NavHostController) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Any team type other than team is labeled "Group" in the hint text.
    val teamCodeSingular = if (vm.team.teamType == Team.TeamType.team) "Team" else "Group"

    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
    ) {
        Text(
            text = "Print or share the $teamCodeSingular QR code so anyone who scans it can join.",
            style = SYTextStyle.syTextStyleLabel(),
        )
        SYButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            text = if (vm.fetchingInProgress) "Downloading..." else "Download QR Code",
            enabled = !vm.fetchingInProgress,
            onClick = {
                scope.launch {
                    // When the download returns null or a file without a path, nothing opens.
                    // Otherwise the file is opened with the system's PDF handling through
                    // NavigationService, using this composable's context.
                    vm.downloadQRCode()?.path?.let { path ->
                        NavigationService.shared.openFile(context = context, file = File(path), mimeType = "application/pdf")
                    }
                }
            }
        )
    }
}
