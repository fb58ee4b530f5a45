/*
 * Models one chat message built either from a GraphQL ChatMessageFragment or from a loosely typed
 * JSON map. Both constructors copy the fields, collect uploads, start a background metadata lookup
 * for links in the text, and ask each registered module that implements
 * ChatMessageExtensionProvider for an extension. Metadata results are added to a Compose state
 * list on the main dispatcher, so UI reading metadataItems recomposes as each one arrives. The
 * attachment helpers check wsAttachment before the first upload.
 */
package com.dratebex.androidcoresdk.core.foundation

import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dratebex.androidcoresdk.core.SYStaticApi
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.utils.SYURLDetector
import com.dratebex.androidcoresdk.utils.isValidEmail
import com.dratebex.androidcoresdk.utils.isValidPhoneNumber
import com.dratebex.api.graphql.fragment.ChatMessageFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ChatMessage {
    var id: String? = null
    var chatId: String? = null
    var message: String? = null
    var messageType: String? = null
    var createdById: String? = null
    var createdAt: String? = null
    var deletedAt: String? = null
    var modifiedAt: String? = null
    var uploads: ArrayList<Upload> = arrayListOf()
    var uploadDeleted: Boolean? = null
    var wsAttachment: ChatAttachment? = null
    var chatToken: String? = null
    var clientId: String? = null
    var sent: Boolean = false
    var devices: ArrayList<String> = arrayListOf()
    var fromName: String? = null
    var isGroupChat: Boolean = false

    var extensions: ArrayList<ChatMessageExtension> = arrayListOf()
    /**
     * Snapshot state list that fetchMetadata clears and then fills. Additions happen on
     * Dispatchers.Main, and their order follows when each request finishes, not where the link
     * sits in the text.
     */
    var metadataItems = mutableStateListOf<SYMetadata>()

    /**
     * Has its own Job that is not tied to any lifecycle, and nothing in this class cancels it, so
     * launched metadata work keeps running until it finishes.
     */
    val customScope = CoroutineScope(Job())

    /**
     * Compose state flag that only setExtensionUpdated sets; nothing here resets it to false.
     */
    var extensionUpdated by mutableStateOf(false)

    companion object {
        val INVALID_CHAT_ID = "invalid_chat_id"
        val INVALID_MESSAGE_ID = "invalid_message_id"

        // Builds the message through the fragment constructor, so metadata fetching and the
        // fragment variant of chatExtension run there. Fields the fragment lacks are set
        // afterwards in apply, which means providers cannot see chatToken, fromName or devices
        // while they run. chatId comes only from looking up the token in SYChatModule and stays
        // null if the module or the chat is not found.
        fun createMessageFromJSON(json: Map<String, Any?>, type: String): ChatMessage {
            val id = json["id"] as? String
            val chatId = (json["token"] as? String)?.let { chatToken ->
                val chat =
                    (SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule)
                        ?.findChat(chatToken)

                chat?.id
            }
            val message = json["message"] as? String
            val messageType: String = json["messageType"] as? String ?: type
            // The "from" key wins over "userId"; fromName below likewise prefers "name" over
            // "fromName".
            val createdById = json["from"] as? String ?: json["userId"] as? String
            val createdAt = json["timestamp"] as? String
            val fromName = json["name"] as? String ?: json["fromName"] as? String

            val devicesValue = json["devices"] as? String
            // Splits on bare commas without trimming, so "a, b" gives "a" and " b", and an empty
            // string gives one empty entry.
            val devices = devicesValue?.split(",")
            val deviceList = ArrayList<String>()
            devices?.forEach {
                deviceList.add(it)
            }

            val isGroupChat = json["isGroupChat"] as? Boolean ?: false

            // Arguments are positional, so their order must match the fragment constructor's
            // parameter order; everything not taken from the JSON map is null.
            return ChatMessageFragment(
                chatId,
                createdAt,
                createdById,
                null,
                id,
                message,
                messageType,
                null,
                null,
                null,
                null,
                null,
                null,
            ).let(::ChatMessage).apply {
                this.fromName = fromName
                this.devices = deviceList
                this.isGroupChat = isGroupChat
                this.chatToken = json["token"] as? String
            }
        }

        // Makes a message that carries only text and a type. Because it goes through the fragment
        // constructor, its text is still scanned for links and extension providers are still
        // asked.
        fun createSectionMessage(message: String, messageType: String = "section"): ChatMessage {
            return ChatMessageFragment(
                "unused-id",
                null,
                "unused-id",
                null,
                "unused-id",
                message,
                messageType,
                null,
                null,
                null,
                null,
                null,
                null,
            ).let(::ChatMessage)
        }
    }

    /**
     * Upload items that are null, or whose uploadFragment is null, are skipped. Only a non-empty
     * message triggers the metadata fetch.
     */
    constructor(fragment: ChatMessageFragment) {
        id = fragment.id
        chatId = fragment.chatId
        message = fragment.message
        messageType = fragment.messageType
        createdById = fragment.createdById
        createdAt = fragment.createdAt
        deletedAt = fragment.deletedAt
        modifiedAt = fragment.modifiedAt
        fragment.uploads?.forEach { uploadItem ->
            uploadItem?.uploadFragment?.let { upload ->
                uploads.add(Upload(upload))
            }
        }

        // Parse metadata from message
        if ((message?.length ?: 0) > 0) {
            fetchMetadata()
        }

        uploadDeleted = fragment.uploadDeleted

        // Find and append extensions
        SYModuleManager.shared.modules.forEach { module ->
            if (module is ChatMessageExtensionProvider) {
                // Every provider module is asked in module order, and each non-null result is
                // kept. extensionsToString reads only the first one.
                val extension = module.chatExtension(fragment)
                if (extension != null) {
                    extensions.add(extension)
                }
            }
        }
    }

    fun findUrls() {}

    /**
     * chatId is first read from the map and then replaced below when the token resolves to a known
     * chat; if it does not resolve, the map value stays.
     */
    constructor(json: Map<String, Any?>, type: String) {
        id = json["id"] as? String ?: json["id"] as? String
        chatId =
            json["chatId"] as? String
                ?: json["chatId"] as? String

        val chatToken =
            json["token"] as? String
                ?: json["token"] as? String

        this.chatToken = chatToken

        messageType =
            json["messageType"] as? String
                ?: type
        message =
            json["message"] as? String
        createdById =
            json["from"] as? String
                ?: json["userId"] as? String
        createdAt =
            json["timestamp"] as? String
                ?: json["timestamp"] as? String

        this.chatToken =
            json["token"] as? String
                ?: json["token"] as? String
        clientId =
            json["clientId"] as? String
                ?: json["clientId"] as? String

        fromName = json["name"] as? String ?: json["fromName"] as? String

        val devicesValue = json["devices"] as? String
        val devices = devicesValue?.split(",")
        // Appends to the initially empty devices list, splitting the same way as
        // createMessageFromJSON.
        devices?.forEach {
            this.devices.add(it)
        }

        isGroupChat = json["isGroupChat"] as? Boolean ?: false

        // Any non-null chatAttachment value is wrapped as an Upload and goes into uploads, not
        // wsAttachment, so hasAttachment and requestAttachment see it as an upload.
        val attachment = json["chatAttachment"]
        if (attachment != null) {
            val fileInfo = ChatAttachment(attachment)
            val fileUpload = Upload(fileInfo)
            uploads.add(fileUpload)
        }

        (json["token"] as? String)?.let { token ->
            val chatModule = SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule
            chatModule?.findChat(token)?.let { chat ->
                chatId = chat.id
            }
        }

        // Parse metadata from message
        if ((message?.length ?: 0) > 0) {
            fetchMetadata()
        }
        SYModuleManager.shared.modules.forEach {
            if (it is ChatMessageExtensionProvider) {
                // Providers get the raw map and type here instead of a fragment.
                val extension = it.chatExtension(json, type)
                if (extension != null) {
                    extensions.add(extension)
                }
            }
        }
    }

    var fetchingTasks = 0
    /**
     * metadataItems is cleared on the calling thread, then detection runs on Dispatchers.Default.
     * The first element of each detected pair is dropped if it is a phone number or an email
     * address. Each remaining URL is fetched in its own async, and null results are ignored.
     */
    private fun fetchMetadata() {
        try {
            message?.let { message ->
                metadataItems.clear()
                customScope.launch(Dispatchers.Default) {
                    val metadataUrls = SYURLDetector.detectURLs(message)

                    // A null result from detectURLs means no requests start.
                    metadataUrls?.map {
                        if (it.first.isValidPhoneNumber() || it.first.isValidEmail()) {
                            null
                        } else {
                            it.first
                        }
                    }?.filterNotNull()?.map {
                        async {
                            SYStaticApi.getMetadata(it)
                                ?.let { metadata ->
                                    withContext(Dispatchers.Main) { metadataItems.add(metadata) }
                                }
                        }
                    }
                        ?.awaitAll()
                }
            }
        } catch (e: Exception) {
            Log.e("ChatMessage", "Error fetching metadata: ${e.message}")
        }
    }

    /**
     * Prefers wsAttachment's content type, then the first upload's content type, and returns null
     * when there are neither.
     */
    fun attachmentContentType(): String? {
        wsAttachment?.let { fileInfo ->
            return fileInfo.contentType
        }

        if (uploads.isNotEmpty()) {
            uploads.firstOrNull()?.let { upload ->
                return upload.contentType
            }
        }

        return null
    }

    /**
     * Returns an empty string when there are no extensions. With fromName null and a first
     * extension whose contentType() is "poll", this gives "User has shared a poll with you".
     */
    fun extensionsToString(): String {
        val extension = extensions.firstOrNull() ?: return ""

        return "${fromName ?: "User"} has shared a ${extension.contentType()} with you"
    }

    /**
     * Uses the same precedence as requestAttachment, so it is true exactly when that method
     * returns non-null.
     */
    fun hasAttachment(): Boolean {
        if (wsAttachment != null) {
            return true
        }

        if (uploads.isNotEmpty()) {
            return true
        }

        return false
    }

    /**
     * The return type is Any?, so callers must check whether they got a ChatAttachment or an
     * Upload.
     */
    fun requestAttachment(): Any? {
        if (wsAttachment != null) {
            return wsAttachment
        }

        if (uploads.isNotEmpty()) {
            return uploads.first()
        }

        return null
    }

    fun setExtensionUpdated() {
        extensionUpdated = true
    }
}
