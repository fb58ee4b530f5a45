/*
 * Converts the community post info fragment between its JSON response form and the Kotlin data
 * object. fromJson walks the keys of an already opened object and stores each recognised field in
 * a local, then builds the object once the keys run out. toJson writes the same six keys back in a
 * fixed order. Neither method opens or closes the JSON object, so the caller must frame it.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter


object CommunityPostInfoFragmentImpl_ResponseAdapter {
  object CommunityPostInfoFragment :
      Adapter<com.dratebex.api.graphql.fragment.CommunityPostInfoFragment> {
    /**
     * Key order here is the contract with fromJson: selectName gives a key's position in this
     * list, so indices 0 to 5 in the when below must match it. Reordering the list without the
     * branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "clickThroughUrl",
        "clickThroughText",
        "headline",
        "tagline",
        "buttonText",
        "openWebLinkForImages"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.CommunityPostInfoFragment {
      var clickThroughUrl: String? = null
      var clickThroughText: String? = null
      var headline: String? = null
      var tagline: String? = null
      var buttonText: String? = null
      var openWebLinkForImages: Boolean? = null
      // Loops until selectName returns a value outside 0..5, as at the end of the object. A key
      // that never appears leaves its local null, so a response with only headline yields an
      // object with five null fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clickThroughUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> clickThroughText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> openWebLinkForImages = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CommunityPostInfoFragment,
    ) {
      // Every key is written even when its value is null, so a null field is emitted as an
      // explicit JSON null rather than left out.
      writer.name("clickThroughUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickThroughUrl)
      writer.name("clickThroughText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickThroughText)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("openWebLinkForImages")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.openWebLinkForImages)
    }
  }
}
