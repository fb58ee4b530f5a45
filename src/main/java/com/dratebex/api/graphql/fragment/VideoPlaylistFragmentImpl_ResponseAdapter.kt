/*
 * Converts the GraphQL JSON for a video playlist into VideoPlaylistFragment and back, using
 * Apollo's JsonReader and JsonWriter. The top-level VideoPlaylistFragment adapter reads each known
 * field by its position in RESPONSE_NAMES. It hands the clips and createdBy objects to the nested
 * Clip and CreatedBy adapters. Those two read __typename, rewind to the start of the same object,
 * and pass it whole to the VideoClipFragment or PosterFragment adapter, so one JSON object feeds
 * two readers. Writing mirrors reading: each field name is written just before its value, in the
 * order of RESPONSE_NAMES.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object VideoPlaylistFragmentImpl_ResponseAdapter {
  /**
   * Builds one playlist clip from a JSON object that holds both __typename and the clip fragment's
   * own fields side by side.
   */
  object Clip : Adapter<com.dratebex.api.graphql.fragment.VideoPlaylistFragment.Clip> {
    /**
     * selectName returns an index into this list, so the position of each name must match the
     * branch of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoPlaylistFragment.Clip {
      var __typename: String? = null
      // Only index 0 is handled; any other result from selectName ends the loop. If __typename
      // never appears it stays null, and the !! in the constructor call below throws instead of
      // building a Clip.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object.
      reader.rewind()
      // Relies on the reader being rewindable, which the obj(true) wrapping used by the parent
      // adapter provides by buffering the object first.
      val videoClipFragment = VideoClipFragmentImpl_ResponseAdapter.VideoClipFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.VideoPlaylistFragment.Clip(
        __typename = __typename!!,
        videoClipFragment = videoClipFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields to the same object. No
     * beginObject or endObject is written here; the obj wrapper used by the parent adds them
     * around this output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.VideoPlaylistFragment.Clip
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoClipFragmentImpl_ResponseAdapter.VideoClipFragment.toJson(writer, customScalarAdapters, value.videoClipFragment)
    }
  }

  /**
   * Same read, rewind and delegate pattern as Clip, but the shared object is handed to the
   * PosterFragment adapter; a missing __typename again fails at the !!.
   */
  object CreatedBy : Adapter<com.dratebex.api.graphql.fragment.VideoPlaylistFragment.CreatedBy> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoPlaylistFragment.CreatedBy {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object.
      reader.rewind()
      val posterFragment = PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.VideoPlaylistFragment.CreatedBy(
        __typename = __typename!!,
        posterFragment = posterFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.VideoPlaylistFragment.CreatedBy
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(writer, customScalarAdapters, value.posterFragment)
    }
  }

  /**
   * Reads and writes the playlist itself. No field here is required, so a field missing from the
   * JSON simply leaves its property null.
   */
  object VideoPlaylistFragment : Adapter<com.dratebex.api.graphql.fragment.VideoPlaylistFragment> {
    /**
     * The order is the contract for fromJson. Index 0 is clips and index 13 is updatedAt, so
     * inserting or reordering a name without renumbering the when branches would store values in
     * the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "clips",
      "contentCategory",
      "createdAt",
      "createdBy",
      "duration",
      "eventIds",
      "id",
      "isActive",
      "isMutedForViewers",
      "tags",
      "teamId",
      "thumbnailSrc",
      "title",
      "updatedAt"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoPlaylistFragment {
      var clips: List<com.dratebex.api.graphql.fragment.VideoPlaylistFragment.Clip?>? = null
      var contentCategory: String? = null
      var createdAt: String? = null
      var createdBy: com.dratebex.api.graphql.fragment.VideoPlaylistFragment.CreatedBy? = null
      var duration: Double? = null
      var eventIds: List<String?>? = null
      var id: String? = null
      var isActive: Boolean? = null
      var isMutedForViewers: Boolean? = null
      var tags: List<String?>? = null
      var teamId: String? = null
      var thumbnailSrc: String? = null
      var title: String? = null
      var updatedAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain is read from the inside out: obj(true) buffers each clip object so Clip can
          // rewind it, the first nullable allows null entries, list reads the array, and the outer
          // nullable allows the whole array to be null. This gives List<Clip?>?.
          0 -> clips = Clip.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> contentCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdBy = CreatedBy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Same inside-out reading as clips: a possibly null array whose entries may also be
          // null, matching List<String?>?.
          5 -> eventIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          6 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> isMutedForViewers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          10 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> thumbnailSrc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> updatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every property is nullable, so the result is built even when the JSON object held none of
      // the listed fields.
      return com.dratebex.api.graphql.fragment.VideoPlaylistFragment(
        clips = clips,
        contentCategory = contentCategory,
        createdAt = createdAt,
        createdBy = createdBy,
        duration = duration,
        eventIds = eventIds,
        id = id,
        isActive = isActive,
        isMutedForViewers = isMutedForViewers,
        tags = tags,
        teamId = teamId,
        thumbnailSrc = thumbnailSrc,
        title = title,
        updatedAt = updatedAt
      )
    }

    /**
     * Uses the same adapter chains as fromJson for each field, so a value that was read can be
     * written back in the same shape, with nulls written for absent properties.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.VideoPlaylistFragment
    ) {
      writer.name("clips")
      Clip.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.clips)
      writer.name("contentCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentCategory)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdBy")
      CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters, value.createdBy)
      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("eventIds")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.eventIds)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isMutedForViewers")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMutedForViewers)
      writer.name("tags")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("thumbnailSrc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailSrc)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("updatedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }
}
