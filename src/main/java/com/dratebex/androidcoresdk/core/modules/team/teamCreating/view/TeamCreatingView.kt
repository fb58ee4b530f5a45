/*
 * Shows the screen for naming a new team or group and choosing its sport, with all state held in
 * TeamCreatingViewModel. Each recomposition writes the name field's title and placeholder into the
 * view model, and a one-time effect calls onAppear. The sport field opens the sports wizard. Its
 * callback stores the chosen sport and shows its name in the field. The Next button builds a route
 * from the team type and navigates to the settings step.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamCreating.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.background
import com.dratebex.androidcoresdk.theme.headline
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.util.Locale

@Composable fun TeamCreatingView(vm: TeamCreatingViewModel, navController: NavController) {
    // Resolved here because stringResource is composable and cannot be called inside the wizard
    // callback; it is the text shown when no sport is chosen.
    val select = stringResource(R.string.common_function_select)

    // Title and placeholder follow the team type
    if (vm.isTeamType) {
        // These writes repeat on every recomposition. Locale.ROOT keeps the uppercase title
        // independent of the device language.
        vm.teamNameField.fieldTitle.value = stringResource(R.string.team_create_teamname).uppercase(Locale.ROOT)
        vm.teamNameField.placeholder.value = stringResource(R.string.team_create_teamname)
    } else {
        vm.teamNameField.fieldTitle.value = stringResource(R.string.team_create_groupname).uppercase(Locale.ROOT)
        vm.teamNameField.placeholder.value = stringResource(R.string.team_create_groupname)
    }
    // The Unit key runs onAppear once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        vm.onAppear()
    }
    Column(Modifier.fillMaxSize().background(MaterialTheme.background, RectangleShape).padding(20.dp), verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val headline = if (vm.isTeamType) stringResource(R.string.team_create_nameyourteam) else stringResource(R.string.team_create_nameyourgroup)
        Text(headline, color = MaterialTheme.headline, style = SYTextStyle.syTextStyleScreenHeadline())
        SYTextField(vm.teamNameField, {})
        SYTextField(vm.sportField, {}, modifier = Modifier.clickableWithoutRipple {
            // The wizard opens with the current selection. A null result resets the field text to
            // the select label.
            showSportsWizard(vm.selectedSport) { sport ->
                vm.selectedSport = sport
                SYAnnotatedString.updateTextFieldValue(vm.sportField.inputText, vm.selectedSport?.name ?: select)
            }
        })
        SYButton(Modifier.fillMaxWidth().height(60.dp), "Next", 19,
            {
                // For a team this gives the route "team/create/teamtype/setting"; otherwise the
                // segment is "grouptype".
                val teamType = if (vm.isTeamType) "teamtype" else "grouptype"
                navController.navigate("team/create/" + teamType + "/setting")
            },
            vm.isFormValid()
        )
    }
}
