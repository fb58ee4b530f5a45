package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import S6.Optional
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.CreatePostMutation
import com.dratebex.api.graphql.type.adapter.PollInput_InputAdapter
import com.dratebex.api.graphql.type.adapter.PublicPostOptions_InputAdapter

/**
 * postTypes and targetIds are the only keys always written; the rest appear only when Present.
 * fromJson always throws because variables are only sent.
 */
public object CreatePostMutation_VariablesAdapter : Adapter<CreatePostMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreatePostMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreatePostMutation,
  ) {
    // An absent message omits the key; Present(null) sends an explicit null.
    if (value.message is Optional.Present) {
      writer.name("message")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.message)
    }
    // Present(null) sends null for the whole list, while Present(listOf("a", null)) sends a list
    // holding a null entry.
    if (value.uploads is Optional.Present) {
      writer.name("uploads")
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter))).toJson(writer,
          customScalarAdapters, value.uploads)
    }
    // Written unconditionally: the list itself cannot be null, though its items can. An empty list
    // goes out as [].
    writer.name("postTypes")
    Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.postTypes)
    writer.name("targetIds")
    Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.targetIds)
    if (value.folderId is Optional.Present) {
      writer.name("folderId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.folderId)
    }
    if (value.uploadFromShared is Optional.Present) {
      writer.name("uploadFromShared")
      Adapters.present(Adapters.i).toJson(writer, customScalarAdapters,
          value.uploadFromShared)
    }
    if (value.allowComments is Optional.Present) {
      writer.name("allowComments")
      Adapters.present(Adapters.i).toJson(writer, customScalarAdapters,
          value.allowComments)
    }
    if (value.publicPostOptions is Optional.Present) {
      writer.name("publicPostOptions")
      // Each element may itself be null; non-null elements are written as objects through
      // PublicPostOptions_InputAdapter.
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
          PublicPostOptions_InputAdapter, false))))).toJson(writer,
          customScalarAdapters, value.publicPostOptions)
    }
    if (value.poll is Optional.Present) {
      writer.name("poll")
      // Sent as a nested object through PollInput_InputAdapter, or as null when Present(null).
      Adapters.present(Adapters.nullable(Adapters.obj(PollInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.poll)
    }
    if (value.color is Optional.Present) {
      writer.name("color")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.color)
    }
    if (value.scheduledTime is Optional.Present) {
      writer.name("scheduledTime")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.scheduledTime)
    }
  }
}
