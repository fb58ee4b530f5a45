/*
 * Converts SponsoredPostInfoFragment values to and from Apollo JSON. The outer adapter matches
 * keys by index against RESPONSE_NAMES and leaves any missing field null. It hands aliasUser to
 * the AliasUser adapter, wrapped as a buffered, nullable object. AliasUser reads __typename,
 * rewinds the buffered reader, and reads the same object again as a PosterFragment, so both values
 * come from one JSON object. Writing mirrors this: toJson emits the names in a fixed order, and
 * AliasUser writes its typename and poster fields into one object whose braces the calling wrapper
 * supplies.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.obj

object SponsoredPostInfoFragmentImpl_ResponseAdapter {
  object SponsoredPostInfoFragment : Adapter<com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment> {
    /**
     * Positions in this list are the indexes matched by fromJson's when branches, so reordering or
     * inserting a name without renumbering the branches puts values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("clickThroughUrl", "clickThroughText", "origClickThroughUrl", "openWebLinkForImages", "headline", "tagline", "buttonText", "aliasUser", "canViewStats", "communityId")

    /**
     * Expects the reader to be inside the object already. selectName skips keys not in
     * RESPONSE_NAMES, and a repeated key overwrites the earlier value. A JSON null or a missing
     * key leaves the field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment {
      var _clickThroughUrl: String? = null
      var _clickThroughText: String? = null
      var _origClickThroughUrl: String? = null
      var _openWebLinkForImages: Boolean? = null
      var _headline: String? = null
      var _tagline: String? = null
      var _buttonText: String? = null
      var _aliasUser: com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment.AliasUser? = null
      var _canViewStats: Boolean? = null
      var _communityId: String? = null
      while (true) {
        // selectName yields -1 once the object has no more fields, which reaches the else branch
        // and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _clickThroughUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _clickThroughText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _origClickThroughUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _openWebLinkForImages = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that AliasUser can rewind over it, and
          // nullable() passes a JSON null through as null.
          7 -> _aliasUser = AliasUser.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> _canViewStats = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _communityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break 
        }
      }
      return com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment(
       _clickThroughUrl,
       _clickThroughText,
       _origClickThroughUrl,
       _openWebLinkForImages,
       _headline,
       _tagline,
       _buttonText,
       _aliasUser,
       _canViewStats,
       _communityId
      )
    }

    /**
     * Writes only name/value pairs; the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment) {
      writer.name("clickThroughUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickThroughUrl)
      writer.name("clickThroughText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickThroughText)
      writer.name("origClickThroughUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.origClickThroughUrl)
      writer.name("openWebLinkForImages")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.openWebLinkForImages)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("aliasUser")
      AliasUser.obj(true).nullable().toJson(writer, customScalarAdapters, value.aliasUser)
      writer.name("canViewStats")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canViewStats)
      writer.name("communityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.communityId)
    }
  }

  object AliasUser : Adapter<com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment.AliasUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Needs a rewindable reader, which the obj(true) wrapper at the aliasUser field provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment.AliasUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break 
        }
      }
      // The poster fields are read from the same object again
      reader.rewind()
      // Reads the rewound object from its start, so fields that the loop above skipped are still
      // available to the poster adapter.
      val posterFragment = PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException when the object had no __typename.
      return com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment.AliasUser(
       __typename = __typename!!,
       posterFragment = posterFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment.AliasUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the poster fields into the same object right after __typename, matching the
      // flattened shape that fromJson reads.
      PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(writer, customScalarAdapters, value.posterFragment)
    }
  }
}
