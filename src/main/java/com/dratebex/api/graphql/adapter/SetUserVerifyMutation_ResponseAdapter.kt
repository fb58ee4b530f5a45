/*
 * Converts the JSON response of SetUserVerifyMutation to and from its Kotlin model using two
 * nested adapters. Data reads the single userVerify field and passes that nested object to
 * UserVerify. UserVerify reads __typename, rewinds, and then lets the user fragment adapter read
 * the same object again. Writing runs the same path: Data names the field, and UserVerify emits
 * __typename followed by the fragment's fields into that object.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.SetUserVerifyMutation
import com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.obj

public object SetUserVerifyMutation_ResponseAdapter {
  public object Data : Adapter<SetUserVerifyMutation.Data> {
    /**
     * selectName matches keys from this list, and index 0 here is the 0 branch in fromJson, so the
     * list order and the when branches must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userVerify")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserVerifyMutation.Data {
      var _userVerify: SetUserVerifyMutation.UserVerify? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so UserVerify.fromJson can rewind it, and
          // nullable() turns a JSON null into a null userVerify. Any selectName result other than
          // 0 ends the loop, so the field stays null if the key never appeared.
          0 -> _userVerify = UserVerify.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserVerifyMutation.Data(
        userVerify = _userVerify
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserVerifyMutation.Data,
    ) {
      writer.name("userVerify")
      UserVerify.obj(true).nullable().toJson(writer, customScalarAdapters, value.userVerify)
    }
  }

  public object UserVerify : Adapter<SetUserVerifyMutation.UserVerify> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserVerifyMutation.UserVerify {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it in full
      reader.rewind()
      // The fragment adapter consumes the whole object, so it must run after the rewind; the
      // __typename read above is kept only for the model.
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws a NullPointerException when the response object had no __typename key.
      return SetUserVerifyMutation.UserVerify(
        __typename = __typename!!,
        userFragment = userFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserVerifyMutation.UserVerify,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters,
          value.userFragment)
    }
  }
}
