/*
 * Shows an invitation screen for joining a team, with the team's name looked up from the signup
 * view model's signup code. The lookup runs once in a coroutine and writes into local Compose
 * state, which recomposes the headline when it changes. Two actions navigate away: signing up goes
 * to the team code route and the text link goes to login.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view.TeamJoin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.modules.onboarding.view.SignupViewModel
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.theme.SYTextStyle

import androidx.navigation.NavController

@Composable
fun TeamJoinView(
    signupVM: SignupViewModel,
    navController: NavController,
) {
    // Starts empty, so the name headline is blank until the lookup succeeds, and stays blank if
    // there is no code, no team, or an error.
    var teamName by remember { mutableStateOf("") }

    // Keyed on Unit, so the lookup runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        try {
            val teamSignupCode = signupVM.teamSignupCode ?: return@LaunchedEffect

            val team = TeamService.shared.getTeamBySignupCode(teamSignupCode)
            team?.let {
                // A name that is empty or only whitespace is replaced by the placeholder text.
                teamName = it.name.value.takeIf { name -> name.isNotBlank() } ?: "Unknown team name"
            }
        } catch (ex: Exception) {
            // Errors are only written to standard output; the user sees the blank headline.
            print(ex.message)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))

        Text("You have been invited to", style = SYTextStyle.syTextStyleAdHeadline())
        Text(teamName, style = SYTextStyle.syTextStyleScreenHeadline())
        SYButton(Modifier.size(300.dp, 60.dp), "Sign Up", onClick = {
            navController.navigate("teamcode")
        })

        TextButton(onClick = { navController.navigate("login") }) {
            Text("I already have an account", style = SYTextStyle.syTextStylePlainTextLinkLarge())
        }
    }
}
