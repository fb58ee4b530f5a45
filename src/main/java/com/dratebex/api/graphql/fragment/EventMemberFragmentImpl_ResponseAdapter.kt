package com.dratebex.api.graphql.fragment

import A0.AdapterUtils

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter

import W6.JsonReader
import W6.JsonWriter

object EventMemberFragmentImpl_ResponseAdapter {
  object EventMemberFragment : ResponseAdapter<com.dratebex.api.graphql.fragment.EventMemberFragment> {
    /**
     * Each name's position in this list is the index that fromJson's when branches match.
     * Reordering or inserting names means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("userId", "email", "firstName", "lastName",
        "attending", "unsubscribed", "isActive", "badges")


    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.EventMemberFragment {
      var userId: String? = null
      var email: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var attending: String? = null
      var unsubscribed: Boolean? = null
      var isActive: Boolean? = null
      var badges: List<String>? = null
      // Keys may arrive in any order, and a key seen twice keeps its last value. Any selectName
      // result outside 0–7 ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> userId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> email = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> firstName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          3 -> lastName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          4 -> attending = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          5 -> unsubscribed = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          6 -> isActive = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          7 -> badges = AdapterUtils.readNullableList(Adapters.NullableStringAdapter, reader, customScalarAdapters)

          else -> break
        }
      }
      // Fields never encountered in the input are passed as null, not as defaults.
      return com.dratebex.api.graphql.fragment.EventMemberFragment(
        userId = userId,
        email = email,
        firstName = firstName,
        lastName = lastName,
        attending = attending,
        unsubscribed = unsubscribed,
        isActive = isActive,
        badges = badges
      )
    }

    /**
     * Writes every field, nulls included, in RESPONSE_NAMES order. It opens no object itself, so
     * the caller must already have begun one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventMemberFragment
    ) {
      writer.name("userId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("email")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("firstName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("attending")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.attending)
      writer.name("unsubscribed")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.unsubscribed)
      writer.name("isActive")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("badges")
      // The nullable wrapper lets a null badges list be written; the list adapter on its own
      // accepts only a non-null list.
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.badges)
    }
  }
}
