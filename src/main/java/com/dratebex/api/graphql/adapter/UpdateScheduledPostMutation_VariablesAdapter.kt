/*
 * Writes the variables of UpdateScheduledPostMutation as JSON fields in a fixed order. scheduleId,
 * postTypes and targetIds are always written. Every other field is written only when it is
 * Optional.Present, so an absent value adds no key. Reading variables is not supported.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UpdateScheduledPostMutation
import com.dratebex.api.graphql.type.adapter.PollInput_InputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableStringAdapter

public object UpdateScheduledPostMutation_VariablesAdapter :
    Adapter<UpdateScheduledPostMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateScheduledPostMutation {
    // Variables are only sent and never parsed, so this path throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateScheduledPostMutation
  ) {
    writer.name("scheduleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.scheduleId)
    // message uses StringAdapter.present(), which takes a non-null String. uploads and poll below
    // differ, because their adapters also accept a present null.
    if (value.message is Optional.Present) {
      writer.name("message")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.message)
    }
    if (value.uploads is Optional.Present) {
      writer.name("uploads")
      // Present(null) writes "uploads": null, and Present(listOf("x", null)) writes ["x", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.uploads)
    }
    writer.name("postTypes")
    // postTypes and targetIds are plain lists of non-null strings. They are written even when
    // empty, as [].
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.postTypes)
    writer.name("targetIds")
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.targetIds)
    if (value.folderId is Optional.Present) {
      writer.name("folderId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.folderId)
    }
    if (value.uploadFromShared is Optional.Present) {
      writer.name("uploadFromShared")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.uploadFromShared)
    }
    if (value.allowComments is Optional.Present) {
      writer.name("allowComments")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.allowComments)
    }
    if (value.poll is Optional.Present) {
      writer.name("poll")
      // obj() is unbuffered here because the input object is only written. nullable() lets
      // Present(null) write "poll": null.
      PollInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.poll)
    }
    if (value.color is Optional.Present) {
      writer.name("color")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.color)
    }
    if (value.scheduledTime is Optional.Present) {
      writer.name("scheduledTime")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.scheduledTime)
    }
  }
}
