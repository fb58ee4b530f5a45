/*
 * Serializes a video annotation input object, holding position, size, transform, styling, timing
 * and text values, into GraphQL request JSON, and throws if asked to read one. toJson tests each
 * Optional field in a fixed order and writes a key only for Present values, so an object with only
 * x and y Present yields just those two keys, while Present(null) sends an explicit JSON null. The
 * method writes no braces itself, so it must run inside an object already begun on the writer,
 * which VideoClipInput_InputAdapter arranges through obj(false) for each annotation.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.VideoAnnotationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Writes a [VideoAnnotationInput] as JSON. Optional fields are only written when present.
 */
public object VideoAnnotationInput_InputAdapter : Adapter<VideoAnnotationInput> {
  /**
   * Any attempt to decode fails with IllegalStateException, so this adapter is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoAnnotationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only the Present fields of value into the current object on writer;
   * customScalarAdapters is passed down to each inner adapter unchanged.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoAnnotationInput,
  ) {
    // String fields such as color, the ids, the timestamps, lineTool, text, type, uploadId and url
    // pass through NullableStringAdapter with no format checks here.
    if (value.color is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.color)
    }
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.createdAt)
    }
    if (value.createdById is Optional.Present) {
      writer.name("createdById")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.createdById)
    }
    // draggable uses NullableBooleanAdapter, so Present(false) writes false, distinct from
    // Present(null), which writes null.
    if (value.draggable is Optional.Present) {
      writer.name("draggable")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.draggable)
    }
    // Numeric fields such as fontSize, height, the offsets, scales and skews, rotation, radius,
    // time, width, x and y all go through NullableDoubleAdapter and are written as JSON numbers;
    // no bounds or unit checks are applied, so a value like a negative width passes through
    // unchanged.
    if (value.fontSize is Optional.Present) {
      writer.name("fontSize")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.fontSize)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.height)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    // linePoints is a flat array of doubles with nullable elements: Present(listOf(10.0, 20.5,
    // null)) writes [10.0,20.5,null], Present(null) writes null and Absent leaves the key out.
    if (value.linePoints is Optional.Present) {
      writer.name("linePoints")
      NullableDoubleAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.linePoints)
    }
    if (value.lineTool is Optional.Present) {
      writer.name("lineTool")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lineTool)
    }
    if (value.offsetX is Optional.Present) {
      writer.name("offsetX")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.offsetX)
    }
    if (value.offsetY is Optional.Present) {
      writer.name("offsetY")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.offsetY)
    }
    if (value.radius is Optional.Present) {
      writer.name("radius")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.radius)
    }
    if (value.rotation is Optional.Present) {
      writer.name("rotation")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.rotation)
    }
    if (value.scaleX is Optional.Present) {
      writer.name("scaleX")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.scaleX)
    }
    if (value.scaleY is Optional.Present) {
      writer.name("scaleY")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.scaleY)
    }
    if (value.skewX is Optional.Present) {
      writer.name("skewX")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.skewX)
    }
    if (value.skewY is Optional.Present) {
      writer.name("skewY")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.skewY)
    }
    if (value.text is Optional.Present) {
      writer.name("text")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.text)
    }
    if (value.time is Optional.Present) {
      writer.name("time")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.time)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.updatedAt is Optional.Present) {
      writer.name("updatedAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.updatedAt)
    }
    if (value.uploadId is Optional.Present) {
      writer.name("uploadId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uploadId)
    }
    if (value.url is Optional.Present) {
      writer.name("url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.url)
    }
    if (value.width is Optional.Present) {
      writer.name("width")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.width)
    }
    if (value.x is Optional.Present) {
      writer.name("x")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.x)
    }
    if (value.y is Optional.Present) {
      writer.name("y")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.y)
    }
    // tags is written last although most other keys run alphabetically; output order follows these
    // statements, so moving a block changes the key order in the emitted JSON.
    if (value.tags is Optional.Present) {
      writer.name("tags")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.tags)
    }
  }
}
