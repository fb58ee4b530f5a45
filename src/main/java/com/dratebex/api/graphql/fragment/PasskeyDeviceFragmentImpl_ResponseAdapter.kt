/*
 * Converts a passkey device record between GraphQL response JSON and the PasskeyDeviceFragment
 * data class, reading four optional string fields by name and writing them back in a fixed order.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter


@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantBackticks",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "PrivatePropertyName",
  "unused",
  "ObjectPropertyName",
  "UnusedImport",
)
object PasskeyDeviceFragmentImpl_ResponseAdapter {
  object PasskeyDeviceFragment : Adapter<com.dratebex.api.graphql.fragment.PasskeyDeviceFragment> {
    /**
     * Each name's position is the index that selectName returns, and that index picks a branch in
     * fromJson, so this list and the branches must change together or values land in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("credentialId", "deviceName", "createdAt", "lastUsedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PasskeyDeviceFragment {
      var credentialId: String? = null
      var deviceName: String? = null
      var createdAt: String? = null
      var lastUsedAt: String? = null
      // Fields may arrive in any order. A field missing from the JSON leaves its variable null,
      // and the loop stops once selectName gives no index from 0 to 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> credentialId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deviceName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lastUsedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.PasskeyDeviceFragment(
        credentialId = credentialId,
        deviceName = deviceName,
        createdAt = createdAt,
        lastUsedAt = lastUsedAt
      )
    }

    /**
     * Writes only the name/value pairs, leaving the opening and closing of the enclosing JSON
     * object to the caller. Null fields go through NullableStringAdapter and are written as null,
     * not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.PasskeyDeviceFragment
    ) {
      writer.name("credentialId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.credentialId)
      writer.name("deviceName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceName)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("lastUsedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastUsedAt)
    }
  }
}
