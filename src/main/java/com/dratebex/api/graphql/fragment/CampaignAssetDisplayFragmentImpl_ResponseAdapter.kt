/*
 * Converts the campaign asset display fragment between JSON and its Kotlin model for the GraphQL
 * client. The outer adapter reads and writes nine flat, nullable fields by name. It hands the
 * nested frequency object to the Frequency adapter, which reads only the type name and then
 * replays the same object into the frequency fragment's own adapter. Writing mirrors this: the
 * frequency fragment's fields go into the same JSON object as its type name, so the nested model
 * is flattened in the JSON.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object CampaignAssetDisplayFragmentImpl_ResponseAdapter {
  object CampaignAssetDisplayFragment : Adapter<com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branches in
     * fromJson map each index to one field, so inserting or reordering a name shifts every branch
     * after it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "viewUrl",
      "communityId",
      "clickThroughCommunityPage",
      "clickThroughUrl",
      "campaignId",
      "frequency",
      "screenLocation",
      "assetName",
      "openInWebView"
    )

    /**
     * Every field starts null and is filled only if its key appears, in any order. A key missing
     * from the response leaves the field null rather than causing an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment {
      var viewUrl: String? = null
      var communityId: String? = null
      var clickThroughCommunityPage: String? = null
      var clickThroughUrl: String? = null
      var campaignId: String? = null
      var frequency: com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment.Frequency? = null
      var screenLocation: String? = null
      var assetName: String? = null
      var openInWebView: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> viewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> communityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> clickThroughCommunityPage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> clickThroughUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> campaignId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) enters the nested object and buffers it, which is what lets
          // Frequency.fromJson rewind and read it twice. nullable() turns a JSON null into a null
          // Frequency.
          5 -> frequency = Frequency.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> screenLocation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> assetName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> openInWebView = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment(
        viewUrl = viewUrl,
        communityId = communityId,
        clickThroughCommunityPage = clickThroughCommunityPage,
        clickThroughUrl = clickThroughUrl,
        campaignId = campaignId,
        frequency = frequency,
        screenLocation = screenLocation,
        assetName = assetName,
        openInWebView = openInWebView
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and null values are written as JSON
     * null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment,
    ) {
      writer.name("viewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewUrl)
      writer.name("communityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.communityId)
      writer.name("clickThroughCommunityPage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickThroughCommunityPage)
      writer.name("clickThroughUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickThroughUrl)
      writer.name("campaignId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.campaignId)
      writer.name("frequency")
      Frequency.obj(true).nullable().toJson(writer, customScalarAdapters, value.frequency)
      writer.name("screenLocation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.screenLocation)
      writer.name("assetName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.assetName)
      writer.name("openInWebView")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.openInWebView)
    }
  }

  object Frequency : Adapter<com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment.Frequency> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads the object twice: first only __typename, then, after the rewind, the whole object
     * again through the frequency fragment adapter, so both parts come from the same JSON keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment.Frequency {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind the reader would sit at the end of the object, so the fragment adapter
      // would see no fields and leave position and frequency null.
      reader.rewind()
      val campaignAssetFrequencyFragment = CampaignAssetFrequencyFragmentImpl_ResponseAdapter.CampaignAssetFrequencyFragment.fromJson(reader, customScalarAdapters)
      // __typename is required: if the key was missing, the !! throws a NullPointerException
      // instead of building the model.
      return com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment.Frequency(
        __typename = __typename!!,
        campaignAssetFrequencyFragment = campaignAssetFrequencyFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment.Frequency,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's position and frequency are written into the current object beside
      // __typename, not as a nested object, which matches how fromJson reads them.
      CampaignAssetFrequencyFragmentImpl_ResponseAdapter.CampaignAssetFrequencyFragment.toJson(writer, customScalarAdapters, value.campaignAssetFrequencyFragment)
    }
  }
}
