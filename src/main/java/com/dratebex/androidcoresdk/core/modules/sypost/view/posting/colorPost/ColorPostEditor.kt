/*
 * Shows a full-screen editor for a text post drawn over a solid color chosen from a fixed palette.
 * The text, font and alignment live on PostingViewModel, so edits and style changes survive
 * recomposition. Each edit is capped and then checked against SYColorPostUtil's character limit;
 * the font and alignment change only when the text crosses that limit. On first composition the
 * editor tracks the screen, focuses the field, clears the view model's upload tasks and picks the
 * starting color. One selected index drives the text background, the bottom bar background and the
 * picker.
 */
package com.dratebex.androidcoresdk.core.modules.sypost.view.posting.colorPost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYColorPicker
import com.dratebex.androidcoresdk.component.applyCharacterLimit
import com.dratebex.androidcoresdk.component.sYTextFieldColors
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.DisabledComment
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewModel
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.setColorPostHexValue
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.ScheduledPostButton
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYColorPostUtil
import com.dratebex.androidcoresdk.utils.fixedScale
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.graphics.Color

/**
 * ARGB literals with full alpha; list order defines the index used by the picker and
 * selectedColorIndex, and index 0 is the fallback color.
 */
val ColorPostColors = listOf(
    0xFF275FC3,
    0xFF501F87,
    0xFFDD254D,
    0xFFDA2DB0,
    0xFFD65323,
    0xFF07874F,
    0xFF1D5070,
    0xFF8F805E,
    0xFF252525,
)

@Composable
fun ColorPostEditor(vm: PostingViewModel) {
    // Index into ColorPostColors; it must stay within the list's bounds because both backgrounds
    // index the list with it directly.
    var selectedColorIndex = remember { mutableIntStateOf(0) }
    // Remembers which side of the limit the text was last on, so handleCharacterLimit runs only
    // when that side changes, not on every keystroke.
    var reachCharacterLimit = remember { mutableStateOf(false) }
    var configuration = LocalConfiguration.current

    // Past the character limit the text is start-aligned, otherwise centered
    fun handleCharacterLimit(reached: Boolean) {
        // The font is recomputed from the current text and screen configuration, but only at limit
        // crossings.
        vm.colorEditorTextStyle = SYColorPostUtil.shared.colorPostFont(vm.colorEditorInputText.text, configuration)
        vm.colorEditorTextAlign = if (reached) TextAlign.Start else TextAlign.Center
    }

    // The limit is reached only when the length is strictly greater; with a limit of 100, 100
    // characters stay centered and 101 switch to start alignment.
    fun checkInputLength() {
        if (vm.colorEditorInputText.text.length > SYColorPostUtil.shared.characterLimit) {
            if (!reachCharacterLimit.value) {
                reachCharacterLimit.value = true
                handleCharacterLimit(true)
            }
        } else {
            if (reachCharacterLimit.value) {
                reachCharacterLimit.value = false
                handleCharacterLimit(false)
            }
        }
    }

    var focusRequester = remember {
        FocusRequester()
    }

    // Each LaunchedEffect(Unit) runs once when the editor enters composition and does not rerun on
    // recomposition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("colorPostCompose", null)
    }

    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        // Focus is requested first so the keyboard can open, then any pending upload tasks on the
        // view model are cleared.
        vm.fileUploader.deleteAllTasks()
    }

    LaunchedEffect(Unit) {
        // When no palette entry's hex matches the scheduled post's color, indexOfFirst yields -1
        // and takeIf turns that into the default 0.
        selectedColorIndex.value = ColorPostColors.indexOfFirst {
            SYColorPostUtil.shared.getColorHexValue(it) == vm.scheduledPost?.color
        }.takeIf { it >= 0 } ?: 0
        // The hex is pushed even for the default color, so the view model holds a color from the
        // moment the editor opens.
        vm.setColorPostHexValue(SYColorPostUtil.shared.getColorHexValue(ColorPostColors[selectedColorIndex.value]))
    }

    Column(
        modifier = Modifier.fillMaxSize().imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Checks text already held by the view model; since the flag starts false, only text
            // over the limit changes the style here.
            LaunchedEffect(Unit) { checkInputLength() }
            Box {
                // Each change is passed with the previous value to applyCharacterLimit with a cap
                // of 10000, and then the alignment check runs on the result.
                TextField(
                    value = vm.colorEditorInputText,
                    onValueChange = {
                        vm.colorEditorInputText = applyCharacterLimit(
                            vm.colorEditorInputText,
                            it,
                            10000,
                        )
                        checkInputLength()
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(ColorPostColors[selectedColorIndex.value]))
                        .wrapContentSize(Alignment.Center)
                        .focusRequester(focusRequester),
                    textStyle = vm.colorEditorTextStyle.copy(textAlign = vm.colorEditorTextAlign).fixedScale(),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    singleLine = false,
                    colors = sYTextFieldColors(
                        focusedContainerColor = Color.Transparent,
                        textColor = syColor.syWhite,
                        placeholderColor = syColor.syWhite,
                    )
                )
                // The placeholder is declared after the field inside the Box, so it draws on top,
                // and it shows only while the text is empty.
                if (vm.colorEditorInputText.text == "") {
                    Text(
                        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
                        text = "Write a message...",
                        textAlign = TextAlign.Center,
                        style = SYTextStyle.syTextStyleColorPostEditorPlaceholder().fixedScale()
                    )
                }
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Uses the same selected color as the text area, so the bottom bar blends with it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(ColorPostColors[selectedColorIndex.value]))
                    .padding(start = 10.dp, end = 10.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ){
                if(vm.canCreateScheduledPost){
                    ScheduledPostButton(vm, isColorPost = true)
                }
                // The weighted spacer pushes DisabledComment to the end, whether or not the
                // schedule button is shown.
                Spacer(modifier = Modifier.weight(1f))
                DisabledComment(vm, SYTextStyle.syTextStylePlainTextLink(syColor.syWhite))
            }
        }
        // The click handler updates the index and the view model's hex together, keeping the
        // displayed color and the stored color in step.
        SYColorPicker(
            colorValues = ColorPostColors,
            selectionColorIndex = selectedColorIndex.value,
            onClick = {
                selectedColorIndex.value = it
                vm.setColorPostHexValue(SYColorPostUtil.shared.getColorHexValue(ColorPostColors[it]))
            },
        )
    }
}
