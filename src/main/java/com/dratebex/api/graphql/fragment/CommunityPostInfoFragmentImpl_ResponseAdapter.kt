package com.dratebex.api.graphql.fragment

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter

object CommunityPostInfoFragmentImpl_ResponseAdapter {
  object CommunityPostInfoFragment :
      ResponseAdapter<com.dratebex.api.graphql.fragment.CommunityPostInfoFragment> {
    /**
     * Positions in this list are the indices matched in fromJson, so reordering or inserting a
     * name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "clickThroughUrl",
        "clickThroughText",
        "headline",
        "tagline",
        "buttonText",
        "openWebLinkForImages"
    )

    /**
     * Every field is optional. A name that is never read before the loop ends leaves its property
     * null, so an empty object yields an all-null fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.CommunityPostInfoFragment {
      var clickThroughUrl: String? = null
      var clickThroughText: String? = null
      var headline: String? = null
      var tagline: String? = null
      var buttonText: String? = null
      var openWebLinkForImages: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clickThroughUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> clickThroughText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> tagline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> buttonText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> openWebLinkForImages = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.CommunityPostInfoFragment(
          clickThroughUrl = clickThroughUrl,
          clickThroughText = clickThroughText,
          headline = headline,
          tagline = tagline,
          buttonText = buttonText,
          openWebLinkForImages = openWebLinkForImages
      )
    }

    /**
     * Writes all six names in a fixed order, even when a value is null. Only the name/value pairs
     * are written; opening and closing the object is left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CommunityPostInfoFragment,
    ) {
      writer.name("clickThroughUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickThroughUrl)
      writer.name("clickThroughText")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickThroughText)
      writer.name("headline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("tagline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("buttonText")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("openWebLinkForImages")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.openWebLinkForImages)
    }
  }
}
