package com.dratebex.api.graphql.type.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Optional
import com.dratebex.api.graphql.type.VideoClipInput
import json.JsonReader
import json.JsonWriter
import util.AdapterUtils

/**
 * Writes a [VideoClipInput] as JSON. Optional fields are only written when present.
 */
public object VideoClipInput_InputAdapter : Adapter<VideoClipInput> {
  /**
   * Always throws; VideoClipInput is only sent, never read.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoClipInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits fields into an object the caller has already started; an absent field adds no key.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoClipInput,
  ) {
    if (value.annotations is Optional.Present) {
      writer.name("annotations")
      // Each annotation is serialized by VideoAnnotationInput_InputAdapter inside several Adapters
      // wrappers. Changing an annotation field means editing that adapter, not this call.
      Adapters.d(Adapters.b(Adapters.a(Adapters.b(Adapters.c(VideoAnnotationInput_InputAdapter,
          false))))).a(writer, customScalarAdapters, value.annotations)
    }
    if (value.contentCategory is Optional.Present) {
      writer.name("contentCategory")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.contentCategory)
    }
    if (value.duration is Optional.Present) {
      writer.name("duration")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.duration)
    }
    // eventIds and tags are the list fields and use AdapterUtils.presentList; every other field
    // uses Adapters.d.
    if (value.eventIds is Optional.Present) {
      writer.name("eventIds")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.eventIds)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.id)
    }
    if (value.isMutedForViewers is Optional.Present) {
      writer.name("isMutedForViewers")
      Adapters.d(Adapters.i).a(writer, customScalarAdapters, value.isMutedForViewers)
    }
    if (value.showOnLibrary is Optional.Present) {
      writer.name("showOnLibrary")
      Adapters.d(Adapters.i).a(writer, customScalarAdapters, value.showOnLibrary)
    }
    if (value.src is Optional.Present) {
      writer.name("src")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.src)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.tags)
    }
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.teamId)
    }
    if (value.thumbnailSrc is Optional.Present) {
      writer.name("thumbnailSrc")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.thumbnailSrc)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.title)
    }
    // trimEnd and trimStart are checked separately, so one may be sent without the other.
    if (value.trimEnd is Optional.Present) {
      writer.name("trimEnd")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.trimEnd)
    }
    if (value.trimStart is Optional.Present) {
      writer.name("trimStart")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.trimStart)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.type)
    }
    if (value.uploadId is Optional.Present) {
      writer.name("uploadId")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.uploadId)
    }
  }
}
