/*
 * Converts a video clip's GraphQL result between JSON and Kotlin objects.
 * VideoClipFragment.fromJson walks one JSON object by field name and sends each known field to a
 * scalar, list or nested adapter, leaving absent fields null. The nested Annotation, ProgressState
 * and CreatedBy adapters first read __typename, then rewind the buffered reader and hand the same
 * object to a separate fragment adapter, so one JSON object yields both the type name and the
 * fragment. toJson reverses this: it writes every field in a fixed order, and each fragment
 * adapter adds its fields into the object the caller has already opened.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


/**
 * Holds one adapter per object type in the clip result; the nested adapters are reached from
 * VideoClipFragment below through obj(true).
 */
object VideoClipFragmentImpl_ResponseAdapter {
  object Annotation : Adapter<com.dratebex.api.graphql.fragment.VideoClipFragment.Annotation> {
    /**
     * Only __typename is read in the first pass; selectName skips any other key in the object,
     * which is left for the fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.VideoClipFragment.Annotation {
      var __typename: String? = null
      // Loops until selectName finds no further listed name, which happens at the end of the
      // object; a repeated __typename key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter reads the same fields
      reader.rewind()
      val videoAnnotationFragment:
          com.dratebex.api.graphql.fragment.VideoAnnotationFragment =
          VideoAnnotationFragmentImpl_ResponseAdapter.VideoAnnotationFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException if the object had no __typename, so a response
      // without it fails here instead of producing an Annotation.
      return com.dratebex.api.graphql.fragment.VideoClipFragment.Annotation(
        __typename = __typename!!,
        videoAnnotationFragment = videoAnnotationFragment
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same object; no beginObject or
     * endObject is written here, so the caller, such as obj(true) in VideoClipFragment.toJson,
     * must already have opened the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.VideoClipFragment.Annotation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoAnnotationFragmentImpl_ResponseAdapter.VideoAnnotationFragment.toJson(
          writer,
          customScalarAdapters,
          value.videoAnnotationFragment
        )
    }
  }

  /**
   * Same two-pass read as Annotation, with the same object read a second time as a
   * VideoClipProgressFragment; for example {"__typename":"P","currentProgress":40} yields
   * __typename "P" and currentProgress 40.
   */
  object ProgressState :
      Adapter<com.dratebex.api.graphql.fragment.VideoClipFragment.ProgressState> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoClipFragment.ProgressState {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter reads the same fields
      reader.rewind()
      val videoClipProgressFragment:
          com.dratebex.api.graphql.fragment.VideoClipProgressFragment =
          VideoClipProgressFragmentImpl_ResponseAdapter.VideoClipProgressFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.VideoClipFragment.ProgressState(
        __typename = __typename!!,
        videoClipProgressFragment = videoClipProgressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.VideoClipFragment.ProgressState,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoClipProgressFragmentImpl_ResponseAdapter.VideoClipProgressFragment.toJson(
          writer,
          customScalarAdapters,
          value.videoClipProgressFragment
        )
    }
  }

  /**
   * Same pattern again, with the second pass handed to PosterFragmentImpl_ResponseAdapter; as with
   * the others, a missing __typename makes fromJson throw at the !!.
   */
  object CreatedBy : Adapter<com.dratebex.api.graphql.fragment.VideoClipFragment.CreatedBy> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoClipFragment.CreatedBy {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter reads the same fields
      reader.rewind()
      val posterFragment: com.dratebex.api.graphql.fragment.PosterFragment =
          PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.VideoClipFragment.CreatedBy(
        __typename = __typename!!,
        posterFragment = posterFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.VideoClipFragment.CreatedBy,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(writer, customScalarAdapters,
          value.posterFragment)
    }
  }

  object VideoClipFragment :
      Adapter<com.dratebex.api.graphql.fragment.VideoClipFragment> {
    /**
     * Each name's position must match its branch in fromJson, because selectName returns the index
     * in this list; inserting or reordering a name without renumbering the when would route values
     * to the wrong variable, e.g. progressState is index 7 and isMutedForViewers is 8.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "annotations",
      "contentCategory",
      "createdAt",
      "createdBy",
      "duration",
      "eventIds",
      "id",
      "progressState",
      "isMutedForViewers",
      "isOriginal",
      "modifiedAt",
      "showOnLibrary",
      "src",
      "tags",
      "teamId",
      "thumbnailSrc",
      "title",
      "trimEnd",
      "trimStart",
      "type",
      "uploadId",
      "isZipRequiredForDownload"
    )

    /**
     * Every field is optional: a key absent from the JSON leaves its variable null, an unknown key
     * is skipped, and a repeated key keeps its last value. For example
     * {"id":"c1","duration":12.5,"extra":true} gives id "c1", duration 12.5 and all other
     * properties null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoClipFragment {
      var annotations: List<com.dratebex.api.graphql.fragment.VideoClipFragment.Annotation?>? =
          null
      var contentCategory: String? = null
      var createdAt: String? = null
      var createdBy: com.dratebex.api.graphql.fragment.VideoClipFragment.CreatedBy? = null
      var duration: Double? = null
      var eventIds: List<String?>? = null
      var id: String? = null
      var progressState: com.dratebex.api.graphql.fragment.VideoClipFragment.ProgressState? = null
      var isMutedForViewers: Boolean? = null
      var isOriginal: Boolean? = null
      var modifiedAt: String? = null
      var showOnLibrary: Boolean? = null
      var src: String? = null
      var tags: List<String?>? = null
      var teamId: String? = null
      var thumbnailSrc: String? = null
      var title: String? = null
      var trimEnd: Double? = null
      var trimStart: Double? = null
      var type: String? = null
      var uploadId: String? = null
      var isZipRequiredForDownload: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null, so "annotations": null gives a null list,
          // and [null, {...}] gives a two-entry list whose first entry is null; obj(true) buffers
          // each entry so Annotation.fromJson can rewind over it.
          0 -> annotations =
              Annotation.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> contentCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the createdBy object so that CreatedBy.fromJson can rewind over it
          // for its second pass.
          3 -> createdBy = CreatedBy.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // As with tags, both the list and each of its elements may be null.
          5 -> eventIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters) as List<String?>?
          6 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> progressState = ProgressState.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> isMutedForViewers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> isOriginal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> modifiedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> showOnLibrary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters) as List<String?>?
          14 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> thumbnailSrc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // trimEnd and trimStart are read as optional doubles; a JSON integer such as 3 is
          // accepted and becomes 3.0.
          17 -> trimEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          18 -> trimStart = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          19 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> uploadId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> isZipRequiredForDownload = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Builds the result even when nothing was matched, in which case every property is null;
      // this adapter requires no field.
      return com.dratebex.api.graphql.fragment.VideoClipFragment(
        annotations = annotations,
        contentCategory = contentCategory,
        createdAt = createdAt,
        createdBy = createdBy,
        duration = duration,
        eventIds = eventIds,
        id = id,
        progressState = progressState,
        isMutedForViewers = isMutedForViewers,
        isOriginal = isOriginal,
        modifiedAt = modifiedAt,
        showOnLibrary = showOnLibrary,
        src = src,
        tags = tags,
        teamId = teamId,
        thumbnailSrc = thumbnailSrc,
        title = title,
        trimEnd = trimEnd,
        trimStart = trimStart,
        type = type,
        uploadId = uploadId,
        isZipRequiredForDownload = isZipRequiredForDownload
      )
    }

    /**
     * Writes all 22 names in list order, including those whose value is null, which the nullable
     * adapters emit as JSON null; like the nested adapters, it writes only names and values and
     * relies on the caller for beginObject and endObject.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.VideoClipFragment,
    ) {
      writer.name("annotations")
      // obj(true) wraps each Annotation in its own JSON object, inside which Annotation.toJson
      // writes __typename and the annotation fragment's fields side by side.
      Annotation.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.annotations)
      writer.name("contentCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentCategory)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdBy")
      CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.createdBy)
      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("eventIds")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.eventIds)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("progressState")
      ProgressState.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.progressState)
      writer.name("isMutedForViewers")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMutedForViewers)
      writer.name("isOriginal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOriginal)
      writer.name("modifiedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
      writer.name("showOnLibrary")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showOnLibrary)
      writer.name("src")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
      writer.name("tags")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.tags)
      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("thumbnailSrc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailSrc)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("trimEnd")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.trimEnd)
      writer.name("trimStart")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.trimStart)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("uploadId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadId)
      writer.name("isZipRequiredForDownload")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isZipRequiredForDownload)
    }
  }
}
