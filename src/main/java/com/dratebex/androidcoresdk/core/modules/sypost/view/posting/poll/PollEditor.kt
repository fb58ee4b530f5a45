/*
 * Builds a poll-composing screen on a shared PostingViewModel: a question field, a scrolling list
 * of option fields, an add-option button and an end-date row. On first composition PollEditor logs
 * a screen view, copies text from the ordinary text editor into an empty question, calls
 * vm.initOptions and then focuses the question field. Option fields live in vm.pollOptions. Adding
 * one appends a numbered configuration, and deleting one removes it and renumbers every remaining
 * title and placeholder so the labels stay consecutive. The chosen end date is clamped to a floor
 * two hours ahead before it is stored in vm.pollEndDate.
 */
package com.dratebex.androidcoresdk.core.modules.sypost.view.posting.poll

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.AutoSizeText
import com.dratebex.androidcoresdk.component.SYDateTimePicker.SYDateTimePicker
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYCharacterCount
import com.dratebex.androidcoresdk.component.applyCharacterLimit
import com.dratebex.androidcoresdk.component.sYTextFieldColors
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewModel
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.navigation.NavController
import java.time.LocalDateTime

@Composable
fun PollEditor(vm: PostingViewModel, navController: NavController) {
    val listState = rememberLazyListState()
    val focusRequester = remember {
        FocusRequester()
    }

    // Keyed on Unit, so the screen is logged once each time the editor enters composition and not
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        SYTrack.shared.trackScreen("pollCompose", null)
    }

    // Copying runs before focus is requested, so the cursor lands at the end of any copied text
    // rather than in an empty field.
    LaunchedEffect(key1 = Unit) {
        copyTextFromPrevScreenIfNeeded(vm)
        vm.initOptions()
        focusRequester.requestFocus()
    }

    // Reruns whenever the option count changes, whether an option was added or removed. Item 0 is
    // the question and the options follow it, so with 3 options this scrolls to index 4, the
    // add-another item. Counts of two or fewer do not scroll, which keeps the initial two options
    // from moving the list.
    LaunchedEffect(vm.pollOptions.count()) {
        if (vm.pollOptions.count() > 2) {
            listState.animateScrollToItem(vm.pollOptions.count() + 1)
        }
    }

    PollEditorBody(listState, vm, focusRequester)
}

@Composable
private fun PollEditorBody(
    listState: LazyListState,
    model: PostingViewModel,
    focusRequester: FocusRequester
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.surface.primary)
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight makes the list take only the leftover height. This keeps the divider and
        // end-date row at the bottom, and imePadding on the column keeps them above the keyboard.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            state = listState
        ) {
            item {
                TextView(model, focusRequester)
            }

            // Option i is list item i + 1 because the question field occupies item 0.
            model.pollOptions.forEachIndexed { index, option ->
                item {
                    Row(
                        modifier = Modifier.padding(horizontal = 10.dp)
                    ) {
                        PollOptionView(index, option) {
                            removeOption(model, it)
                        }
                    }
                }
            }

            item {
                AddAnotherOptionView(model)
            }
        }

        HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
        PollEndDateView(model)
    }
}

/**
 * Copies only when the poll question is empty and the text editor has text, so a question already
 * typed is never overwritten. For "Hello" the selection is TextRange(5), a cursor after the last
 * letter.
 */
private fun copyTextFromPrevScreenIfNeeded(model: PostingViewModel) {
    if (model.pollEditorInputText.text.isEmpty() && model.textEditorInputText.text.isNotEmpty()) {
        model.pollEditorInputText = TextFieldValue(
            text = model.textEditorInputText.text,
            selection = TextRange(model.textEditorInputText.text.length)
        )
    }
}

/**
 * Removing shifts later options down one place, so every remaining label is rewritten from its new
 * position. Removing index 2 from OPTION 1–4 leaves three fields, and the former OPTION 4 becomes
 * OPTION 3. The lambda's index shadows the parameter.
 */
private fun removeOption(model: PostingViewModel, index: Int) {
    model.pollOptions.removeAt(index)
    model.pollOptions.forEachIndexed { index, config ->
        val intValue = index + 1
        config.fieldTitle.value = "OPTION $intValue"
        config.placeholder.value = "Enter text for Option $intValue"
    }
}

@Composable
fun PollEndDateView(vm: PostingViewModel) {
    // Shared with the picker through isOpen; the button below sets it to true, which opens the
    // picker.
    val isDatePickerOpen = remember { mutableStateOf(false) }

    // This row is always composed inside the editor body, so this event fires when the editor
    // appears, not when the picker is opened.
    LaunchedEffect(key1 = Unit) {
        SYTrack.shared.trackScreen("pollComposeDateSelect", null)
    }

    // maxOf compares LocalDateTime values, so later picks are kept unchanged. A pick of 15:00 made
    // at 14:37 becomes 16:00. withMinute(0) leaves the current seconds and nanoseconds as they
    // are.
    SYDateTimePicker(
        isOpen = isDatePickerOpen,
        dateTime = vm.pollEndDate,
        // The end date is never earlier than two hours from now, on the hour
        setDateTime = { vm.pollEndDate = maxOf(it, LocalDateTime.now().plusHours(2).withMinute(0)) },
        showTimePicker = true,
        showDatePicker = true,
        confirmButtonText = "Done",
        selectableDates = CustomSelectableDateForPollPost()
    )

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(
            onClick = { isDatePickerOpen.value = true }
        ) {
            AutoSizeText(
                text = vm.pollLabelTitle(),
                style = SYTextStyle.syTextStylePlainTextLinkLarge()
            )
        }
    }
}

@Composable
fun PollOptionView(
    index: Int,
    fieldConfiguration: SYTextFieldConfiguration,
    onClickDelete: (Int) -> Unit
) {
    // The first two options are required and cannot be deleted
    if (index < 2) {
        SYTextField(
            modifier = Modifier.fillMaxWidth(),
            conf = fieldConfiguration,
            onValueChange = {}
        )
    } else {
        SYTextField(
            modifier = Modifier.fillMaxWidth(),
            conf = fieldConfiguration,
            onValueChange = {},
            suffix = {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(13.dp)
                        .clickableWithoutRipple {
                            // Reports this option's position, and the caller removes it by index.
                            // The index is always current because each list item is rebuilt from
                            // forEachIndexed on recomposition.
                            onClickDelete(index)
                        },
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.x_lg),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.primary)
                    )
                }
            }
        )
    }
}

@Composable
fun TextView(
    vm: PostingViewModel,
    focusRequester: FocusRequester
) {
    Column {
        // Each edit is passed through applyCharacterLimit with the previous value and the 500
        // limit, and the result is stored in the view model. The counter below shows the length
        // against the same 500, so the two numbers must change together.
        TextField(
            value = vm.pollEditorInputText,
            onValueChange = {
                vm.pollEditorInputText = applyCharacterLimit(vm.pollEditorInputText, it, 500)
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 200.dp)
                .padding(
                    bottom = 20.dp,
                )
                .focusRequester(focusRequester),
            textStyle = SYTextStyle.syTextStyleInputField(MaterialTheme.customColorScheme.text.primary),
            placeholder = {
                Text(text = "Ask a question")
            },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            singleLine = false,
            colors = sYTextFieldColors()
        )

        SYCharacterCount(vm.pollEditorInputText.text.length, 500)
    }
}

@Composable
fun AddAnotherOptionView(vm: PostingViewModel) {
    // Computed at composition time from the current count. After a click the count grows and
    // recomposition gives the next click the following number.
    val optionName = vm.pollOptions.count() + 1
    val pollOptionTextColor = MaterialTheme.customColorScheme.text.primary

    // The button is shown only while there are fewer than 5 options, so this view can never add a
    // sixth. Each added option allows 200 characters, compared with 500 for the question.
    if (vm.pollOptions.count() < 5) {
        TextButton(
            onClick = {
                vm.pollOptions.add(SYTextFieldConfiguration(
                    fieldTitle = "OPTION $optionName",
                    placeholder = "Enter text for Option $optionName",
                    textStyle = SYTextStyle.syTextStyleInputField(pollOptionTextColor),
                    maxCharacters = 200
                ))
            },
            content = {
                AutoSizeText(
                    text = "Add another option",
                    style = SYTextStyle.syTextStylePlainTextLinkLarge()
                )
            }
        )
    }
}
