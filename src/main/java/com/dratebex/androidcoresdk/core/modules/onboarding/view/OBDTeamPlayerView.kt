/*
 * Renders the optional player-name step of signup as a scrollable column with a title, an
 * instruction, one or two name fields and a fixed bottom button. The field objects belong to the
 * view model, and this screen only toggles whether the second field is shown. Every submit path
 * goes through one routing function that picks the next route from two view model flags: the
 * bottom button, or Enter on the last visible field. A screen-view event is sent once when the
 * screen enters composition.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun OBDTeamPlayerView(vm: SignupViewModel, navController: NavController) {
    // Two focus handles, one per name field; the second is attached only while the second field is
    // shown.
    val (firstFocus, secondFocus) = remember { FocusRequester.createRefs() }
    // The second player field starts expanded when it already holds a name.
    var showPlayer2 by remember { mutableStateOf(vm.playerInfoField2.inputText.value.text.isNotEmpty()) }
    // Keyed on Unit, so the event fires once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(key1 = Unit){
        SYTrack.shared.trackScreen("signupTeamCodePlayerInfoScreen", null)
    }

    // Player names are optional, so the form can always be submitted.
    fun isFormValid(): Boolean {
        return true
    }

    fun onClickSubmit() {

        // Only when neither team-join confirmation nor third-party login is set does it go to
        // "signup". For example, flags (true, false) or (false, true) both lead to "password".
        if(!vm.isSignupConfirmWithTeamJoin && !vm.isThirdPartyLogin){
            navController.navigate("signup")
        }else{
            navController.navigate("password")
        }

    }

    @Composable
    fun Title() {
        Text(
            "Add a player's name to your profile?",
            Modifier.padding(horizontal = 10.dp),
            style = SYTextStyle.syTextStyleScreenHeadline(),
        )
    }

    @Composable
    fun Instruction() {
        Text(
            "This tells everyone which player you're connected with (this is optional and can be added later).",
            Modifier.padding(horizontal = 10.dp),
            style = SYTextStyle.syTextStyleSystemText(15, FontWeight.Normal, syColor.syMineShaft),
        )
    }

    @Composable
    fun PlayerNameForm() {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // The value-change handler does nothing, so this screen adds no reaction of its own to
            // typing.
            SYTextField(
                vm.playerInfoField1,
                onValueChange = { },
                focusRequester = firstFocus,
                focusNext = if (showPlayer2) secondFocus else null,
                modifier = Modifier.fillMaxWidth(),
                onEnterEvent = {
                    if (!showPlayer2) {
                        // Enter submits from the first field only while it is the last visible
                        // field; otherwise focusNext hands focus to the second field.
                        onClickSubmit()
                    }
                }
            )
            if (showPlayer2) {
                SYTextField(
                    vm.playerInfoField2, onValueChange = { }, focusRequester = secondFocus, modifier = Modifier.fillMaxWidth(),
                    onEnterEvent = {
                        onClickSubmit()
                    }
                )
            } else {
                val style = SYTextStyle.syTextStylePlainTextLinkXL()
                // Tapping flips showPlayer2 from false to true. This swaps this link for the
                // second field and gives the first field a next-focus target. Because the link
                // disappears once the second field shows, nothing here turns it back off.
                Text(
                    "Add another player", Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.Start)
                        .padding(horizontal = 10.dp)
                        .clickableWithoutRipple { showPlayer2 = !showPlayer2 }, style = style
                )
            }
        }
    }

    // imePadding shrinks the layout while the keyboard is open, keeping the fields and the bottom
    // button above it.
    Scaffold(
        Modifier.fillMaxSize().imePadding(),
        bottomBar = {
            SYFixedBottomButton(
                if (vm.isSignupConfirmWithTeamJoin) "Join" else "Next",
                isFormValid(),
            ) {
                // The label follows only the team-join flag, while enablement comes from
                // isFormValid, which always returns true.
                onClickSubmit()
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        LazyColumn(
            Modifier
                .widthIn(300.dp, Variables.stUILayout.onboardingViewMaxWidth)
                .fillMaxHeight()
                .padding(start = 20.dp, end = 20.dp),
            contentPadding = PaddingValues(top = 0.dp, bottom = innerPadding.calculateBottomPadding()),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Items appear in a fixed order. The list's bottom content padding comes from the
            // scaffold so the last item clears the bottom bar.
            item {
                Title()
            }
            item {
                Instruction()
            }
            item {
                PlayerNameForm()
            }
            item {
                // An extra 20dp keeps the form from sitting flush against that bottom padding.
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}
