/*
 * A post-writing screen built with Compose. A centered multiline input keeps its own text and
 * reports each accepted edit to the screen, which stores it in local state. The attach button
 * copies that text into a remembered PostCreatingViewModel and opens a bottom sheet holding
 * PostCreatingWizard. The wizard's dismiss closes the sheet, and its complete pops the back stack
 * before the list reaches the caller's complete callback.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import buttons.ButtonFactory
import sheets.ModalBottomSheetHelper
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.SYTextStyle

@Composable
private fun BasicInput(
    placeholder: String,
    initialValue: String,
    keyboardType: KeyboardType,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onDone: (String) -> Unit
) {

    // This is the soft keyboard controller and it can be null, so Done calls hide with ?. and
    // still reports the text either way.
    val focusManager = LocalSoftwareKeyboardController.current
    // Remembered without a key, so a later initialValue is ignored. The typed text stays local and
    // is handed out only through onDone, on every accepted edit and on the Done action.
    val value = remember { mutableStateOf(initialValue) }

    // Only a jump straight to "" is filtered. With "ab" in the field, clearing it all at once is
    // dropped and "ab" stays. Shortening "ab" to "a" passes, and deleting that last "a" to "" is
    // accepted and sends onDone("").
    BasicTextField(
        value = value.value,
        onValueChange = {
            // ignore an empty value while the text is longer than one character
            if (it == "" && value.value.count() > 1) return@BasicTextField
            value.value = it
            onDone(it)
        },
        modifier = Modifier
            .fillMaxSize()
            .padding(5.dp),
        textStyle = SYTextStyle.syTextStyleInputField().copy(textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager?.hide()
                onDone(value.value)
            }
        ),
        singleLine = false,
        visualTransformation = visualTransformation,
        decorationBox = { innerTextField ->
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // placeholder
                if (value.value.isEmpty())
                    // The placeholder shares the centered Box with the field and shows only while
                    // the text is empty. innerTextField is drawn after it, so the caret sits on
                    // top.
                    Text(text = placeholder, style = SYTextStyle.syTextStyleInputPlaceholder())
                innerTextField()
            }
        }
    )

}

@Composable
fun PostCreatingView(navController: NavController, complete: (List<String>) -> Unit) {
    // Decides whether the bottom sheet is composed. The attach button sets it to true and the
    // wizard's dismiss sets it back to false.
    val openDialog = remember { mutableStateOf(false) }
    val content = remember { mutableStateOf("") }
    // Remembered here so that one instance outlives recompositions and every sheet opening hands
    // the wizard the same model.
    val postCreatingVM=  remember { PostCreatingViewModel() }
    Column(
        modifier = Modifier
            .background(color = Color.Black,shape = RectangleShape)
            .fillMaxSize()
            .padding(30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,

        ) {
        // With weight 1f against the spacer's 0.1f, the input row takes most of the column height
        // above the button.
        Row (Modifier.fillMaxWidth().weight(1f, true), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
            // content follows every accepted edit, so the attach button passes on the typed text
            // whether or not Done was pressed.
            BasicInput(
                placeholder = stringResource(R.string.feed_inputmessage),
                initialValue = "",
                keyboardType = KeyboardType.Text,
                onDone = {
                  content.value=it
                }
            )
        }
        Spacer(Modifier.weight(0.1f, true))
        // setContent runs in the same click handler, before the state change recomposes and shows
        // the sheet, so the wizard opens with the current text.
        ButtonFactory.button(content = {
            Icon(painter = painterResource(id = R.drawable.icon_attach), contentDescription = null)
        }, onClicked = {
            openDialog.value=true
            postCreatingVM.setContent(content.value)
        }, Modifier, colors = ButtonDefaults.buttonColors())


    }
    if(openDialog.value){
        ModalBottomSheetHelper.bottomSheet{
            // On complete, the back stack is popped first and then the list is passed to the
            // caller, which leaves this screen before complete runs.
            PostCreatingWizard(postCreatingVM = postCreatingVM,dismiss = {
                openDialog.value=false
            }, complete = {
                navController.popBackStack()
                complete(it)
            })

        }
    }
}
