/*
 * Converts the JSON data object of the remote-config query into GetRemoteConfigInfoQuery.Data and
 * back. Data reads the "remoteConfigInfo" key and passes its value to RemoteConfigInfo through
 * obj(true).nullable(), which supplies the braces, accepts null and buffers the object.
 * RemoteConfigInfo first picks out "__typename", then rewinds the buffered object so the remote
 * config fragment adapter can parse all of its fields. On output, the type name and the fragment's
 * fields are written into one object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetRemoteConfigInfoQuery
import com.dratebex.api.graphql.fragment.RemoteConfigInfoFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetRemoteConfigInfoQuery_ResponseAdapter {
  /**
   * @see GetRemoteConfigInfoQuery.Data
   */
  public object Data : Adapter<GetRemoteConfigInfoQuery.Data> {
    /**
     * The index of each name is what selectName returns, so "remoteConfigInfo" is case 0 in
     * fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("remoteConfigInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRemoteConfigInfoQuery.Data {
      var _remoteConfigInfo: GetRemoteConfigInfoQuery.RemoteConfigInfo? = null
       // Key order does not matter here; if "remoteConfigInfo" is absent, the loop ends with the
       // variable still null and Data holds null.
       while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> 
        _remoteConfigInfo = RemoteConfigInfo.obj(true).nullable().fromJson(reader,
         customScalarAdapters)
      else -> break
      }
      }
      return GetRemoteConfigInfoQuery.Data(
        remoteConfigInfo = _remoteConfigInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
     `value`: GetRemoteConfigInfoQuery.Data
    ) {
      writer.name("remoteConfigInfo")
      RemoteConfigInfo.obj(true).nullable().toJson(writer, customScalarAdapters,
      value.remoteConfigInfo)
    }
  }

  /**
   * @see GetRemoteConfigInfoQuery.RemoteConfigInfo
   */
  public object RemoteConfigInfo : Adapter<GetRemoteConfigInfoQuery.RemoteConfigInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRemoteConfigInfoQuery.RemoteConfigInfo {
      var __typename: String? = null
       while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> 
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
      }
      }
      // Read the same object again to parse the fragment fields
      reader.rewind()
      // The fragment adapter starts again from the beginning of the same object; this works only
      // because Data passed it through obj(true), which buffers the object so it can be reread.
      val remoteConfigInfoFragment =
          RemoteConfigInfoFragmentImpl_ResponseAdapter.RemoteConfigInfoFragment.fromJson(reader,
         customScalarAdapters)
      // The !! throws NullPointerException if the first pass never saw "__typename".
      return GetRemoteConfigInfoQuery.RemoteConfigInfo(
        __typename = __typename!!,
        remoteConfigInfoFragment = remoteConfigInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
     `value`: GetRemoteConfigInfoQuery.RemoteConfigInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject or endObject is called here; the surrounding obj adapter in Data provides
      // them, so the fragment's fields share one object with "__typename".
      val `$RemoteConfigInfoFragment` = value.remoteConfigInfoFragment
      RemoteConfigInfoFragmentImpl_ResponseAdapter.RemoteConfigInfoFragment.toJson(writer,
      customScalarAdapters, `$RemoteConfigInfoFragment`)
    }
  }
}
