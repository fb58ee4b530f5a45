package com.dratebex.api.graphql.type.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Optional
import com.dratebex.api.graphql.type.VideoAnnotationInput
import json.JsonReader
import json.JsonWriter
import util.AdapterUtils

/**
 * Writes a [VideoAnnotationInput] as JSON. Optional fields are only written when present.
 */
public object VideoAnnotationInput_InputAdapter : Adapter<VideoAnnotationInput> {
  /**
   * Always throws, so this adapter cannot parse annotations that come back in a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoAnnotationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes key/value pairs only; the caller opens and closes the enclosing object.
   * VideoClipInput_InputAdapter also reaches this adapter through its annotations field.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoAnnotationInput,
  ) {
    // Every field here is optional, so an annotation with nothing Present writes no keys at all.
    if (value.color is Optional.Present) {
      // Each writer.name call must be followed directly by its value write. Naming a key and then
      // skipping the value would leave the JSON object malformed.
      writer.name("color")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.color)
    }
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.createdAt)
    }
    if (value.createdById is Optional.Present) {
      writer.name("createdById")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.createdById)
    }
    if (value.draggable is Optional.Present) {
      writer.name("draggable")
      Adapters.d(Adapters.i).a(writer, customScalarAdapters, value.draggable)
    }
    if (value.fontSize is Optional.Present) {
      writer.name("fontSize")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.fontSize)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.height)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.id)
    }
    // linePoints is the only list field built on Adapters.g through AdapterUtils.presentList; the
    // other list field, tags, uses Adapters.f.
    if (value.linePoints is Optional.Present) {
      writer.name("linePoints")
      AdapterUtils.presentList(Adapters.g).a(writer, customScalarAdapters, value.linePoints)
    }
    if (value.lineTool is Optional.Present) {
      writer.name("lineTool")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.lineTool)
    }
    if (value.offsetX is Optional.Present) {
      writer.name("offsetX")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.offsetX)
    }
    if (value.offsetY is Optional.Present) {
      writer.name("offsetY")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.offsetY)
    }
    if (value.radius is Optional.Present) {
      writer.name("radius")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.radius)
    }
    if (value.rotation is Optional.Present) {
      writer.name("rotation")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.rotation)
    }
    if (value.scaleX is Optional.Present) {
      writer.name("scaleX")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.scaleX)
    }
    if (value.scaleY is Optional.Present) {
      writer.name("scaleY")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.scaleY)
    }
    if (value.skewX is Optional.Present) {
      writer.name("skewX")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.skewX)
    }
    if (value.skewY is Optional.Present) {
      writer.name("skewY")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.skewY)
    }
    if (value.text is Optional.Present) {
      writer.name("text")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.text)
    }
    if (value.time is Optional.Present) {
      writer.name("time")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.time)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.type)
    }
    if (value.updatedAt is Optional.Present) {
      writer.name("updatedAt")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.updatedAt)
    }
    if (value.uploadId is Optional.Present) {
      writer.name("uploadId")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.uploadId)
    }
    if (value.url is Optional.Present) {
      writer.name("url")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.url)
    }
    if (value.width is Optional.Present) {
      writer.name("width")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.width)
    }
    if (value.x is Optional.Present) {
      writer.name("x")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.x)
    }
    if (value.y is Optional.Present) {
      writer.name("y")
      Adapters.d(Adapters.g).a(writer, customScalarAdapters, value.y)
    }
    // tags is written last, after y, outside the alphabetical order the other keys follow. Moving
    // it changes only key order in the output, not which keys are sent.
    if (value.tags is Optional.Present) {
      writer.name("tags")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.tags)
    }
  }
}
