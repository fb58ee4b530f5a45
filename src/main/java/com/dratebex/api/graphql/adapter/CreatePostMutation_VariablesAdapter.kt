/*
 * Serializes the post-creation mutation's arguments into the variables JSON object and refuses to
 * read them back. postTypes and targetIds are always written, as non-null lists whose elements may
 * be null. Every other argument is written only when it is Optional.Present, so Absent keys are
 * left out and Present(null) keys are written as null. Keys appear in the order the statements
 * run.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreatePostMutation
import com.dratebex.api.graphql.type.adapter.PollInput_InputAdapter
import com.dratebex.api.graphql.type.adapter.PublicPostOptions_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

public object CreatePostMutation_VariablesAdapter : Adapter<CreatePostMutation> {
  /**
   * Parsing this type is not supported, so fromJson always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreatePostMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreatePostMutation,
  ) {
    if (value.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.message)
    }
    if (value.uploads is Optional.Present) {
      writer.name("uploads")
      // uploads may be null as a whole or hold null entries, and present() unwraps the Optional
      // before the list adapter writes the array.
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.uploads)
    }
    // There is no Optional check here: postTypes is always emitted, and an empty list writes [].
    writer.name("postTypes")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.postTypes)
    writer.name("targetIds")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.targetIds)
    if (value.folderId is Optional.Present) {
      writer.name("folderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.folderId)
    }
    if (value.uploadFromShared is Optional.Present) {
      writer.name("uploadFromShared")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.uploadFromShared)
    }
    if (value.allowComments is Optional.Present) {
      writer.name("allowComments")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.allowComments)
    }
    if (value.publicPostOptions is Optional.Present) {
      writer.name("publicPostOptions")
      // Read the chain from the left: each PublicPostOptions_InputAdapter object may be null, they
      // form a list, the list itself may be null, and present() unwraps the Optional. For example,
      // Present(listOf(null)) writes [null].
      PublicPostOptions_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.publicPostOptions)
    }
    if (value.poll is Optional.Present) {
      writer.name("poll")
      // poll is a single nullable input object rather than a list.
      PollInput_InputAdapter.obj(false).nullable().present().toJson(writer,
          customScalarAdapters, value.poll)
    }
    if (value.color is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.color)
    }
    if (value.scheduledTime is Optional.Present) {
      writer.name("scheduledTime")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.scheduledTime)
    }
  }
}
