/*
 * Serializes the variables of an UploadCreateMutation into a JSON object and refuses to read them
 * back. Only fileName and contentType are written on every call. Each of the other thirteen
 * variables is written only when it is Optional.Present, so an absent variable leaves its key out,
 * while Present(null) writes an explicit null. Keys are always written in the same order: the
 * order of the checks below.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UploadCreateMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object UploadCreateMutation_VariablesAdapter : Adapter<UploadCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadCreateMutation {
    // Variables only go from client to server, so reading them has no use, and any call fails at
    // once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadCreateMutation,
  ) {
    // The Present check must come before writer.name, because writing a name with no value after
    // it would leave the JSON object malformed.
    if (value.transcodeSizes is Optional.Present) {
      writer.name("transcodeSizes")
      // Read the adapter chain from the inside out: each element may be null, the list itself may
      // be null, and present() unwraps the Optional. For example, Present(listOf("a", null))
      // writes ["a",null] and Present(null) writes null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.transcodeSizes)
    }
    // fileName and contentType are plain String fields, so they are written without any Optional
    // check and can never be null.
    writer.name("fileName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
    writer.name("contentType")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    if (value.showOnMedia is Optional.Present) {
      writer.name("showOnMedia")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.showOnMedia)
    }
    if (value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.width)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.height)
    }
    if (value.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.size)
    }
    if (value.sizeLong is Optional.Present) {
      writer.name("sizeLong")
      // sizeLong is String?, so it goes out through the string adapter as a JSON string, not a
      // number.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sizeLong)
    }
    if (value.sid is Optional.Present) {
      writer.name("sid")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.sid)
    }
    if (value.finishedAtTranscode is Optional.Present) {
      writer.name("finishedAtTranscode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.finishedAtTranscode)
    }
    if (value.uploadType is Optional.Present) {
      writer.name("uploadType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uploadType)
    }
    if (value.chunkUpload is Optional.Present) {
      writer.name("chunkUpload")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.chunkUpload)
    }
    if (value.maxChunkSize is Optional.Present) {
      writer.name("maxChunkSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxChunkSize)
    }
    if (value.skipTranscoding is Optional.Present) {
      writer.name("skipTranscoding")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.skipTranscoding)
    }
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
  }
}
