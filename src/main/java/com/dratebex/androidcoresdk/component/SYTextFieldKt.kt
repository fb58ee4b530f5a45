/*
 * Composable text input components. The main entry reads and writes field state held in a
 * configuration object, chooses a normal, secure, date or phone variant by style, and lays out a
 * validation message and an optional character counter below it. Every variant draws either a
 * read-only text view or an editable field, both inside a bordered, clipped box with optional
 * label, icons, prefixes and suffixes. Typed text goes through a character-limit filter, or a
 * phone formatter, before it is written back to the configuration and reported to the caller.
 * Autofocus and keyboard display are driven by a flag on the configuration, and each variant
 * restores that flag when it leaves composition.
 */
package com.dratebex.androidcoresdk.component

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Caps a text edit at limit characters by trimming only the newly inserted run. The run is found
 * by taking the longest common prefix of old and new, then the longest common suffix of what
 * follows that prefix. Worked example: old "abcd", new "abXYZcd", limit 5 gives prefix 2, suffix
 * 2, room 1, so "X" is kept, the result is "abXcd" and the cursor lands at 3.
 */
fun applyCharacterLimit(
    old: TextFieldValue,
    new: TextFieldValue,
    limit: Int?
): TextFieldValue {
    // A null limit, or new text within the limit, is returned unchanged, keeping its own selection
    // and composition.
    if ((limit == null) || (new.annotatedString.text.length <= limit)) return new
    // The prefix is counted on the plain text, so any styling spans in either value play no part
    // in finding the edit.
    val prefix = old.annotatedString.text.commonPrefixWith(new.annotatedString.text).length

    val oldSuffix = old.annotatedString.text.substring(prefix)
    val newSuffix = new.annotatedString.text.substring(prefix)
    // The suffix is measured only on the parts after the shared prefix, so prefix and suffix never
    // overlap. For example, old "aa" and new "aaa" give prefix 2 and suffix 0.
    val suffix = oldSuffix.commonSuffixWith(newSuffix).length

    // Only the inserted part between the common prefix and suffix is truncated
    val remaining = (limit - prefix - suffix).coerceAtLeast(0)

    // Slices the inserted run out of the new text, between the prefix and the suffix, and keeps at
    // most the remaining room. When prefix plus suffix already reach the limit, nothing is
    // inserted.
    val replacement = new.annotatedString.text
        .substring(prefix, new.annotatedString.text.length - suffix)
        .take(remaining)

    // The surrounding text is taken from the old value, not the new one. The result is the old
    // prefix, the kept insertion, then the old suffix.
    val resultText = buildString {
        append(old.annotatedString.text.substring(0, prefix))
        append(replacement)
        append(old.annotatedString.text.substring(old.annotatedString.text.length - suffix))
    }

    // The returned value holds plain text and a collapsed cursor placed right after the kept
    // insertion, so the caret stays where the user was typing.
    val cursorPos = prefix + replacement.length
    return TextFieldValue(
        text = resultText,
        selection = TextRange(cursorPos)
    )
}

/**
 * Plain-string form of the same prefix and suffix trimming, for callers that hold no selection. It
 * returns only the text. For example, old "abcd", new "abXYZcd", limit 5 gives "abXcd".
 */
fun applyCharacterLimit(
    old: String,
    new: String,
    limit: Int?
): String {
    // Under the limit, or with no limit, the new string passes through untouched.
    if (limit == null || new.length <= limit) return new

    val prefix = old.commonPrefixWith(new).length

    val oldSuffix = old.substring(prefix)
    val newSuffix = new.substring(prefix)
    val suffix = oldSuffix.commonSuffixWith(newSuffix).length

    // Room left for the inserted run, floored at zero so that take never receives a negative
    // count.
    val remaining = (limit - prefix - suffix).coerceAtLeast(0)
    val replacement = new.substring(prefix, new.length - suffix).take(remaining)

    val resultText = buildString {
        append(old.substring(0, prefix))
        append(replacement)
        append(old.substring(old.length - suffix))
    }

    return resultText
}


/**
 * Draws a non-editable field that looks like the editable one: an outer bordered box, optional
 * outer prefix and suffix, an optional label above, and a row holding the leading icon, inline
 * prefix, text and inline suffix. A null shape falls back to a 10 dp rounded rectangle for both
 * the border and the clip.
 */
@Composable
fun ReadOnlyTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    borderColor: Color = MaterialTheme.customColorScheme.component.textField.border,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = LocalTextStyle.current,
    label: String? = null,
    placeholder: String? = null,
    placeholderStyle: TextStyle = SYTextStyle.syTextStyleInputPlaceholder(),

    leadingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    prefixInline: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    suffixInline: (@Composable () -> Unit)? = null,

    singleLine: Boolean = false,
    shape: Shape? = RoundedCornerShape(10.dp),

    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1
) {
    // Border and clip come before the caller's modifier, so any padding the caller adds ends up
    // inside the drawn border.
    Box(
        modifier = Modifier
            .border(1.dp, borderColor, shape ?: RoundedCornerShape(10.dp))
            .clip(shape ?: RoundedCornerShape(10.dp))
            .then(modifier)
    ) {
        // Intrinsic minimum height lets the outer prefix and suffix measure against the content
        // height.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            if (prefix != null) {
                prefix()
            }
            // The middle column takes all width left over after the outer prefix and suffix.
            Column(modifier = Modifier.weight(1f, true)) {
                if (!label.isNullOrEmpty()) {
                    Text(
                        text = label,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 0.dp)
                            .zIndex(1f),
                        style = SYTextStyle.syTextStyleTextFieldLabel().fixedScale()
                    )
                }
                // The intrinsic height here lets each icon column use fillMaxHeight and centre its
                // content against the text line height.
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    if (leadingIcon != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = 12.dp, end = 10.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            leadingIcon()
                        }
                    }
                    // The inline prefix gets its own 12 dp start padding only when no leading icon
                    // already supplies it.
                    if (prefixInline != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = if (leadingIcon != null) 0.dp else 12.dp, end = 6.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            prefixInline()
                        }
                    }
                    // An empty value shows the placeholder with the placeholder style
                    val text = if (value.annotatedString.text.isEmpty()) placeholder ?: "" else value.annotatedString.text
                    // The placeholder style is used only for the empty case. Both styles take the
                    // caller's textAlign.
                    val style = if (value.annotatedString.text.isEmpty()) {
                        placeholderStyle.copy(textAlign = textAlign)
                    } else {
                        textStyle.copy(textAlign = textAlign)
                    }
                    // Start padding is 12 dp only when nothing sits to the left in the row.
                    // Vertical padding is 8 dp under a label and 16 dp without one. In single-line
                    // mode, text is capped at one line and ellipsized, ignoring maxLines.
                    Text(
                        text = text,
                        modifier = Modifier.padding(
                            start = if (leadingIcon == null && prefixInline == null) 12.dp else 0.dp,
                            top = if (!label.isNullOrEmpty()) 8.dp else 16.dp,
                            end = 12.dp,
                            bottom = if (!label.isNullOrEmpty()) 8.dp else 16.dp
                        ),
                        overflow = if (singleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
                        maxLines = if (singleLine) 1 else maxLines,
                        minLines = minLines,
                        style = style
                    )
                    if (suffixInline != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(end = 12.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            suffixInline()
                        }
                    }
                }
            }
            if (suffix != null) {
                suffix()
            }
        }
    }
}

/**
 * Shows "current / max" once the text reaches 80 percent of the maximum. The colour steps from
 * gray to blue at 90 percent and to the error colour at 100 percent. For example, with a maximum
 * of 100: 79 shows nothing, 85 shows gray, 95 shows blue and 100 shows the error colour.
 */
@Composable
fun SYCharacterCount(currentLength: Int, maxLength: Int) {
    // Float division. A maximum of 0 gives NaN for length 0, which hides the counter, and infinity
    // for any positive length, which shows it in the error colour.
    val percentageUsed = currentLength.toFloat() / maxLength.toFloat()
    // Below this threshold the function composes nothing.
    val showCounter = percentageUsed >= 0.8f

    if (showCounter) {
        // Branches are checked from the highest threshold down, so the first match wins.
        val textColor = when {
            percentageUsed >= 1.0f -> MaterialTheme.customColorScheme.text.error
            percentageUsed >= 0.9f -> syColor.syHavelockBlue
            else -> syColor.syShuttleGray
        }

        Text(
            text = "$currentLength / $maxLength",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 2.dp),
            textAlign = TextAlign.End,
            style = SYTextStyle.syTextStyleInputCharacterCounter(textColor)
        )
    }
}

/**
 * Dispatches on the configuration's style to one of four local variants, then adds the validation
 * message and the character counter. All variants share the border colour, the focus requester,
 * the focus properties, the bring-into-view requester and the Enter handler built here. A style
 * outside the four cases draws no field, but the message and counter below still appear. Text
 * state lives in the configuration's state holders, which the variants both read and overwrite.
 */
@Composable
fun SYTextField(
    conf: SYTextFieldConfiguration,
    onValueChange: (String) -> Unit,
    onEditingChanged: (Boolean) -> Unit = {},
    focusRequester: FocusRequester? = null,
    focusNext: FocusRequester? = null,
    focusProperties: (FocusProperties.() -> Unit)? = null,
    maxCharacters: Int? = null,
    maxLines: Int = 100,
    showCharacterCount: Boolean = false,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    colors: TextFieldColors = sYTextFieldColors(),
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    onEnterEvent: () -> Unit = {},
    shape: Shape = RoundedCornerShape(10.dp)
) {
    // An explicit maxCharacters argument takes precedence over the configuration's limit. Null on
    // both sides means no limit.
    val effectiveMaxCharacters: Int? = maxCharacters ?: conf.maxCharacters
    val textFieldColor = MaterialTheme.customColorScheme.component.textField
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // A caller-supplied requester lets outside code move focus into this field. Otherwise a
    // requester is remembered per composition.
    val focusRequesterValue = focusRequester ?: remember { FocusRequester() }
    // Caller-supplied focus properties win. Otherwise, with focusNext given, the next focus target
    // is set to it, remembered and keyed on that requester. With neither, the properties function
    // does nothing.
    val focusPropertiesFn: FocusProperties.() -> Unit = if (focusProperties == null) {
        if (focusNext != null) {
            remember<FocusProperties.() -> Unit>(focusNext) { { next = focusNext } }
        } else {
            {}
        }
    } else {
        focusProperties
    }
    val textStyle = conf.textStyle.value
    // A hidden border is transparent whatever the validation status. Otherwise the colour follows
    // the status, and any status other than Validated or Invalidated uses the plain border colour.
    val borderColor = if (conf.hideBorder.value) {
        Color.Transparent
    } else {
        when (conf.validationStatus.value) {
            SYTextFieldValidationStatus.Invalidated -> textFieldColor.borderInvalidated
            SYTextFieldValidationStatus.Validated -> textFieldColor.borderValidated
            else -> textFieldColor.border
        }
    }
    // Captured at composition so that each variant's dispose handler can restore the flag after
    // the autofocus effect clears it.
    val initFirstResponder = conf.becomesFirstResponder

    // Runs the enter action, then moves focus to the next field or clears it
    fun handleEnterEvent(moveFocus: Boolean = false) {
        // The caller's callback runs first. With focusNext set, focus moves there. Otherwise
        // hardware Enter, passed as true, keeps focus, while an IME action, passed as false,
        // clears it.
        onEnterEvent()
        if (focusNext != null) {
            focusNext.requestFocus()
        } else if (!moveFocus) {
            focusManager.clearFocus()
        }
    }

    // Plain text variant. It edits conf.inputText directly through the character-limit filter, and
    // switches to ReadOnlyTextField when the configuration is read-only.
    @Composable
    fun NormalTextField() {
        val showKeyboard = remember { mutableStateOf(false) }
        val keyboard = LocalSoftwareKeyboardController.current
        val scrollState = rememberScrollState()

        // Turns the configuration's first-responder flag into local state that the focusing effect
        // checks.
        LaunchedEffect(Unit) {
            if (conf.becomesFirstResponder) {
                showKeyboard.value = true
            }
        }

        // Autofocus sequence: wait the configured delay, clear the configuration flag, request
        // focus, wait 500 ms, show the soft keyboard, then after another second scroll to the end
        // for multi-line fields. The keyboard controller may be null, in which case the show step
        // is skipped.
        LaunchedEffect(focusRequesterValue) {
            if (!showKeyboard.value) return@LaunchedEffect
            delay(conf.firstResponderDelay)
            // The flag is cleared before focusing so that later compositions do not repeat the
            // autofocus. The dispose handler below puts the original value back.
            conf.becomesFirstResponder = false
            showKeyboard.value = false
            focusRequesterValue.requestFocus()
            delay(500)
            keyboard?.show()
            delay(1000)
            if (!conf.singleLine) {
                scrollState.scrollTo(scrollState.maxValue)
            }
        }

        // A constant key means this effect is set up once while the field is in composition, and
        // its dispose handler runs when the field leaves.
        DisposableEffect("") {
            onDispose { conf.becomesFirstResponder = initFirstResponder }
        }

        // The read-only branch shows the same text, label, placeholder and icon, but accepts no
        // input or focus handlers.
        if (conf.readOnly.value) {
            ReadOnlyTextField(
                modifier = modifier,
                value = conf.inputText.value,
                borderColor = borderColor,
                textStyle = textStyle.copy(color = textFieldColor.text, textAlign = conf.textAlign.value),
                label = conf.fieldTitle.value,
                placeholder = conf.placeholder.value,
                leadingIcon = conf.selectedAvatarView.value,
                prefix = prefix,
                suffix = suffix,
                singleLine = conf.singleLine,
                shape = shape,
                maxLines = maxLines
            )
        } else {
            // The editable field. Every edit is trimmed by applyCharacterLimit against the current
            // value, written back to conf.inputText, and only then reported to the caller as plain
            // text.
            StyledTextField(
                value = conf.inputText.value,
                onFocusChanged = { focusState ->
                    if (focusState.isFocused) {
                        // bringIntoView is a suspend call, so it is launched on the composition's
                        // coroutine scope each time the field gains focus.
                        coroutineScope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                    if (conf.singleLine) {
                        // Editing changes are reported only for single-line normal fields.
                        onEditingChanged(focusState.toString() == "Active")
                    }
                },
                onPreviewKeyEvent = { event ->
                    if (conf.singleLine && event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
                        // Hardware Enter is taken on key-up only for single-line fields. Returning
                        // true consumes the event. Multi-line fields return false, so Enter
                        // reaches the text field itself.
                        handleEnterEvent(true)
                        true
                    } else {
                        false
                    }
                },
                onValueChange = {
                    val newText = applyCharacterLimit(conf.inputText.value, it, effectiveMaxCharacters)
                    conf.inputText.value = newText
                    onValueChange(newText.annotatedString.text)
                },
                bringIntoViewRequester = bringIntoViewRequester,
                focusRequester = focusRequesterValue,
                focusProperties = focusPropertiesFn,
                modifier = modifier,
                enabled = !conf.readOnly.value,
                readOnly = conf.readOnly.value,
                textStyle = textStyle.copy(color = textFieldColor.text, textAlign = conf.textAlign.value),
                label = conf.fieldTitle.value,
                placeholder = conf.placeholder.value,

                leadingIcon = conf.selectedAvatarView.value,
                prefix = prefix,
                suffix = suffix,

                keyboardOptions = conf.keyboardOptions,
                keyboardActions = KeyboardActions(onAny = { handleEnterEvent() }),
                singleLine = conf.singleLine,
                maxLines = maxLines,
                shape = shape,
                colors = colors,
                borderColor = borderColor
            )
        }
    }

    // Phone variant. It displays conf.formattedText while keeping the unformatted number in
    // conf.inputText, both produced by the configuration's phone formatter. No character limit is
    // applied in this variant.
    @Composable
    fun PhoneTextField() {
        val showKeyboard = remember { mutableStateOf(false) }
        val keyboard = LocalSoftwareKeyboardController.current
        val scrollState = rememberScrollState()

        LaunchedEffect(Unit) {
            if (conf.becomesFirstResponder) {
                showKeyboard.value = true
            }
        }

        // Same autofocus sequence as the normal field, but with a 100 ms pause before showing the
        // keyboard, and the configuration flag is not cleared here.
        LaunchedEffect(focusRequesterValue) {
            if (!showKeyboard.value) return@LaunchedEffect
            delay(conf.firstResponderDelay)
            focusRequesterValue.requestFocus()
            delay(100)
            keyboard?.show()
            delay(1000)
            if (!conf.singleLine) {
                scrollState.scrollTo(scrollState.maxValue)
            }
        }

        DisposableEffect("") {
            onDispose { conf.becomesFirstResponder = initFirstResponder }
        }

        // The read-only view shows the formatted text, with the inline prefix text drawn at
        // extra-large label size.
        if (conf.readOnly.value) {
            ReadOnlyTextField(
                modifier = modifier,
                value = conf.formattedText.value,
                borderColor = borderColor,
                textStyle = textStyle.copy(textAlign = conf.textAlign.value),
                label = conf.fieldTitle.value,
                placeholder = conf.placeholder.value,
                placeholderStyle = conf.placeholderStyle,
                leadingIcon = conf.selectedAvatarView.value,
                prefix = prefix,
                prefixInline = {
                    Text(
                        text = conf.prefixInlineText.value!!,
                        modifier = Modifier.wrapContentSize(),
                        color = MaterialTheme.customColorScheme.text.primary,
                        style = SYTextStyle.syTextStyleXLLabel()
                    )
                },
                suffix = suffix,
                singleLine = conf.singleLine,
                maxLines = maxLines
            )
        } else {
            // Focus and Enter handling are attached to the outer container through the modifier
            // rather than through the field's own callbacks. This field reports editing changes
            // for every focus change, and handles Enter whether or not the field is single-line.
            // Preview key events reach this container before the inner text field.
            StyledTextField(
                value = conf.formattedText.value,
                onValueChange = {
                    val currentLength = conf.formattedText.value.annotatedString.text.length
                    if (it.annotatedString.text.length > currentLength) {
                        // A growing edit whose final character is not a digit is rolled back: the
                        // formatted text is set to the new text minus that character, and the
                        // handler returns before any formatting or caller callback.
                        val lastChar = it.annotatedString.text.lastOrNull()
                        // Reject a newly typed character that is not a digit
                        if (lastChar != null && !lastChar.isDigit()) {
                            SYAnnotatedString.updateTextFieldValue(
                                conf.formattedText,
                                it.annotatedString.text.dropLast(1)
                            )
                            return@StyledTextField
                        }
                    }
                    val phoneText = it.annotatedString.text
                    if (it.annotatedString.text.length < currentLength) {
                        // On deletion, the formatted text is rebuilt from the unformatted number
                        // minus its last digit, so each delete removes one digit even when a
                        // formatting character was erased. For example, an unformatted "555"
                        // becomes "55" before reformatting.
                        SYAnnotatedString.updateTextFieldValue(
                            conf.formattedText,
                            conf.inputText.value.annotatedString.text.dropLast(1)
                        )
                    } else {
                        // On growth or same-length edits, the typed text is kept as is. In every
                        // non-rejected case the formatter then parses the formatted text, the
                        // formatted output replaces conf.formattedText, the formatter's number
                        // goes to conf.inputText, and the caller receives the raw typed text.
                        SYAnnotatedString.updateTextFieldValue(conf.formattedText, phoneText)
                    }
                    val phoneNumberFormatter = conf.phoneNumberFormatter
                    phoneNumberFormatter.updatePhoneNumber(conf.formattedText.value.annotatedString.text)
                    SYAnnotatedString.updateTextFieldValue(
                        conf.formattedText,
                        phoneNumberFormatter.formattedPhoneNumber
                    )
                    SYAnnotatedString.updateTextFieldValue(conf.inputText, phoneNumberFormatter.phoneNumber)
                    onValueChange(phoneText)
                },
                bringIntoViewRequester = bringIntoViewRequester,
                focusRequester = focusRequesterValue,
                focusProperties = focusPropertiesFn,
                modifier = modifier
                    .onFocusChanged { focusState ->
                        onEditingChanged(focusState.toString() == "Active")
                        if (focusState.isFocused) {
                            coroutineScope.launch {
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    }
                    .onPreviewKeyEvent { event ->
                        if (event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
                            // Enter is consumed on key-up and runs the shared handler in
                            // keep-focus mode.
                            handleEnterEvent(true)
                            true
                        } else {
                            false
                        }
                    },
                enabled = !conf.readOnly.value,
                textStyle = textStyle.copy(color = textFieldColor.text, textAlign = conf.textAlign.value),
                label = conf.fieldTitle.value,
                placeholder = conf.placeholder.value,

                leadingIcon = conf.selectedAvatarView.value,
                prefix = prefix,
                prefixInline = {
                    Text(
                        text = conf.prefixInlineText.value!!,
                        modifier = Modifier.wrapContentSize(),
                        color = MaterialTheme.customColorScheme.text.primary,
                        style = SYTextStyle.syTextStyleBodyText()
                    )
                },
                suffix = suffix,

                keyboardOptions = conf.keyboardOptions,
                keyboardActions = KeyboardActions(onAny = { handleEnterEvent() }),
                singleLine = conf.singleLine,
                maxLines = maxLines,
                colors = colors,
                borderColor = borderColor
            )
        }
    }

    // Password variant. It masks input with the password transformation unless the Show toggle is
    // on, and uses the same character-limit path as the normal field.
    @Composable
    fun SecureTextField() {
        // Toggle state is local to this composition, so the field returns to masked mode whenever
        // it re-enters composition.
        var showPassword by remember { mutableStateOf(false) }
        val showKeyboard = remember { mutableStateOf(false) }
        val keyboard = LocalSoftwareKeyboardController.current
        val scrollState = rememberScrollState()

        LaunchedEffect(Unit) {
            if (conf.becomesFirstResponder) {
                showKeyboard.value = true
            }
        }

        // Keyed on the flag as well, so the effect restarts when the first effect sets it true.
        // Resetting the flag inside lets the effect run once and then return early on the restart.
        LaunchedEffect(focusRequesterValue, showKeyboard.value) {
            if (!showKeyboard.value) return@LaunchedEffect
            delay(conf.firstResponderDelay)
            // Only local state is cleared here. The configuration's first-responder flag stays as
            // it is.
            showKeyboard.value = false
            focusRequesterValue.requestFocus()
            delay(100)
            keyboard?.show()
            delay(1000)
            if (!conf.singleLine) {
                scrollState.scrollTo(scrollState.maxValue)
            }
        }

        DisposableEffect("") {
            onDispose { conf.becomesFirstResponder = initFirstResponder }
        }

        // The read-only view sets its height to intrinsic minimum, then applies the caller's
        // modifier, so the toggle's fillMaxHeight matches the text height.
        if (conf.readOnly.value) {
            ReadOnlyTextField(
                modifier = Modifier.height(IntrinsicSize.Min).then(modifier),
                value = if (showPassword) {
                    conf.inputText.value
                } else {
                    // Masking the read-only text with the transformation's filter replaces each
                    // character with the mask character, so the masked text keeps the original
                    // length.
                    TextFieldValue(PasswordVisualTransformation().filter(conf.inputText.value.annotatedString).text)
                },
                borderColor = borderColor,
                textStyle = textStyle.copy(textAlign = conf.textAlign.value),
                label = conf.fieldTitle.value,
                placeholder = conf.placeholder.value,
                placeholderStyle = conf.placeholderStyle,
                suffix = {
                    val toggleColor = if (showPassword) textFieldColor.toggleInactive else textFieldColor.toggleActive
                    SYTextButton(
                        Modifier.fillMaxHeight(),
                        if (showPassword) "Hide" else "Show",
                        14,
                        remember { { showPassword = !showPassword } },
                        backgroundColor = Color.Transparent,
                        color = toggleColor
                    )
                },
                singleLine = conf.singleLine,
                maxLines = maxLines
            )
        } else {
            // Remembered and keyed on the caller's callback, so the same focus handler instance is
            // passed down until the callback changes.
            val onFocusChanged: (FocusState) -> Unit = remember(onEditingChanged) {
                { focusState -> onEditingChanged(focusState.toString() == "Active") }
            }
            // The suffix toggle flips local state through a remembered lambda. The toggle colour
            // is inverted relative to its state, and the visual transformation switches between
            // none and password masking.
            StyledTextField(
                value = conf.inputText.value,
                onFocusChanged = onFocusChanged,
                onPreviewKeyEvent = { event ->
                    if (event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
                        // Hardware Enter is consumed on key-up whatever the singleLine setting.
                        handleEnterEvent(true)
                        true
                    } else {
                        false
                    }
                },
                onValueChange = {
                    val newText = applyCharacterLimit(conf.inputText.value, it, effectiveMaxCharacters)
                    conf.inputText.value = newText
                    onValueChange(newText.annotatedString.text)
                },
                bringIntoViewRequester = bringIntoViewRequester,
                focusRequester = focusRequesterValue,
                focusProperties = focusPropertiesFn,
                modifier = Modifier.height(IntrinsicSize.Min).then(modifier),
                enabled = !conf.readOnly.value,
                textStyle = textStyle.copy(color = textFieldColor.text, textAlign = conf.textAlign.value),
                label = conf.fieldTitle.value,
                placeholder = conf.placeholder.value,

                suffix = {
                    val toggleColor = if (showPassword) textFieldColor.toggleInactive else textFieldColor.toggleActive
                    SYTextButton(
                        Modifier.fillMaxHeight(),
                        if (showPassword) "Hide" else "Show",
                        14,
                        remember { { showPassword = !showPassword } },
                        backgroundColor = Color.Transparent,
                        color = toggleColor,
                        contentPadding = PaddingValues(start = 12.dp, top = 28.dp, end = 12.dp, bottom = 0.dp)
                    )
                },

                visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = conf.keyboardOptions,
                keyboardActions = KeyboardActions(onAny = { handleEnterEvent() }),
                singleLine = conf.singleLine,
                colors = colors,
                borderColor = borderColor
            )
        }
    }

    // Date variant. Its text is always computed from conf.selectedDate with the configured
    // pattern, so it reflects the current selection on every composition.
    @Composable
    fun DateTextField() {
        // Format text from selectedDate using configuration.dateFormat
        val formatter = DateTimeFormatter.ofPattern(conf.dateFormat)
        // ofPattern throws IllegalArgumentException for an invalid pattern string, and it is
        // called on every composition of this field.
        val text = conf.selectedDate.value.format(formatter) ?: ""

        // In both branches the value is rebuilt from the selected date. The editable branch passes
        // an empty change handler, so typed edits are dropped and the shown text changes only when
        // selectedDate changes.
        if (conf.readOnly.value) {
            ReadOnlyTextField(
                modifier = modifier,
                value = TextFieldValue(text),
                borderColor = borderColor,
                textStyle = textStyle.copy(color = textFieldColor.text, textAlign = conf.textAlign.value),
                label = conf.fieldTitle.value,
                placeholder = conf.placeholder.value,
                prefix = prefix,
                suffix = suffix,
                singleLine = conf.singleLine,
                shape = shape,
                maxLines = maxLines
            )
        } else {
            // Editable date text field
            StyledTextField(
                value = TextFieldValue(text),
                onPreviewKeyEvent = { event ->
                    if (event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
                        // Enter on key-up runs the shared handler and is consumed.
                        handleEnterEvent(true)
                        true
                    } else {
                        false
                    }
                },
                onValueChange = { },
                bringIntoViewRequester = bringIntoViewRequester,
                focusRequester = focusRequesterValue,
                focusProperties = focusPropertiesFn,
                modifier = modifier,
                enabled = !conf.readOnly.value,
                textStyle = textStyle.copy(color = textFieldColor.text, textAlign = conf.textAlign.value),
                label = conf.fieldTitle.value,
                placeholder = conf.placeholder.value,
                leadingIcon = conf.selectedAvatarView.value,
                prefix = prefix,
                suffix = suffix,

                keyboardOptions = conf.keyboardOptions,
                keyboardActions = KeyboardActions(onAny = { handleEnterEvent() }),
                singleLine = conf.singleLine,
                maxLines = maxLines,
                colors = colors,
                borderColor = borderColor
            )
        }
    }

    // Shows the status message below the field in the valid or invalid message style. An empty
    // message, or a status that is neither Validated nor Invalidated, draws nothing.
    @Composable
    fun ValidationView() {
        // Message area
        if (conf.statusMessage.value.isNotEmpty()) {
            // The two checks are independent, but a single status can match at most one of them.
            if (conf.validationStatus.value == SYTextFieldValidationStatus.Validated) {
                Text(
                    text = conf.statusMessage.value,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = SYTextStyle.syTextStyleValidMessage()
                )
            }
            if (conf.validationStatus.value == SYTextFieldValidationStatus.Invalidated) {
                Text(
                    text = conf.statusMessage.value,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = SYTextStyle.syTextStyleInvalidMessage()
                )
            }
        }
    }

    // The four styles map one-to-one onto the local variants. Any other style composes no field.
    when (conf.style) {
        SYTextFieldStyle.Normal -> {
            NormalTextField()
        }

        SYTextFieldStyle.SecureField -> {
            SecureTextField()
        }

        SYTextFieldStyle.Date -> {
            DateTextField()
        }

        SYTextFieldStyle.Phone -> {
            PhoneTextField()
        }

        else -> {}
    }

    // The NotValidated status skips the message area completely.
    if (conf.validationStatus.value != SYTextFieldValidationStatus.NotValidated) {
        ValidationView()
    }

    // Character count
    if ((showCharacterCount || conf.showCharacterCount) && effectiveMaxCharacters != null) {
        // The count uses conf.inputText, so for phone fields it counts the unformatted number
        // rather than the displayed formatted text.
        val currentLength = conf.inputText.value.annotatedString.text.length
        SYCharacterCount(currentLength = currentLength, maxLength = effectiveMaxCharacters)
    }
}

/**
 * Shared editable field. It wraps BasicTextField in a bordered, clipped box and draws its own
 * label above the input instead of using Material's floating label. Outer prefix and suffix sit
 * beside the column, while the inline prefix sits in the same row as the input. The Material
 * decoration box supplies the placeholder, icons, container colour and content padding.
 */
@Composable
fun StyledTextField(
    value: TextFieldValue,
    onFocusChanged: (FocusState) -> Unit = {},
    onKeyEvent: (KeyEvent) -> Boolean = { false },
    onPreviewKeyEvent: (KeyEvent) -> Boolean = { false },
    onValueChange: (TextFieldValue) -> Unit = {},
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester,
    focusNext: FocusRequester? = null,
    focusProperties: FocusProperties.() -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = LocalTextStyle.current,
    label: String? = null,
    placeholder: String? = null,
    placeholderStyle: TextStyle = SYTextStyle.syTextStyleInputPlaceholder(),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    prefixInline: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    suffixInline: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape? = RoundedCornerShape(10.dp),
    colors: TextFieldColors = sYTextFieldColors(),
    borderColor: Color = MaterialTheme.customColorScheme.component.textField.border
) {
    // An error state overrides whatever border colour the caller passed.
    val resolvedBorderColor = if (isError) {
        MaterialTheme.customColorScheme.component.textField.borderInvalidated
    } else {
        borderColor
    }

    // As in the read-only view, border and clip come before the caller's modifier, and a null
    // shape falls back to a 10 dp rounded rectangle.
    Box(
        modifier = Modifier
            .border(1.dp, resolvedBorderColor, shape ?: RoundedCornerShape(10.dp))
            .clip(shape ?: RoundedCornerShape(10.dp))
            .then(modifier)
    ) {
        // Intrinsic minimum height lets outer prefix and suffix content that fills max height
        // match the input column.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            if (prefix != null) {
                prefix()
            }
            // The input column takes all width left over after the outer prefix and suffix.
            Column(modifier = Modifier.weight(1f, true)) {
                var labelModifier: Modifier = Modifier
                if (!label.isNullOrEmpty()) {
                    // Tapping the label focuses the field when it is editable
                    if (!readOnly) {
                        // Tapping the label requests focus for this field. The click lambda is
                        // remembered per requester, and it is attached only when the field is not
                        // read-only.
                        val onLabelClick: () -> Unit = remember(focusRequester) { { focusRequester.requestFocus() } }
                        labelModifier = Modifier.clickableWithoutRipple(readOnly, onClick = onLabelClick)
                    }
                    Text(
                        text = label,
                        modifier = labelModifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 0.dp)
                            .zIndex(1f),
                        style = SYTextStyle.syTextStyleTextFieldLabel().fixedScale()
                    )
                }

                // Intrinsic height here lets the inline prefix column fill and centre against the
                // text field's height.
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    if (prefixInline != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = 12.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            prefixInline()
                        }
                    }
                    // The modifier order places focus and key listeners on the input itself.
                    // Preview key handling runs before the text field processes a key, and the
                    // requester and focus properties bind this input into the caller's focus
                    // chain.
                    BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .bringIntoViewRequester(bringIntoViewRequester)
                            .onFocusChanged(onFocusChanged)
                            .onPreviewKeyEvent(onPreviewKeyEvent)
                            .onKeyEvent(onKeyEvent)
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .focusProperties(focusProperties),
                        enabled = enabled,
                        readOnly = readOnly,
                        textStyle = textStyle,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        maxLines = maxLines,
                        minLines = minLines,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        cursorBrush = SolidColor(colors.cursorColor),
                        decorationBox = { innerTextField ->
                            TextFieldDefaults.DecorationBox(
                                value = value.annotatedString.text,
                                innerTextField = innerTextField,
                                enabled = enabled,
                                singleLine = singleLine,
                                visualTransformation = visualTransformation,
                                interactionSource = interactionSource,
                                isError = isError,
                                label = null,
                                placeholder = {
                                    Text(
                                        text = placeholder ?: "",
                                        textAlign = textAlign,
                                        overflow = if (singleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
                                        maxLines = if (singleLine) 1 else maxLines,
                                        style = placeholderStyle
                                    )
                                },
                                leadingIcon = leadingIcon,
                                trailingIcon = trailingIcon,
                                supportingText = supportingText,
                                colors = colors,
                                contentPadding = PaddingValues(
                                    horizontal = if (prefixInline != null) 6.dp else 12.dp,
                                    vertical = if (label.isNullOrEmpty()) 16.dp else 6.dp
                                ),
                                container = {
                                    TextFieldDefaults.Container(
                                        enabled = true,
                                        isError = isError,
                                        interactionSource = interactionSource,
                                        colors = colors
                                    )
                                }
                            )
                        }
                    )
                }
                // The inline suffix is composed after the inner row, inside the column, so it sits
                // below the text row rather than beside it.
                if (suffixInline != null) {
                    suffixInline()
                }
            }
            if (suffix != null) {
                suffix()
            }
        }
    }
}

/**
 * Builds Material text field colours from the theme's text field palette. Focused and unfocused
 * states share the same text and container colours.
 */
@Composable
fun sYTextFieldColors(
    text: Color = MaterialTheme.customColorScheme.component.textField.text,
    disabledText: Color = MaterialTheme.customColorScheme.component.textField.textDisabled,
    container: Color = MaterialTheme.customColorScheme.component.textField.container,
    cursor: Color = MaterialTheme.customColorScheme.component.textField.cursor,
    cursorError: Color = MaterialTheme.customColorScheme.component.textField.cursorError
): TextFieldColors {
    // Every indicator colour is transparent, so Material draws no underline. The visible outline
    // comes only from the border that StyledTextField draws.
    return TextFieldDefaults.colors(
        focusedTextColor = text,
        unfocusedTextColor = text,
        disabledTextColor = disabledText,

        focusedContainerColor = container,
        unfocusedContainerColor = container,

        cursorColor = cursor,
        errorCursorColor = cursorError,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
}
