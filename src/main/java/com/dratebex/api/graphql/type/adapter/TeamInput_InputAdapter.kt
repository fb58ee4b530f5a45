package com.dratebex.api.graphql.type.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Optional
import com.dratebex.api.graphql.type.TeamInput
import json.JsonReader
import json.JsonWriter
import util.AdapterUtils

/**
 * Writes a [TeamInput] as JSON. Optional fields are only written when present.
 */
public object TeamInput_InputAdapter : Adapter<TeamInput> {
  /**
   * Always throws; TeamInput is only serialized outward.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits bare name/value pairs into an object the caller has already begun. Keys come out in the
   * order of the checks below.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamInput,
  ) {
    if (value.about is Optional.Present) {
      writer.name("about")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.about)
    }
    if (value.anyoneCanChat is Optional.Present) {
      writer.name("anyoneCanChat")
      Adapters.d(Adapters.i).a(writer, customScalarAdapters, value.anyoneCanChat)
    }
    if (value.canChatAdmin is Optional.Present) {
      writer.name("canChatAdmin")
      Adapters.d(Adapters.i).a(writer, customScalarAdapters, value.canChatAdmin)
    }
    // List fields use AdapterUtils.presentList instead of Adapters.d; a new list field should
    // follow this pattern rather than the scalar one.
    if (value.coachEmails is Optional.Present) {
      writer.name("coachEmails")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.coachEmails)
    }
    if (value.coachIds is Optional.Present) {
      writer.name("coachIds")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.coachIds)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.id)
    }
    // name is the one field written unconditionally, with no Optional check, so every TeamInput
    // sends a name key even when all other fields are absent.
    writer.name("name")
    Adapters.a.toJson(writer, customScalarAdapters, value.name)
    if (value.onlyAdminCanPost is Optional.Present) {
      writer.name("onlyAdminCanPost")
      Adapters.d(Adapters.i).a(writer, customScalarAdapters, value.onlyAdminCanPost)
    }
    if (value.otherEmails is Optional.Present) {
      writer.name("otherEmails")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.otherEmails)
    }
    if (value.otherIds is Optional.Present) {
      writer.name("otherIds")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.otherIds)
    }
    if (value.parentEmails is Optional.Present) {
      writer.name("parentEmails")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.parentEmails)
    }
    if (value.parentIds is Optional.Present) {
      writer.name("parentIds")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.parentIds)
    }
    if (value.playerEmails is Optional.Present) {
      writer.name("playerEmails")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.playerEmails)
    }
    if (value.playerIds is Optional.Present) {
      writer.name("playerIds")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.playerIds)
    }
    if (value.postsRequireApproval is Optional.Present) {
      writer.name("postsRequireApproval")
      Adapters.d(Adapters.i).a(writer, customScalarAdapters, value.postsRequireApproval)
    }
    // privacyId and sportId go through Adapters.h rather than the Adapters.f used for id, so a
    // change to one kind of id field does not carry over to the other.
    if (value.privacyId is Optional.Present) {
      writer.name("privacyId")
      Adapters.d(Adapters.h).a(writer, customScalarAdapters, value.privacyId)
    }
    if (value.sportId is Optional.Present) {
      writer.name("sportId")
      Adapters.d(Adapters.h).a(writer, customScalarAdapters, value.sportId)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.type)
    }
  }
}
