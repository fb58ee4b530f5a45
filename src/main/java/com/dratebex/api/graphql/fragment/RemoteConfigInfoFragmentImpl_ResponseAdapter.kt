/*
 * Converts the RemoteConfigInfoFragment data class to and from JSON, one field at a time. fromJson
 * reads each named field into a local nullable and builds the fragment once the field loop ends,
 * while toJson writes the same six names in a fixed order. Every field goes through a nullable
 * String or Boolean adapter, so a JSON null and an absent key both end up as null.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter


public object RemoteConfigInfoFragmentImpl_ResponseAdapter {
  public object RemoteConfigInfoFragment :
    Adapter<com.dratebex.api.graphql.fragment.RemoteConfigInfoFragment> {
    /**
     * Order here is the contract with fromJson: selectName returns a position in this list and
     * each when branch maps that position to one field, so adding or reordering names means
     * changing the branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("featureId", "isOn", "isInExperiment", "experimentVariationId", "experimentTrackingKey", "value")

    /**
     * Expects the reader to be already inside the fragment's object, since no beginObject or
     * endObject is called here; the caller owns that framing.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.dratebex.api.graphql.fragment.RemoteConfigInfoFragment {
      var featureId: String? = null
      var isOn: Boolean? = null
      var isInExperiment: Boolean? = null
      var experimentVariationId: String? = null
      var experimentTrackingKey: String? = null
      var value: String? = null

      while (true) {
        // Any index outside the known field names ends the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> featureId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isOn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isInExperiment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> experimentVariationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> experimentTrackingKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For input {"isOn": true, "value": "x"}, selectName yields 1 then 5, so only isOn and value
      // are set and the other four reach the constructor as null.
      return com.dratebex.api.graphql.fragment.RemoteConfigInfoFragment(
        featureId = featureId,
        isOn = isOn,
        isInExperiment = isInExperiment,
        experimentVariationId = experimentVariationId,
        experimentTrackingKey = experimentTrackingKey,
        value = value
      )
    }

    /**
     * Writes names and values only, so the caller must already have opened the enclosing object;
     * null properties are still written under their names rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.RemoteConfigInfoFragment,
    ) {
      writer.name("featureId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.featureId)

      writer.name("isOn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOn)

      writer.name("isInExperiment")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInExperiment)

      writer.name("experimentVariationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.experimentVariationId)

      writer.name("experimentTrackingKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.experimentTrackingKey)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
