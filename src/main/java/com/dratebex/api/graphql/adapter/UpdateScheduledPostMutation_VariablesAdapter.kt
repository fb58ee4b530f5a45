package com.dratebex.api.graphql.adapter

import util.AdapterUtils
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.UpdateScheduledPostMutation
import com.dratebex.api.graphql.type.adapter.PollInput_InputAdapter

/**
 * Writes the UpdateScheduledPostMutation variables. Reading them back always throws.
 */
public object UpdateScheduledPostMutation_VariablesAdapter :
    ResponseAdapter<UpdateScheduledPostMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateScheduledPostMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateScheduledPostMutation
  ) {
    // scheduleId, postTypes and targetIds are always written. Every other field is written only
    // when Present, so an Absent value leaves its key out of the variables.
    writer.name("scheduleId")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.scheduleId)
    if (value.message is Optional.Present) {
      writer.name("message")
      Adapters.optionalAdapter(Adapters.stringJsonAdapter).toJson(writer, customScalarAdapters, value.message)
    }
    if (value.uploads is Optional.Present) {
      writer.name("uploads")
      AdapterUtils.optionalListAdapter(Adapters.stringJsonAdapter).toJson(writer, customScalarAdapters, value.uploads)
    }
    writer.name("postTypes")
    // An empty list is written as [], not omitted.
    Adapters.listAdapter(Adapters.stringJsonAdapter).toJson(writer, customScalarAdapters,
        value.postTypes)
    writer.name("targetIds")
    Adapters.listAdapter(Adapters.stringJsonAdapter).toJson(writer, customScalarAdapters,
        value.targetIds)
    if (value.folderId is Optional.Present) {
      writer.name("folderId")
      Adapters.optionalAdapter(Adapters.stringJsonAdapter).toJson(writer, customScalarAdapters, value.folderId)
    }
    if (value.uploadFromShared is Optional.Present) {
      writer.name("uploadFromShared")
      Adapters.optionalAdapter(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, value.uploadFromShared)
    }
    if (value.allowComments is Optional.Present) {
      writer.name("allowComments")
      Adapters.optionalAdapter(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, value.allowComments)
    }
    if (value.poll is Optional.Present) {
      writer.name("poll")
      // The inner nullableAdapter writes a Present poll holding null as JSON null. An Absent poll
      // omits the key instead.
      Adapters.optionalAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PollInput_InputAdapter,false))).toJson(writer, customScalarAdapters, value.poll)
    }
    if (value.color is Optional.Present) {
      writer.name("color")
      Adapters.optionalAdapter(Adapters.stringJsonAdapter).toJson(writer, customScalarAdapters, value.color)
    }
    if (value.scheduledTime is Optional.Present) {
      writer.name("scheduledTime")
      Adapters.optionalAdapter(Adapters.stringJsonAdapter).toJson(writer, customScalarAdapters, value.scheduledTime)
    }
  }
}
