/*
 * Renders a Wear OS chat screen with Jetpack Compose. ChatView keeps a nullable ChatViewModel in
 * state and shows a loading label until loadChatViewModel fills it in. chatMessageList then
 * fetches messages once if needed and lists them in a ScalingLazyColumn inside a SwipeRefresh that
 * fetches again, with ChatInputControl as the last list item. Each message passes through
 * AnyChatMessage, which picks a section, system or participant layout from messageType. The text
 * being typed lives in model.inputText, which both the text field and the send chip read and clear
 * after sending.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.wear.compose.material.Card
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.items
import androidx.wear.compose.material.rememberScalingLazyListState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.applyCharacterLimit
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.AvatarViewDefault
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.modules.chat.view.components.ChatBubbleForPhotoVideo
import com.dratebex.androidcoresdk.core.modules.chat.view.components.ChatBubbleForText
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.SYRuntime
import kotlinx.coroutines.launch

/**
 * Chooses a layout by messageType: "section" and "system" get centred rows, and every other type
 * gets a participant card whose sender name is shown only when the sender differs from the
 * previous message.
 */
@Composable
internal fun AnyChatMessage(model: ChatViewModel, message: ChatMessage) {
    when (message.messageType) {
        "section" -> SectionMessage(message = message)
        "system" -> SystemMessage(message = message)
        else -> {
            val chat = model.chat
            // A null createdById is looked up under a placeholder id, so participant may be null
            // and the card then falls back to a default avatar and a blank name.
            val participant = chat.findParticipant(message.createdById ?: "Unknown user id")
            val messages = model.chatMessages
                .map { it.message }
            // indexOf finds the first equal message and gives -1 when there is none; for -1 and 0
            // showName stays true.
            val index = messages.indexOf(message)
            var showName = true
            if (index > 0) {
                val prevMessageSenderId = model.chatMessages
                    .map { it.message }[index - 1].createdById
                // Example: senders A, A, B give showName true, false, true. A null previous sender
                // becomes "", and a null participant id never equals "", so the name is shown in
                // either case.
                showName = (prevMessageSenderId ?: "") != participant?.id
            }
            ChatMessageCard(message = message, participant = participant, shouldDisplayName = showName)
        }
    }
}

/**
 * Draws a single-line text field bound to model.inputText, with a hint shown while that text is
 * empty.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun BasicInput(model: ChatViewModel, onDone: (String) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val text: String = model.inputText
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    )
    // Done hides the keyboard first, then passes model.inputText as it is when the action fires,
    // rather than the text captured at composition.
    val keyboardActions = KeyboardActions(
        onDone = {
            keyboardController?.hide()
            onDone(model.inputText)
        }
    )
    // The field has a fixed 20dp height and fills the card's width.
    val modifier = Modifier
        .fillMaxWidth()
        .height(20.dp)
        .background(
            color = MaterialTheme.customColorScheme.component.chat.inputBackground,
            shape = RectangleShape
        )
    BasicTextField(
        value = text,
        onValueChange = { inputText ->
            model.inputText = applyCharacterLimit(model.inputText, new = inputText, limit = 10000)
        },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                // The hint is drawn before innerTextField in the same Box, so the field sits on
                // top of it and the hint goes away as soon as text exists.
                if (model.inputText.isEmpty()) {
                    Text(
                        text = stringResource(id = R.string.chat_inputmessage),
                        style = SYTextSize.syFontSizeLarge(FontWeight.Normal).copy(
                            color = MaterialTheme.customColorScheme.component.chat.inputText
                        )
                    )
                }
                innerTextField()
            }
        }
    )
}

/**
 * Stacks the input field in a rounded card above a send chip; both send paths check
 * canSendMessage, send, then clear the text.
 */
@Composable
internal fun ChatInputControl(model: ChatViewModel) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val paddingSize = 10
        // The same 10dp value serves as side and bottom padding here and as the card's corner
        // radius below.
        val inputTextModifier = Modifier.fillMaxWidth().padding(start = paddingSize.dp, top = 0.dp, end = paddingSize.dp, bottom = paddingSize.dp)
        Card(
            onClick = {},
            modifier = inputTextModifier,
            backgroundPainter = ColorPainter(MaterialTheme.customColorScheme.component.chat.inputBackground),
            shape = RoundedCornerShape(paddingSize.dp)
        ) {
            // The keyboard Done action sends the text it is handed, and clearing it afterwards
            // keeps the same text from being sent twice.
            BasicInput(model) { text ->
                if (model.canSendMessage()) {
                    model.sendChatMessage(text)
                    model.inputText = ""
                }
            }
        }
        val buttonModifier = Modifier.padding(start = paddingSize.dp, top = 0.dp, end = paddingSize.dp, bottom = paddingSize.dp)
        Chip(
            label = { SYLabel(stringResource(R.string.chat_send_button))
            },
            onClick = {
                try {
                    if (model.canSendMessage()) {
                        model.sendChatMessage(model.inputText)
                        model.inputText = ""
                    }
                } catch (e: Exception) {
                    Log.e("ChatView", e.localizedMessage ?: "Unknown error")
                }
            },
            modifier = buttonModifier,
            colors = ChipDefaults.primaryChipColors(),
            enabled = model.canSendMessage()
        )
    }
}

/**
 * Lays out one participant message: own messages align to the end without avatar or name, and
 * other messages align to the start with an avatar and an optional name.
 */
@Composable
private fun ChatMessageCard(
    message: ChatMessage,
    participant: ChatParticipant?,
    shouldDisplayName: Boolean = false) {

    val currentUser = Session.shared.currentUser
    // Requires a non-null current user id. Otherwise a null user id and a null createdById would
    // match and mark the message as sent by the current user.
    val messageFromMe = currentUser?.userId != null &&
            message.createdById == Session.shared.currentUser?.userId
    val alignment: Alignment.Horizontal = if (messageFromMe) Alignment.End else Alignment.Start
    // A message without createdAt shows an empty timestamp.
    val timeStamp = if (message.createdAt != null) SYMoment.getChatTimestamp(message.createdAt!!) else ""
    val uploads: ArrayList<Upload> = message.uploads
    // Only the first upload is checked: when its content type is non-null the photo/video bubble
    // is used, and with no uploads the text bubble is used.
    val media: String? = if (uploads.isEmpty()) null else uploads.first().contentType

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Own messages always get 10dp of space above and below, whatever shouldDisplayName says.
        if (messageFromMe) {
            Spacer(modifier = Modifier.height(10.dp))
            val contentModifier = Modifier.align(alignment).padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
            Row(
                modifier = contentModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (media != null) {
                    ChatBubbleForPhotoVideo(message, timeStamp, messageFromMe)
                } else {
                    ChatBubbleForText(message.message ?: "", timeStamp, messageFromMe)
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        else {
            // Incoming messages get the top spacer only when the name is shown, so consecutive
            // messages from one sender sit closer together.
            if (shouldDisplayName) {
                Spacer(modifier = Modifier.height(10.dp))
            }
            val rowModifier = Modifier.align(alignment).padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
            Row(modifier = rowModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom)
            {
                // With no participant or no profile image URL, the default avatar is drawn at the
                // same 24dp size.
                val image = participant?.profileImageUrl()
                if (image != null) {
                    AvatarView(profileImageUrl = image, size = 24.dp)
                }
                else {
                    AvatarViewDefault(size = 24.dp)
                }
                Spacer(modifier = Modifier.width(5.dp))
                Column(modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start)
                {
                    if (shouldDisplayName) {
                        Text(
                            modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                            text = participant?.fullName ?: "",
                            style = SYTextSize.syFontSizeSmall(FontWeight.Normal).copy(
                                color = MaterialTheme.customColorScheme.component.chat.senderNameText
                            )
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    if (media != null) {
                        ChatBubbleForPhotoVideo(message = message, timestamp = timeStamp, isSent = messageFromMe)
                    }
                    else {
                        ChatBubbleForText(text = message.message ?: "", timestamp = timeStamp, isSent = messageFromMe)
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Entry screen for one chat: it loads its view model, reports appear/disappear to it, and shows
 * either a loading label or the message list.
 */
@Composable
fun ChatView(chatId: String, navController: NavController) {
    // null means the view model is not loaded yet, and this value chooses between the loading and
    // main branches below.
    var viewModel = remember { mutableStateOf<ChatViewModel?>(null) }
    val composableScope = rememberCoroutineScope()
    // Runs once per entry into composition. The load is launched in composableScope, which is
    // cancelled when ChatView leaves the composition.
    LaunchedEffect(Unit) {
        // Pre-load
        composableScope.launch {
            loadChatViewModel(viewModel, chatId)
        }
    }
    // Every time the screen appears
    LaunchedEffect(viewModel.value) {
        viewModel.value?.onViewAppear()
    }
    // The constant key means disposal happens only when ChatView leaves the composition. It
    // notifies the model first and then clears the state, so a later entry loads again.
    DisposableEffect("") {
        onDispose {
            viewModel.value?.onViewDisappear()
            viewModel.value = null
        }
    }
    // Loading screen [if not populated]
    if (viewModel.value == null) {
        Box(modifier=Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(id = R.string.common_loading_label))
        }
    }
    // Main screen
    else {
        // The !! rests on the null check just above in this same composition.
        chatMessageList(model = viewModel.value!!)
    }
}

@Composable
private fun ChatView_Priview() {
    Text("Todo")
}


/**
 * Centres one line of section text, falling back to "date section" when the message has no text.
 */
@Composable
private fun SectionMessage(message: ChatMessage) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top)
        {
            Text(text = message.message ?: "date section",
                style = SYTextSize.syFontSizeMedium(FontWeight.Normal).copy(
                    color = MaterialTheme.customColorScheme.component.chat.sectionMessageText
                ),
            )
        }
    }
}

@Composable
private fun SystemMessage(message: ChatMessage) {
    // A missing createdAt gives an empty timestamp line under the text.
    val timeStamp = if (message.createdAt != null) SYMoment.getChatTimestamp(message.createdAt!!) else ""
    Column(modifier = Modifier.fillMaxWidth().padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top)
        {
            // lastMessage is false, so SystemText uses the chat-last-message style in the
            // system-message colour.
            SystemText(text = message.message ?: "system message", lastMessage = false, color = MaterialTheme.customColorScheme.component.chat.systemMessageText)
        }
        Row(modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top)
        {
            Text(text = timeStamp, style = SYTextStyle.syTextStyleSystemMessage(), textAlign = TextAlign.Center)
        }
    }
}


/**
 * Shows system text, replacing join and leave announcements with localized strings that take the
 * name before the phrase.
 */
@Composable
fun SystemText(text: String, lastMessage: Boolean = false, color: Color = Color.Unspecified) {
    // Color.Unspecified, the default, selects the theme's listItemTitle colour.
    val shadeColor = if (color == Color.Unspecified) {
        MaterialTheme.customColorScheme.component.chat.listItemTitle
    } else {
        color
    }
    val isWearOS = SYRuntime.shared.isWearOS
    // Join/leave messages are shown with a localized text
    val langString: String? =
            if (text.contains(" has left")) " has left"
            else if (text.contains(" has joined")) " has joined"
            else null
    val finalText = if (langString != null) {
            // Example: "User1 has left" gives index 5, so the name is "User1" and chat_info_left
            // is formatted with it. Anything after the phrase is dropped, and text that starts
            // with the phrase gives an empty name.
            val joinedByName = text.substring(0, text.indexOf(langString))
            val finalLangString = if (langString.contains("left")) R.string.chat_info_left else R.string.chat_info_join
            stringResource(id = finalLangString, joinedByName)
        }
        else {
            null
        }
    if (finalText != null) {
        Text(
            text = finalText,
            style = SYTextStyle.syTextStyleSystemText(weight = FontWeight.Bold, color = shadeColor)
        )
    }
    else {
        var textStyle: TextStyle
        // lastMessage selects medium size, bold on Wear OS and normal elsewhere; otherwise the
        // chat-last-message style is used.
        if (lastMessage) {
            val typeToken = if (isWearOS) FontWeight.Bold else FontWeight.Normal
            textStyle = SYTextSize.syFontSizeMedium(typeToken).copy(color = shadeColor)
        }
        else {
            textStyle = SYTextStyle.syTextStyleChatLastMessage(FontWeight.Normal, shadeColor)
        }
        Text(text = text, style = textStyle)
    }
}

/**
 * Shows messages and the input control in a scrollable Wear OS list, fetching on first display and
 * on swipe-to-refresh.
 */
@Composable
private fun chatMessageList(model: ChatViewModel) {
    // The list state is remembered, so centerItemIndex and centerItemOffset are read only on first
    // composition.
    val listState = rememberScalingLazyListState(model.centerItemIndex, model.centerItemOffset)
    val vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    val showVignette = remember { mutableStateOf(true) }

    // Fetches once per entry into composition, skipped when the model reports an earlier initial
    // fetch; a null initialMessageId and an empty completion are passed.
    LaunchedEffect(Unit) {
        // check messages already fetched
        if (!model.didInitialFetch) {
            model.getChatMessages(initialMessageId = null, completion = {})
        }
    }

    // The full-screen loading box appears only while a fetch runs with no messages yet, so a
    // refresh keeps existing messages on screen.
    if (model.fetchingInProgress && model.chatMessages.isEmpty()) {
        MessageBox(stringResource(id = R.string.common_loading_label))
    }
    else {
        val swipeRefreshState = rememberSwipeRefreshState(model.messageListRefreshing)

        // Refresh action
        SwipeRefresh(state = swipeRefreshState, onRefresh = { model.viewModelScope.launch { model.getChatMessages(initialMessageId = null, completion = {}) } } ) {
            Scaffold(
                vignette = {
                    if (showVignette.value) {
                        Vignette(vignettePosition = vignetteState.value)
                    }
                },
                positionIndicator = { PositionIndicator(scalingLazyListState = listState) },
                timeText = { TimeText() }
            ) {
                ScalingLazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                    // The input control is added after every message, so the user scrolls to the
                    // end of the list to type.
                    items(model.chatMessages) { messageEx ->
                        AnyChatMessage(model, messageEx.message)
                    }
                    item {
                        ChatInputControl(model)
                    }
                }
            }
        }
    }
}
