/*
 * Builds the team editing screen and the button that saves it. TeamEditView shows three text
 * fields from the view model, for the team name, its sport and an about text. It focuses the name
 * field and calls vm.onAppear once when the screen enters composition. The sport field opens a
 * sports wizard on tap and writes the chosen sport back to the view model. TeamEditSaveButton is
 * enabled only while the form is valid, runs updateTeamInfo, and closes the screen if no error was
 * set.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.team.teamCreating.view.showSportsWizard
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.launch

@Composable
fun TeamEditSaveButton(
    vm: TeamEditViewModel,
    navController: NavController
)
{
    // This reads the same isFormValid check that sets enabled below, so the label shows the
    // disabled colour whenever clicks are ignored.
    val textColor = if (vm.isFormValid()) {
        MaterialTheme.customColorScheme.text.action
    } else {
        MaterialTheme.customColorScheme.text.disabled
    }
    TextButton(
        onClick = {
            vm.viewModelScope.launch {
                // The update runs in the view model's scope, so it is not cancelled if this button
                // leaves composition. The error is read only after updateTeamInfo returns.
                vm.updateTeamInfo()
                // The toast and back navigation happen only when no error was set. Otherwise the
                // screen stays open.
                if (vm.error == null) {
                    Toast.makeText(SYApplication.shared.appContext, "Saved", Toast.LENGTH_SHORT).show()
                    navController.popBackStack()
                }
            }
        },
        enabled = vm.isFormValid()
    ) {
        Text(
            text = "Update",
            color = textColor,
            style = SYTextStyle.syTextStylePlainTextLinkLarge()
        )
    }
}

@Composable
fun TeamEditView(
    vm: TeamEditViewModel
) {
    val focusRequester = remember { FocusRequester() }

    // Each LaunchedEffect keyed on Unit runs once when the view enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    LaunchedEffect(Unit) {
        vm.onAppear()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        SYTextField(
            vm.teamName,
            { },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
        )
        SYTextField(
            vm.sportName,
            { },
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple {
                    // The wizard opens with vm.newSport as its current selection. A null result,
                    // or a sport with a null name, changes nothing.
                    showSportsWizard(
                        sport = vm.newSport
                    ) { sport ->
                        sport?.let {
                            it.name?.let { name ->
                                SYAnnotatedString.updateTextFieldValue(
                                    vm.sportName.inputText,
                                    name
                                )
                                // The selection is stored only after the field text is updated, so
                                // a nameless sport never becomes newSport.
                                vm.newSport = it
                            }
                        }
                    }
                },
        )
        SYTextField(
            vm.aboutField,
            { },
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
        )
    }
}
