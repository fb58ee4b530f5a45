/*
 * Serializes a team input object into GraphQL request JSON and rejects deserialization with
 * IllegalStateException. toJson emits keys in the order of its statements without opening or
 * closing braces, so it relies on the caller to have started an object on the writer. Every field
 * except name is an Optional written only when Present, with Present(null) producing a JSON null,
 * while name is required and written on every call. Strings, booleans and ints each use their
 * nullable scalar adapter wrapped by present(), and the email and id groups use list adapters.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.TeamInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Writes a [TeamInput] as JSON. Optional fields are only written when present.
 */
public object TeamInput_InputAdapter : Adapter<TeamInput> {
  /**
   * Throws on every call, so a team cannot be decoded from JSON through this adapter.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamInput,
  ) {
    if (value.about is Optional.Present) {
      writer.name("about")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.about)
    }
    // Booleans go through NullableBooleanAdapter, so Present(false) writes false while
    // Present(null) writes null; the two stay distinct on the wire.
    if (value.anyoneCanChat is Optional.Present) {
      writer.name("anyoneCanChat")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.anyoneCanChat)
    }
    if (value.canChatAdmin is Optional.Present) {
      writer.name("canChatAdmin")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canChatAdmin)
    }
    // Each email and id list is written as a JSON array through list().nullable(); for example
    // Present(listOf("a", null)) becomes ["a",null], Present(null) becomes null, and Absent omits
    // the key.
    if (value.coachEmails is Optional.Present) {
      writer.name("coachEmails")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.coachEmails)
    }
    if (value.coachIds is Optional.Present) {
      writer.name("coachIds")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.coachIds)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    // name is not wrapped in Optional and uses the non-null StringAdapter, so this key is written
    // on every call, between id and onlyAdminCanPost.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    if (value.onlyAdminCanPost is Optional.Present) {
      writer.name("onlyAdminCanPost")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.onlyAdminCanPost)
    }
    if (value.otherEmails is Optional.Present) {
      writer.name("otherEmails")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.otherEmails)
    }
    if (value.otherIds is Optional.Present) {
      writer.name("otherIds")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.otherIds)
    }
    if (value.parentEmails is Optional.Present) {
      writer.name("parentEmails")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.parentEmails)
    }
    if (value.parentIds is Optional.Present) {
      writer.name("parentIds")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.parentIds)
    }
    if (value.playerEmails is Optional.Present) {
      writer.name("playerEmails")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.playerEmails)
    }
    if (value.playerIds is Optional.Present) {
      writer.name("playerIds")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.playerIds)
    }
    if (value.postsRequireApproval is Optional.Present) {
      writer.name("postsRequireApproval")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.postsRequireApproval)
    }
    // privacyId and sportId are written as JSON numbers via NullableIntAdapter; no range check is
    // made here, so any Int, including 0 or a negative value, is sent as is.
    if (value.privacyId is Optional.Present) {
      writer.name("privacyId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.privacyId)
    }
    if (value.sportId is Optional.Present) {
      writer.name("sportId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.sportId)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
