/*
 * Parses and writes the response of GetLoginMethodQuery. Data reads the single nullable user
 * object. User reads __typename, rewinds to the start of that object and lets the UserFragment
 * adapter read the same fields into userFragment. Writing emits __typename first and then the
 * fragment's fields into the same object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetLoginMethodQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object GetLoginMethodQuery_ResponseAdapter {
  public object Data : Adapter<GetLoginMethodQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "user",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoginMethodQuery.Data {
      var _user: GetLoginMethodQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so the rewind in User.fromJson can read it again; a
          // JSON null for user yields a null user rather than an error.
          0 -> _user =
              User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLoginMethodQuery.Data(
        user = _user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoginMethodQuery.Data,
    ) {
      writer.name("user")
      User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<GetLoginMethodQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLoginMethodQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment has to see every field of the object, including any the loop above has
      // already passed.
      reader.rewind()
      val userFragment =
          com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws NullPointerException if the object lacked __typename, so that field is
      // required even though user itself may be null.
      return GetLoginMethodQuery.User(
        __typename = __typename!!,
        userFragment = userFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLoginMethodQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer,
          customScalarAdapters, value.userFragment)
    }
  }
}
