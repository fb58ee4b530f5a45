/*
 * Lays out the profile screen as a top-aligned column. It starts with a 250 dp cover area that
 * shows while the view model's showCoverArea flag is true. Below that comes either a
 * private-profile empty state or the header and the selected tab's content. CoverAreaDisposable
 * also uses showCoverArea and sets it back to true when disposed.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel

@Composable
fun ProfileViewContent(model: ProfileViewModel, controller: NavController) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Animates the cover area in and out when showCoverArea changes, instead of adding or
        // removing it abruptly.
        AnimatedVisibility(visible = model.showCoverArea) {
            Column(
                modifier = Modifier.height(250.dp).fillMaxWidth(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CoverView(model, controller)
            }
        }
        // Child View
        if(model.owner.isPrivateProfile) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A private profile shows only this empty state, with the team image and the
                // private title and text. The header and tab content are not composed.
                SYEmptyStateView(
                    null,
                    R.drawable.empty_state_team,
                    null,
                    stringResource(R.string.profile_team_privatetitle),
                    stringResource(R.string.profile_team_privatecontent),
                    null,
                    false,
                    null
                )
            }
        } else {
            ProfileHeaderBottom(model)
            // The view model builds the tab content from selectedTab and gets the controller so
            // that content can navigate.
            model.profileContentView(model.selectedTab, controller)
        }
    }
}
