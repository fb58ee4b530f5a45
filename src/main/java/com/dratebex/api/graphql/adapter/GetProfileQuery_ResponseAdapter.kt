/*
 * Converts the JSON data object of the profile query into GetProfileQuery.Data and back. Data
 * handles the top-level "profile" key and passes its value to Profile through
 * obj(true).nullable(), which supplies the object braces, accepts null and buffers the object.
 * Profile reads "__typename" first, then rewinds so the profile fragment adapter can parse the
 * same object; on output, both write into that one object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetProfileQuery
import com.dratebex.api.graphql.fragment.ProfileFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetProfileQuery_ResponseAdapter {
  /**
   * @see GetProfileQuery.Data
   */
  public object Data : Adapter<GetProfileQuery.Data> {
    /**
     * Each name's position is the index selectName returns, so case 0 below stands for "profile"
     * and reordering this list would change the mapping.
     */
    public val RESPONSE_NAMES: List<String> = listOf("profile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileQuery.Data {
      var _profile: GetProfileQuery.Profile? = null
       // Keys can come in any order, and a repeated key overwrites the earlier value; if "profile"
       // never appears the result holds null.
       while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> 
        _profile = Profile.obj(true).nullable().fromJson(reader,
         customScalarAdapters)
      else -> break
      }
      }
      return GetProfileQuery.Data(
        profile = _profile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        GetProfileQuery.Data) {
      writer.name("profile")
      Profile.obj(true).nullable().toJson(writer, customScalarAdapters,
      value.profile)
    }
  }

  /**
   * @see GetProfileQuery.Profile
   */
  public object Profile : Adapter<GetProfileQuery.Profile> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileQuery.Profile {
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
      // This second pass reads the whole object again, "__typename" included, and depends on the
      // buffering that obj(true) in Data sets up.
      val profileFragment = ProfileFragmentImpl_ResponseAdapter.ProfileFragment.fromJson(reader,
         customScalarAdapters)
      // The !! throws NullPointerException when the object had no "__typename" key.
      return GetProfileQuery.Profile(
        __typename = __typename!!,
        profileFragment = profileFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        GetProfileQuery.Profile) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Nothing here opens or closes an object: the obj wrapper in Data does that, so the type
      // name and the fragment's fields end up in the same JSON object.
      val `$ProfileFragment` = value.profileFragment
      ProfileFragmentImpl_ResponseAdapter.ProfileFragment.toJson(writer, customScalarAdapters,
      `$ProfileFragment`)
    }
  }
}
