/*
 * Converts a chat message search result between Apollo JSON and its Kotlin model, in both
 * directions. The outer adapter reads and writes the flat scalar fields itself and passes the
 * nested playlists, uploads, likes and creator to four inner adapters. Each inner adapter reads
 * `__typename`, rewinds the reader, and passes the same JSON object to another fragment's adapter.
 * That rewind only works because every nested object is reached through `obj(true)`, which buffers
 * it. On output, the inner adapters write `__typename` and then the other fragment's fields into
 * one shared JSON object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


/**
 * Groups one adapter per model class. The outer adapter refers to the sibling objects Playlist,
 * Upload, Like and CreatedBy by their short names.
 */
public object ChatMessageSearchResultFragmentImpl_ResponseAdapter {
  public object ChatMessageSearchResultFragment :
      Adapter<com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment> {
    /**
     * The order of this list is significant. `selectName` returns a position in it, and the
     * branches of `fromJson` are keyed by that position. Inserting or reordering a name means
     * renumbering the matching branches, or values land in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "chatId",
      "createdAt",
      "createdById",
      "deletedAt",
      "id",
      "message",
      "messageType",
      "modifiedAt",
      "playlistDeleted",
      "playlists",
      "uploadDeleted",
      "uploads",
      "likes",
      "chatTitle",
      "teamName",
      "teamId",
      "createdBy"
    )

    /**
     * Every field starts as null, and the loop fills only the names that actually appear, in
     * whatever order they arrive. For example, `{"message":"hi","id":"7"}` yields 5 then 4, then a
     * result outside 0..16 that breaks the loop. Only `message` and `id` end up set. A repeated
     * key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment {
      var chatId: String? = null
      var createdAt: String? = null
      var createdById: String? = null
      var deletedAt: String? = null
      var id: String? = null
      var message: String? = null
      var messageType: String? = null
      var modifiedAt: String? = null
      var playlistDeleted: Boolean? = null
      var playlists: List<com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Playlist?>? = null
      var uploadDeleted: Boolean? = null
      var uploads: List<com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Upload?>? = null
      var likes: List<com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Like?>? = null
      var chatTitle: String? = null
      var teamName: String? = null
      var teamId: String? = null
      var createdBy: com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy? = null
      // Leaves through `else -> break` as soon as `selectName` gives anything other than 0..16.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> chatId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> messageType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> modifiedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> playlistDeleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the inside out. `obj(true)` reads one buffered object,
          // the inner `nullable()` allows null elements, `list()` reads the JSON array, and the
          // outer `nullable()` allows the whole field to be null. So `[null,{...}]` gives a
          // two-element list whose first entry is null.
          9 -> playlists = Playlist.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> uploadDeleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> uploads = Upload.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> likes = Like.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          13 -> chatTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the three list fields, `createdBy` is a single object, so the chain has only
          // `nullable()` with no `list()`.
          16 -> createdBy = CreatedBy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required at this level. An absent key reaches the constructor as null rather
      // than failing.
      return com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment(
        chatId = chatId,
        createdAt = createdAt,
        createdById = createdById,
        deletedAt = deletedAt,
        id = id,
        message = message,
        messageType = messageType,
        modifiedAt = modifiedAt,
        playlistDeleted = playlistDeleted,
        playlists = playlists,
        uploadDeleted = uploadDeleted,
        uploads = uploads,
        likes = likes,
        chatTitle = chatTitle,
        teamName = teamName,
        teamId = teamId,
        createdBy = createdBy
      )
    }

    /**
     * Writes all 17 names in a fixed order, including null values, which are emitted as JSON null.
     * It never calls `beginObject` or `endObject`, so the caller must have opened the enclosing
     * object before this runs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment
    ) {
      writer.name("chatId")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.chatId)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.createdAt)

      writer.name("createdById")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.createdById)

      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.deletedAt)

      writer.name("id")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.id)

      writer.name("message")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.message)

      writer.name("messageType")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.messageType)

      writer.name("modifiedAt")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.modifiedAt)

      writer.name("playlistDeleted")
      NullableBooleanAdapter.toJson(writer,
          customScalarAdapters, value.playlistDeleted)

      writer.name("playlists")
      // Mirrors the read chain: a null list becomes JSON null, and each element is written as its
      // own object or as null.
      Playlist.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.playlists)

      writer.name("uploadDeleted")
      NullableBooleanAdapter.toJson(writer,
          customScalarAdapters, value.uploadDeleted)

      writer.name("uploads")
      Upload.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.uploads)

      writer.name("likes")
      Like.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.likes)

      writer.name("chatTitle")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.chatTitle)

      writer.name("teamName")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.teamName)

      writer.name("teamId")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.teamId)

      writer.name("createdBy")
      CreatedBy.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.createdBy)
    }
  }

  /**
   * A playlist is modelled as its `__typename` plus a VideoPlaylistSummaryFragment that is parsed
   * from the very same JSON object.
   */
  public object Playlist :
      Adapter<com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Playlist> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Playlist {
      var __typename: String? = null
      // Only `__typename` is matched here. The remaining keys are left for the fragment adapter,
      // which reads them after the rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // The rewind sends the reader back to the start of the object, so the fragment adapter sees
      // every key again, `__typename` included, and selects its own fields. This depends on the
      // object being buffered by `obj(true)` in the outer adapter.
      val videoPlaylistSummaryFragment =
          VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.fromJson(reader,
          customScalarAdapters)
      // If the object had no `__typename` key, the variable is still null and `!!` throws a
      // NullPointerException. Every playlist object must therefore carry `__typename`.
      return com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Playlist(
        __typename = __typename!!,
        videoPlaylistSummaryFragment = videoPlaylistSummaryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Playlist
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written flat into the same JSON object right after `__typename`,
      // not nested. This matches how `fromJson` reads them back from a single level.
      VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.toJson(writer,
          customScalarAdapters, value.videoPlaylistSummaryFragment)
    }
  }

  /**
   * Follows the same pattern as Playlist: `__typename` plus an UploadFragment read from the same
   * object after a rewind.
   */
  public object Upload :
      Adapter<com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Upload> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Upload {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Reads the upload's own fields from the start of the rewound object. A missing `__typename`
      // still fails at the `!!` below.
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Upload(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Upload
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the UploadFragment fields to the object that already holds `__typename`, so a
      // later read can rewind and find both at one level.
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters,
          value.uploadFragment)
    }
  }

  /**
   * Follows the same pattern: `__typename` plus a ChatMessageLikeCountsFragment taken from the
   * same JSON object.
   */
  public object Like :
      Adapter<com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Like> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Like {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Parses the like-count fields from the rewound object, which is the same object the loop
      // above scanned for `__typename`.
      val chatMessageLikeCountsFragment =
          ChatMessageLikeCountsFragmentImpl_ResponseAdapter.ChatMessageLikeCountsFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Like(
        __typename = __typename!!,
        chatMessageLikeCountsFragment = chatMessageLikeCountsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.Like
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the like-count fragment into the same object after `__typename`, keeping the flat
      // layout that `fromJson` expects.
      ChatMessageLikeCountsFragmentImpl_ResponseAdapter.ChatMessageLikeCountsFragment.toJson(writer,
          customScalarAdapters, value.chatMessageLikeCountsFragment)
    }
  }

  /**
   * Follows the same pattern, for the single creator object: `__typename` plus a UserFragment read
   * from the same JSON object.
   */
  public object CreatedBy :
      Adapter<com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Reads the user fields from the rewound object. The outer adapter reaches this only through
      // `obj(true)`, which provides the buffering that `rewind` requires.
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader,
          customScalarAdapters)
      // As in the other inner adapters, a creator object without `__typename` makes `!!` throw,
      // even if the UserFragment parsed successfully.
      return com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy(
        __typename = __typename!!,
        userFragment = userFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the UserFragment fields directly after `__typename`, inside whatever object the
      // outer adapter's `obj(true)` wrapper opened.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters,
          value.userFragment)
    }
  }
}
