/*
 * Converts the JSON data object of the remote-config-open query into
 * GetRemoteConfigInfoOpenQuery.Data and back. Data reads the "remoteConfigInfoOpen" key and passes
 * its value to RemoteConfigInfoOpen through obj(false).nullable(), which supplies the object
 * braces and accepts null but does not buffer, because no fragment has to reread the object.
 * RemoteConfigInfoOpen reads and writes its two scalar fields directly.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetRemoteConfigInfoOpenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetRemoteConfigInfoOpenQuery_ResponseAdapter {
  /**
   * @see GetRemoteConfigInfoOpenQuery.Data
   */
  public object Data : Adapter<GetRemoteConfigInfoOpenQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("remoteConfigInfoOpen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRemoteConfigInfoOpenQuery.Data {
      var _remoteConfigInfoOpen: GetRemoteConfigInfoOpenQuery.RemoteConfigInfoOpen? = null
       while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      // obj(false) streams the object without buffering, so RemoteConfigInfoOpen cannot call
      // rewind; adding a fragment there would require switching this to obj(true).
      0 -> 
        _remoteConfigInfoOpen =
            RemoteConfigInfoOpen.obj(false).nullable().fromJson(reader,
         customScalarAdapters)
      else -> break
      }
      }
      return GetRemoteConfigInfoOpenQuery.Data(
        remoteConfigInfoOpen = _remoteConfigInfoOpen
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
     `value`: GetRemoteConfigInfoOpenQuery.Data
    ) {
      writer.name("remoteConfigInfoOpen")
      RemoteConfigInfoOpen.obj(false).nullable().toJson(writer,
      customScalarAdapters, value.remoteConfigInfoOpen)
    }
  }

  /**
   * @see GetRemoteConfigInfoOpenQuery.RemoteConfigInfoOpen
   */
  public object RemoteConfigInfoOpen : Adapter<GetRemoteConfigInfoOpenQuery.RemoteConfigInfoOpen> {
    /**
     * Index 0 is "__typename" and index 1 is "isOn", matching the cases in fromJson; swapping the
     * list order would swap the fields they fill.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "isOn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRemoteConfigInfoOpenQuery.RemoteConfigInfoOpen {
      var __typename: String? = null
      // isOn stays null both when the key is missing and when the JSON holds null, so the result
      // cannot tell the two apart.
      var isOn: Boolean? = null
       while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> 
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      1 -> 
        isOn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
      else -> break
      }
      }
      // Only __typename is required: the !! throws NullPointerException if that key never
      // appeared.
      return GetRemoteConfigInfoOpenQuery.RemoteConfigInfoOpen(
        __typename = __typename!!,
        isOn = isOn
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
     `value`: GetRemoteConfigInfoOpenQuery.RemoteConfigInfoOpen
    ) {
      // Both keys are always written, so a null isOn comes out as "isOn": null instead of being
      // left out.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isOn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOn)
    }
  }
}
