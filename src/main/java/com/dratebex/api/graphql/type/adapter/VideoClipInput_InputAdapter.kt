/*
 * Serializes a video clip input object into GraphQL request JSON, including its nested
 * annotations, and throws when asked to read one. toJson walks the clip's Optional fields in a
 * fixed order, writing a key only for Present values and JSON null for Present(null), inside an
 * object the caller has already begun. Annotations are handed to
 * VideoAnnotationInput_InputAdapter, which writes each element's own fields, so changes to
 * annotation output belong there.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.VideoClipInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter

/**
 * Writes a [VideoClipInput] as JSON. Optional fields are only written when present.
 */
public object VideoClipInput_InputAdapter : Adapter<VideoClipInput> {
  /**
   * Always throws IllegalStateException; there is no decoding path for this type.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoClipInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoClipInput,
  ) {
    if (value.annotations is Optional.Present) {
      writer.name("annotations")
      // The wrapper chain builds from the inside out: obj(false) puts braces around each
      // annotation, the first nullable() allows null elements, list() writes the array, the second
      // nullable() allows a null list, and present() unwraps the Optional. For example
      // Present(listOf(a, null)) writes [{...},null].
      VideoAnnotationInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.annotations)
    }
    if (value.contentCategory is Optional.Present) {
      writer.name("contentCategory")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contentCategory)
    }
    if (value.duration is Optional.Present) {
      writer.name("duration")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.duration)
    }
    if (value.eventIds is Optional.Present) {
      writer.name("eventIds")
      // eventIds has no nullable() wrappers, unlike tags, so when Present it must hold a non-null
      // list of non-null strings; an empty list writes [].
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.eventIds)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    // isMutedForViewers and showOnLibrary use NullableBooleanAdapter, so Present(false) and
    // Present(null) produce different JSON values.
    if (value.isMutedForViewers is Optional.Present) {
      writer.name("isMutedForViewers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isMutedForViewers)
    }
    if (value.showOnLibrary is Optional.Present) {
      writer.name("showOnLibrary")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.showOnLibrary)
    }
    if (value.src is Optional.Present) {
      writer.name("src")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.src)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.tags)
    }
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
    if (value.thumbnailSrc is Optional.Present) {
      writer.name("thumbnailSrc")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.thumbnailSrc)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    // trimEnd and trimStart are written as independent doubles; nothing here checks that trimStart
    // is below trimEnd or within duration.
    if (value.trimEnd is Optional.Present) {
      writer.name("trimEnd")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.trimEnd)
    }
    if (value.trimStart is Optional.Present) {
      writer.name("trimStart")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.trimStart)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.uploadId is Optional.Present) {
      writer.name("uploadId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uploadId)
    }
  }
}
