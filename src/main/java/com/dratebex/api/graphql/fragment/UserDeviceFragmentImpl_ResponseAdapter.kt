/*
 * Converts the UserDeviceFragment GraphQL fragment between its JSON response form and the Kotlin
 * model through Apollo's Adapter interface. fromJson reads the six string fields by name in
 * whatever order they arrive, and toJson writes the same six back in a fixed order. Each field
 * passes through NullableStringAdapter, so every field in the model may be null.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter


public object UserDeviceFragmentImpl_ResponseAdapter {

  public object UserDeviceFragment : Adapter<com.dratebex.api.graphql.fragment.UserDeviceFragment> {
    /**
     * The position of each name here is the index that fromJson's when branches match on, so
     * reordering or inserting a name must be mirrored there.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "userId",
      "platform",
      "token",
      "tokenType",
      "endpointURL",
      "createdAt"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.UserDeviceFragment {
      var userId: String? = null
      var platform: String? = null
      var token: String? = null
      var tokenType: String? = null
      var endpointURL: String? = null
      var createdAt: String? = null
      // selectName yields the list index of the next known key, and any other result ends the
      // loop, so fields never seen stay null. For example, a response holding only "token" and
      // "platform" sets those two and leaves the other four null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> platform = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> tokenType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> endpointURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.UserDeviceFragment(
        userId = userId,
        platform = platform,
        token = token,
        tokenType = tokenType,
        endpointURL = endpointURL,
        createdAt = createdAt
      )
    }

    /**
     * Writes only name/value pairs, so the caller must already have begun the enclosing JSON
     * object and must end it afterwards. Null properties are written as JSON nulls, not omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UserDeviceFragment
    ) {
      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)

      writer.name("platform")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.platform)

      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)

      writer.name("tokenType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenType)

      writer.name("endpointURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endpointURL)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }
}
