/*
 * Converts the response of the user-by-token query to and from Kotlin objects. Data reads the
 * optional userToken object and passes it to UserToken, which reads __typename, then rewinds the
 * same object so the user fragment adapter can read the rest. Because of that second pass, the
 * object is read with obj(true). Writing mirrors reading: __typename is emitted first, followed by
 * the fragment's fields.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetUserByTokenQuery
import com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetUserByTokenQuery_ResponseAdapter {
  public object Data : Adapter<GetUserByTokenQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserByTokenQuery.Data {
      var userToken: GetUserByTokenQuery.UserToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so UserToken can rewind it, and nullable() makes a JSON
          // null give a null userToken.
          0 -> userToken = UserToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserByTokenQuery.Data(
        userToken = userToken
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserByTokenQuery.Data,
    ) {
      writer.name("userToken")
      UserToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.userToken)
    }

    public val RESPONSE_NAMES: List<String> = listOf("userToken")
  }

  public object UserToken : Adapter<GetUserByTokenQuery.UserToken> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserByTokenQuery.UserToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any key other than __typename is passed over here; the fragment adapter reads it after
          // the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter gets the reader at the start of the object, with every key available
      // again.
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)
      // The __typename!! assertion throws a NullPointerException if the object had no __typename
      // key.
      return GetUserByTokenQuery.UserToken(
        __typename = __typename!!,
        userFragment = userFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserByTokenQuery.UserToken,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called after __typename with no nested object opened here, so the fragment's output
      // follows __typename in the same object.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer,
          customScalarAdapters, value.userFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
