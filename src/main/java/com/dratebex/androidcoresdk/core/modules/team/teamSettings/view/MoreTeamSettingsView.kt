/*
 * Renders team-settings menu rows as Compose text: one row navigates to "moreSettings", and
 * another opens a confirmation alert that deletes the selected team. MoreTeamSettingsView places
 * the delete row in a lazy column, followed by a divider. Both rows read selectedTeam from the
 * TeamSettingsViewModel and render nothing while it is null. Each row's label says "Team" or
 * "Group" depending on teamType. After a confirmed deletion, the alert closes, the team is removed
 * from the team list held by the registered SYTeamModule, and the parent controller pops back to
 * "teams".
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.calendar.dividerPrimaryColor
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.launch

@Composable
private fun DeleteTeamMenuItem(model: TeamSettingsViewModel, parentNavController: NavHostController) {
    val selectedTeam = model.selectedTeam
    if (selectedTeam != null) {

        // Any teamType other than Team.TeamType.team is labelled "Group", and name is reused
        // uppercased in the alert title, lowercased in its description, and as is in the row
        // label.
        val name = selectedTeam.teamType.let { if (it == Team.TeamType.team) "Team" else "Group" }

        // The same destructive colour styles both the row label and the alert's submit button.
        val destructiveColor = MaterialTheme.customColorScheme.text.destructive
        val modifier = Modifier
            .clickableWithoutRipple {
                AlertViewService.shared.open(
                    SYAlertViewConfiguration(
                        title = "DELETE ${name.uppercase()}?",
                        description = "Are you sure you want to delete this ${name.lowercase()}? This action cannot be undone.",
                        cancelText = "Cancel",
                        submitText = "Delete",
                        cancel = {
                            AlertViewService.shared.close()
                        },
                        submit = {
                            try {
                                // Use coroutine to call suspend function
                                model.viewModelScope.launch {
                                    // deleteTeam is suspending, so it runs inside viewModelScope,
                                    // and this code runs only after the submit callback starts the
                                    // coroutine.
                                    val result = model.deleteTeam()
                                    // Only a null result closes the alert and updates the team
                                    // list; any non-null result leaves the dialog open and the
                                    // navigation stack unchanged.
                                    if (result == null) {
                                        AlertViewService.shared.close()
                                        // The module is looked up by its name string and cast with
                                        // as?, so if it is missing or not an SYTeamModule, the
                                        // list update and navigation are skipped even though the
                                        // alert has already closed.
                                        val module = SYModuleManager.shared.findModule("SYTeamModule")
                                        val teamModule = module as? SYTeamModule
                                        if (teamModule != null) {
                                            val teamListViewModel = teamModule.teamListViewModel
                                            // This expects the selected team to have an id,
                                            // because the !! throws when id is null.
                                            teamListViewModel.removeTeam(selectedTeam.id!!)
                                            // Passing false pops every entry above the "teams"
                                            // destination but keeps "teams" itself, so the user
                                            // lands back on the team list.
                                            parentNavController.popBackStack("teams", false)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // This logs exceptions raised while launching the coroutine,
                                // falling back to "Unknown error" when the exception has no
                                // message.
                                Log.e("MoreTeamSettingsView", e.localizedMessage ?: "Unknown error")
                            }
                        },
                        submitColor = destructiveColor
                    )
                )
            }
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 20.dp)
            .wrapContentSize(Alignment.Center)


        Text(text = "Delete ${name}", modifier = modifier, style = SYTextStyle.syTextStyleLabel(color = destructiveColor))
    }
}
@Composable
fun MoreTeamSettingsMenuItem( teamSettingNavController: NavHostController,vm : TeamSettingsViewModel) {
    val selectedTeam = vm.selectedTeam
    if (selectedTeam != null) {

        val name =  selectedTeam.teamType.let { if (it == Team.TeamType.team) "Team" else "Group" }
        val modifier = Modifier
            .clickableWithoutRipple {
                // This navigates inside the team-settings graph, whereas deletion pops the parent
                // controller instead.
                teamSettingNavController.navigate("moreSettings")
            }
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 20.dp)
            .wrapContentSize(Alignment.Center)
        Text(text = "More ${name} Settings", modifier = modifier, color = MaterialTheme.customColorScheme.text.primary, style = SYTextStyle.syTextStyleLabel())
    }
}
@Composable
fun MoreTeamSettingsView(vm: TeamSettingsViewModel,parentNavController : NavHostController) {
    val modifier = Modifier.then(Modifier.fillMaxSize())

    LazyColumn(modifier = Modifier.fillMaxSize(), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
        // A single lazy item holds both the delete row and its divider, so they always appear
        // together.
        item {
            DeleteTeamMenuItem(vm,parentNavController)
            Divider(color = MaterialTheme.dividerPrimaryColor)
        }

    }
}
