/*
 * Converts a chat message GraphQL response object to and from JSON as ChatMessageFragment and its
 * nested Like, Playlist and Upload values. The message adapter reads scalar fields directly and
 * passes each element of the playlists, uploads and likes arrays to the matching nested adapter.
 * Each nested adapter reads __typename, rewinds the reader to the start of the same object and
 * lets a second fragment adapter read that object again. This way one JSON object fills two Kotlin
 * values. Writing reverses the path, flattening both values back into one object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object ChatMessageFragmentImpl_ResponseAdapter {
  public object ChatMessageFragment : Adapter<com.dratebex.api.graphql.fragment.ChatMessageFragment> {
    /**
     * A name's position in this list is the index that selectName returns and that the when in
     * fromJson switches on; for example "playlists" is 9. Reordering or inserting a name without
     * renumbering the cases would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("chatId", "createdAt", "createdById",
        "deletedAt", "id", "message", "messageType", "modifiedAt", "playlistDeleted", "playlists",
        "uploadDeleted", "uploads", "likes")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatMessageFragment {
      // Every field starts as null and stays null if its key never appears, so a response that
      // lacks a key gives a null property rather than an error.
      var _chatId: String? = null
      var _createdAt: String? = null
      var _createdById: String? = null
      var _deletedAt: String? = null
      var _id: String? = null
      var _message: String? = null
      var _messageType: String? = null
      var _modifiedAt: String? = null
      var _playlistDeleted: Boolean? = null
      var _playlists: List<com.dratebex.api.graphql.fragment.ChatMessageFragment.Playlist?>? =
          null
      var _uploadDeleted: Boolean? = null
      var _uploads: List<com.dratebex.api.graphql.fragment.ChatMessageFragment.Upload?>? = null
      var _likes: List<com.dratebex.api.graphql.fragment.ChatMessageFragment.Like?>? = null
      // Keys may arrive in any order. Each pass reads one listed key and its value, and any
      // selectName result outside 0..12 ends the loop, after which the object is built from
      // whatever was collected.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _chatId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            _createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            _deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          6 -> {
            _messageType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          7 -> {
            _modifiedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          8 -> {
            _playlistDeleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          9 -> {
            // Read the chain from right to left: the outer nullable accepts a null array, list
            // reads the array, the inner nullable accepts null elements, and obj(true) buffers
            // each element object so Playlist.fromJson can rewind it. For example, [null, {...}]
            // yields a two-element list whose first entry is null.
            _playlists =
                Playlist.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          10 -> {
            _uploadDeleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          11 -> {
            // Same wrapping as playlists, with each element buffered so Upload can rewind it.
            _uploads =
                Upload.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          12 -> {
            // Same wrapping again, buffered so Like can rewind each element.
            _likes =
                Like.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // No field is checked for presence here; all thirteen values are passed through exactly as
      // read.
      return com.dratebex.api.graphql.fragment.ChatMessageFragment(
        chatId = _chatId,
        createdAt = _createdAt,
        createdById = _createdById,
        deletedAt = _deletedAt,
        id = _id,
        message = _message,
        messageType = _messageType,
        modifiedAt = _modifiedAt,
        playlistDeleted = _playlistDeleted,
        playlists = _playlists,
        uploadDeleted = _uploadDeleted,
        uploads = _uploads,
        likes = _likes
      )
    }

    /**
     * Writes only name/value pairs, in RESPONSE_NAMES order. Beginning and ending the enclosing
     * object is left to the caller, and null properties go through the nullable adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageFragment,
    ) {
      writer.name("chatId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatId)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)
      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("messageType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageType)
      writer.name("modifiedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
      writer.name("playlistDeleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.playlistDeleted)
      writer.name("playlists")
      // Each element goes through the same wrapper chain used in fromJson, so the nested writers
      // see exactly the shape the readers accept.
      Playlist.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.playlists)

      writer.name("uploadDeleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.uploadDeleted)
      writer.name("uploads")
      Upload.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.uploads)

      writer.name("likes")
      Like.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.likes)
    }
  }

  /**
   * Reads one element of the likes array, a single object carrying __typename plus the like-count
   * fields, into a Like holding both the type name and a ChatMessageLikeCountsFragment.
   */
  public object Like : Adapter<com.dratebex.api.graphql.fragment.ChatMessageFragment.Like> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatMessageFragment.Like {
      var __typename: String? = null
      // This first pass looks only for __typename.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }

      // Returns the reader to the start of this same object, which obj(true) buffered in the
      // caller, so the fragment adapter below can read the keys this loop did not select.
      reader.rewind()
      val chatMessageLikeCountsFragment =
          ChatMessageLikeCountsFragmentImpl_ResponseAdapter.ChatMessageLikeCountsFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ChatMessageFragment.Like(
        __typename = __typename!!,
        chatMessageLikeCountsFragment = chatMessageLikeCountsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageFragment.Like,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, giving flat
      // output such as __typename, likeType, count, currentUser, the same shape fromJson reads.
      ChatMessageLikeCountsFragmentImpl_ResponseAdapter.ChatMessageLikeCountsFragment.toJson(writer, customScalarAdapters,
          value.chatMessageLikeCountsFragment)
    }
  }

  /**
   * Reads one playlists element through the same two passes as Like, with
   * VideoPlaylistSummaryFragment reading the rest of the object.
   */
  public object Playlist : Adapter<com.dratebex.api.graphql.fragment.ChatMessageFragment.Playlist> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatMessageFragment.Playlist {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }

      // Needed so the summary adapter sees the whole object rather than starting after __typename.
      reader.rewind()
      val videoPlaylistSummaryFragment =
          VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ChatMessageFragment.Playlist(
        __typename = __typename!!,
        videoPlaylistSummaryFragment = videoPlaylistSummaryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageFragment.Playlist,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the summary fields to the object that already holds __typename.
      VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.toJson(writer, customScalarAdapters,
          value.videoPlaylistSummaryFragment)
    }
  }

  /**
   * Reads one uploads element through the same two passes, with UploadFragment reading the rest of
   * the object.
   */
  public object Upload : Adapter<com.dratebex.api.graphql.fragment.ChatMessageFragment.Upload> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatMessageFragment.Upload {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }

      // Rewinds the buffered element so UploadFragment starts at its first key.
      reader.rewind()
      val uploadFragment =
          UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ChatMessageFragment.Upload(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageFragment.Upload,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the upload fields after __typename in the same object.
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters,
          value.uploadFragment)
    }
  }
}
