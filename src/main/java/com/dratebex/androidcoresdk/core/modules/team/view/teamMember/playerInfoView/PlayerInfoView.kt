/*
 * Shows a screen where the user enters one or two player names for a team member. PlayerInfoView
 * picks the header text from the member's aliases and the hidesOptionalDescription flag. It
 * prepares the view model when the screen first appears, then hands everything to
 * PlayerInfoViewBody. The body places a title, an instruction and the name form in a scrolling
 * column, with the action button pinned below it. The addAnotherPlayer state is created in
 * PlayerInfoView, read by the form, and set to true either by the startup effect or by the "Add
 * another player" link.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember.playerInfoView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.modules.onboarding.view.SYFixedBottomButton
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.SYTheme
import androidx.compose.material3.MaterialTheme
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.util.UUID

@Composable
fun PlayerInfoView(
    vm: PlayerInfoViewModel,
    member: TeamMember? = null,
    cancelSaveButton: Boolean = false,
    hidesOptionalDescription: Boolean = false,
    onCancelSave: ((Boolean) -> Unit)? = null,
    onTouchNext: (() -> Unit)? = null
) {
    // Remembered so it survives recomposition; nothing in this file ever sets it back to false, so
    // once the second field is shown it stays shown.
    val addAnotherPlayer = remember { mutableStateOf(false) }

    // A null member, null aliases or an empty alias list all give "Add"; only a member with at
    // least one alias gives "Edit".
    val addOrEdit = if (member?.aliases?.isNotEmpty() == true) "Edit" else "Add"
    // For example, with hidesOptionalDescription true and a member that has aliases, the title is
    // "EDIT PLAYER INFO"; with it false and no member, it is "Add a player's name to your
    // profile?".
    val headerTitle = if (hidesOptionalDescription) {
        addOrEdit.uppercase() + " PLAYER INFO"
    } else {
        addOrEdit + " a player's name to your profile?"
    }
    val headerDescription = if (hidesOptionalDescription) {
        "This tells everyone which player you're connected with"
    } else {
        "This tells everyone which player you're connected with (this is optional and can be added later)."
    }

    // Keyed on Unit, so it runs when the view first enters composition and does not rerun if a
    // different member is passed later.
    LaunchedEffect(Unit) {
        // set member if it has
        if (member != null) {
            // Called before onAppear so the member's data is in place when onAppear runs.
            vm.setMember(member)
        }
        // The second field is checked only after both calls, so any text they put into it is seen
        // here.
        vm.onAppear()

        // show the second player field if it already has text
        if (vm.playerInfoField2.inputText.value.text.length > 0) {
            // Prefilled text means the second field must be visible, otherwise that name would be
            // hidden behind the link.
            addAnotherPlayer.value = true
        }
    }

    PlayerInfoViewBody(
        cancelSaveButton = cancelSaveButton,
        onTouchNext = onTouchNext,
        onCancelSave = onCancelSave,
        title = headerTitle,
        description = headerDescription,
        model = vm,
        addAnotherPlayer = addAnotherPlayer
    )
}

@Composable
private fun PlayerInfoViewBody(
    cancelSaveButton: Boolean,
    onTouchNext: (() -> Unit)?,
    onCancelSave: ((Boolean) -> Unit)?,
    title: String,
    description: String,
    model: PlayerInfoViewModel,
    addAnotherPlayer: MutableState<Boolean>
) {

    // Putting the button in bottomBar keeps it fixed while the list scrolls.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.customColorScheme.appBackground,
        bottomBar = {
            SYFixedBottomButton(
                content = {
                    PlayerInfoViewButton(
                        cancelSaveButton = cancelSaveButton,
                        onTouchNext = onTouchNext,
                        onCancelSave = onCancelSave
                    )
                }
            )
        },
        content = { paddingValues ->

            LazyColumn(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
                    .fillMaxSize(1f)
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                contentPadding = paddingValues
            ) {
                item { PlayerInfoViewTitle(title = title) }

                item { PlayerInfoViewInstruction(description = description) }

                item { PlayerInfoViewPlayerNameForm(model = model, addAnotherPlayer = addAnotherPlayer) }
            }
        }
    )
}

@Composable
internal fun PlayerInfoViewButton(
    cancelSaveButton: Boolean,
    onTouchNext: (() -> Unit)?,
    onCancelSave: ((Boolean) -> Unit)?
) {
    if (cancelSaveButton) {
        // Fresh ids are generated each time this branch composes; the index values are what carry
        // the Cancel or Save meaning.
        val segmentedItems = arrayListOf<SYSegmentedControlItem>().apply {
            // index 0 is Cancel and 1 is Save; onTouchSegment relies on this mapping.
            add(SYSegmentedControlItem(id = UUID.randomUUID().toString(), index = 0, title = "Cancel"))
            add(SYSegmentedControlItem(id = UUID.randomUUID().toString(), index = 1, title = "Save"))
        }

        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Save is passed as the selected segment. onCancelSave receives true when index 1
            // (Save) is chosen and false for Cancel; a null callback makes both do nothing.
            SYSegmentedControl(
                selected = 1,
                onSelectionChange = { onCancelSave?.invoke(it == 1) },
                menuItems = segmentedItems,
                controlStyle = SYSegmentedControlBarType.RoundedRectangleStyle
            )
        }
    } else {
        // Arguments are positional; the lambda calls onTouchNext only when one was supplied, so a
        // null callback leaves the tap with no effect.
        SYButton(
            Modifier.fillMaxWidth(1f).height(60.dp),
            "Next",
            19,
            { onTouchNext?.invoke() },
            true
        )
    }
}

@Composable
internal fun PlayerInfoViewInstruction(description: String) {
    Text(
        modifier = Modifier.padding(horizontal = 10.dp),
        text = description,
        style = SYTextStyle.syTextStyleSystemText(15, FontWeight.Normal, MaterialTheme.customColorScheme.text.tertiary)
    )
}

@Composable
internal fun PlayerInfoViewTitle(title: String) {
    Text(
        modifier = Modifier.padding(horizontal = 10.dp),
        text = title,
        style = SYTextStyle.syTextStyleScreenHeadline(),
        color = MaterialTheme.customColorScheme.text.primary
    )
}

/**
 * The first name field is always shown. The second slot shows either the second field or a link,
 * depending on addAnotherPlayer. Both fields get their state from the view model's field
 * configurations, and the onValueChange lambdas here do nothing.
 */
@Composable
internal fun PlayerInfoViewPlayerNameForm(model: PlayerInfoViewModel, addAnotherPlayer: MutableState<Boolean>) {

    return Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // player name field
        SYTextField(
            conf = model.playerInfoField1,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(1f)
        )

        // add another player button or textfield
        if (addAnotherPlayer.value) {
            SYTextField(
                conf = model.playerInfoField2,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(1f)
            )
        } else {
            // Tapping the link sets the shared flag, and the recomposition then swaps this text
            // for the second field.
            Text(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(horizontal = 10.dp)
                    .clickableWithoutRipple { addAnotherPlayer.value = true },
                text = "Add another player",
                style = SYTextStyle.syTextStylePlainTextLinkXL(),
                color = MaterialTheme.customColorScheme.text.action
            )
        }
    }
}
