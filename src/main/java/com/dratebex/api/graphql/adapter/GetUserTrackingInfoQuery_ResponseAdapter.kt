/*
 * Converts the JSON response of the user-tracking query into GetUserTrackingInfoQuery.Data and
 * back. Data reads the single userTracking key and delegates its object to the UserTracking
 * adapter. That adapter records __typename, rewinds to the start of the same object and passes it
 * to the UserTrackingFragment adapter, so both read the same JSON fields. Writing follows the same
 * order: __typename first, then the fragment's fields.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetUserTrackingInfoQuery
import com.dratebex.api.graphql.fragment.UserTrackingFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetUserTrackingInfoQuery_ResponseAdapter {
  public object Data : Adapter<GetUserTrackingInfoQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("userTracking")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTrackingInfoQuery.Data {
      // Stays null when the key never appears or its value is JSON null, so both {} and
      // {"userTracking": null} give Data(userTracking = null).
      var _userTracking: GetUserTrackingInfoQuery.UserTracking? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the rewind in UserTracking.fromJson can re-read
          // it, and nullable() maps JSON null to Kotlin null.
          0 -> _userTracking = UserTracking.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserTrackingInfoQuery.Data(
        userTracking = _userTracking
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTrackingInfoQuery.Data
    ) {
      writer.name("userTracking")
      UserTracking.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.userTracking)
    }
  }

  public object UserTracking : Adapter<GetUserTrackingInfoQuery.UserTracking> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTrackingInfoQuery.UserTracking {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of this object lets the fragment adapter read every field again,
      // including ones the loop above passed over.
      reader.rewind()
      val _userTrackingFragment = UserTrackingFragmentImpl_ResponseAdapter.UserTrackingFragment.fromJson(reader, customScalarAdapters)

      // The !! throws if the object had no __typename key, so every userTracking object in a
      // response must carry one.
      return GetUserTrackingInfoQuery.UserTracking(
        __typename = __typename!!,
        userTrackingFragment = _userTrackingFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTrackingInfoQuery.UserTracking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename, into the same JSON object that the
      // caller opened.
      UserTrackingFragmentImpl_ResponseAdapter.UserTrackingFragment.toJson(writer,
          customScalarAdapters, value.userTrackingFragment)
    }
  }
}
