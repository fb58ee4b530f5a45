/*
 * Converts the playlist summary fragment to and from JSON. fromJson collects the keys into local
 * variables in whatever order they arrive, then builds the data class once the object ends; toJson
 * writes all fifteen fields in a fixed order. The creator field goes through the nested CreatedBy
 * adapter. That adapter reads the type name, rewinds the buffered object, and hands the same
 * object to the poster fragment adapter, so both values come from one JSON object. Both adapters
 * are singletons that share only the reader or writer passed in.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj



object VideoPlaylistSummaryFragmentImpl_ResponseAdapter {
  object VideoPlaylistSummaryFragment :
      Adapter<com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson map each index
     * to a field. Reordering this list without reordering the branches would put values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "clipIds",
        "contentCategory",
        "createdAt",
        "createdBy",
        "deletedAt",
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
        com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment {
      // Every field starts as null, so a key missing from the JSON leaves that property null
      // instead of failing.
      var _clipIds: List<String?>? = null
      var _contentCategory: String? = null
      var _createdAt: String? = null
      var _createdBy: com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy? = null
      var _deletedAt: String? = null
      var _duration: Double? = null
      var _eventIds: List<String?>? = null
      var _id: String? = null
      var _isActive: Boolean? = null
      var _isMutedForViewers: Boolean? = null
      var _tags: List<String?>? = null
      var _teamId: String? = null
      var _thumbnailSrc: String? = null
      var _title: String? = null
      var _updatedAt: String? = null
      while(true) {
        // Keys may come in any order. For example, {"title":"A","id":"7"} gives index 13 and then
        // 7. Any result outside 0..14 ends the loop through the else branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the array and nullable() accepts a JSON null for the whole field.
          // NullableStringAdapter also allows null elements inside the list.
          0 ->
            _clipIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)

          1 ->
            _contentCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 ->
            _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // obj(true) buffers the nested object so that CreatedBy.fromJson can rewind and read it
          // a second time. nullable() turns a JSON null into a null creator.
          3 ->
            _createdBy = CreatedBy.obj(true).nullable().fromJson(reader,
                customScalarAdapters)

          4 ->
            _deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          5 ->
            _duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

          6 ->
            _eventIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)

          7 ->
            _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          8 ->
            _isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          9 ->
            _isMutedForViewers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          10 ->
            _tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)

          11 ->
            _teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          12 ->
            _thumbnailSrc = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          13 ->
            _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          14 ->
            _updatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // No value is checked here; whatever the loop collected, including nulls, goes straight into
      // the constructor.
      return com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment(
        clipIds = _clipIds,
        contentCategory = _contentCategory,
        createdAt = _createdAt,
        createdBy = _createdBy,
        deletedAt = _deletedAt,
        duration = _duration,
        eventIds = _eventIds,
        id = _id,
        isActive = _isActive,
        isMutedForViewers = _isMutedForViewers,
        tags = _tags,
        teamId = _teamId,
        thumbnailSrc = _thumbnailSrc,
        title = _title,
        updatedAt = _updatedAt
      )
    }

    /**
     * Only name/value pairs are written here, with no beginObject or endObject. The caller must
     * open and close the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment
    ) {
      writer.name("clipIds")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.clipIds)
      writer.name("contentCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentCategory)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdBy")
      // The same buffered, nullable wrapper used in fromJson opens the nested creator object here,
      // or writes null.
      CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.createdBy)
      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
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

  /**
   * Reads a creator whose fields are split between its own __typename and an embedded poster
   * fragment, both taken from the same JSON object.
   */
  object CreatedBy :
      Adapter<com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy {
      var __typename: String? = null
      while(true) {
        // Only __typename is matched here, and the first result other than 0 ends the loop. The
        // remaining keys are left for the poster fragment adapter after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // rewind so the poster fragment reads the same object again
      reader.rewind()
      // After the rewind, the poster adapter starts again from the beginning of the buffered
      // object, so it sees every key, including those skipped above.
      val _posterFragment =
          PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(reader, customScalarAdapters)
      // The !! throws if no __typename was read before the loop ended. StringAdapter has already
      // refused a JSON null for it.
      return com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy(
        __typename = __typename!!,
        posterFragment = _posterFragment
      )
    }

    /**
     * Writes the mirror image of fromJson: both parts go into one flat object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The poster fragment's fields are written into the same object as __typename, not into a
      // nested one. This matches fromJson, which reads both from a single object.
      PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(writer, customScalarAdapters,
          value.posterFragment)
    }
  }
}
