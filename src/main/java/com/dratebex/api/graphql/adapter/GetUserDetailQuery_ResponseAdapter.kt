/*
 * Converts the response of the user detail query between JSON and Kotlin objects. Data reads the
 * optional userDetail object and passes it to UserDetail, which reads __typename, rewinds, and
 * lets the user fragment adapter read the same object again. The rewind only works on a buffered
 * reader, which is why userDetail goes through obj(true). Writing puts __typename first and then
 * the fragment's fields.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetUserDetailQuery
import com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetUserDetailQuery_ResponseAdapter {
  public object Data : Adapter<GetUserDetailQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserDetailQuery.Data {
      var userDetail: GetUserDetailQuery.UserDetail? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is read buffered so the rewind in UserDetail.fromJson has something to go
          // back to. A JSON null leaves userDetail null.
          0 -> userDetail = UserDetail.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserDetailQuery.Data(
        userDetail = userDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserDetailQuery.Data,
    ) {
      writer.name("userDetail")
      UserDetail.obj(true).nullable().toJson(writer, customScalarAdapters, value.userDetail)
    }

    public val RESPONSE_NAMES: List<String> = listOf("userDetail")
  }

  public object UserDetail : Adapter<GetUserDetailQuery.UserDetail> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserDetailQuery.UserDetail {
      var __typename: String? = null
      // Only __typename is matched. The loop ends once no known key remains, leaving the reader at
      // the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Reads the fragment's fields from the rewound object, including the keys this loop passed
      // over.
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)
      // The __typename!! assertion means an object without __typename throws here, after the
      // fragment has already been read.
      return GetUserDetailQuery.UserDetail(
        __typename = __typename!!,
        userFragment = userFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserDetailQuery.UserDetail,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields after __typename, with no nested object opened here.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer,
          customScalarAdapters, value.userFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
