/*
 * Converts the follower fragment between its JSON response shape and the FollowerFragment object
 * for Apollo Kotlin. fromJson walks the current JSON object and fills one local variable per
 * field, then builds the object. toJson writes the same eight names back in the same order.
 * Neither method opens or closes the JSON object, so the caller must already be positioned inside
 * one. Every field is nullable, so a key absent from the payload simply stays null.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter



object FollowerFragmentImpl_ResponseAdapter {

    object FollowerFragment : Adapter<com.dratebex.api.graphql.fragment.FollowerFragment> {
        /**
         * Each name's position in this list is the branch number selectName returns in fromJson,
         * so changing the order here without changing the when branches would store values in the
         * wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("adminRoles", "firstName", "lastName", "fullName", "userId", "email", "phoneNumber", "isDeleted")
    
        /**
         * Loops until selectName yields no further listed name. If a key appears twice, the later
         * value overwrites the earlier one. Any field never seen keeps its null starting value, so
         * even an empty object yields a FollowerFragment with every field null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.FollowerFragment {
          var _adminRoles: List<String?>? = null
          var _firstName: String? = null
          var _lastName: String? = null
          var _fullName: String? = null
          var _userId: String? = null
          var _email: String? = null
          var _phoneNumber: String? = null
          var _isDeleted: Boolean? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Accepts null or a list whose entries may each be null. For example, ["a", null]
              // becomes a two-element list whose second element is null.
              0 -> _adminRoles = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
              1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              5 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              6 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              7 -> _isDeleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return com.dratebex.api.graphql.fragment.FollowerFragment(
          adminRoles = _adminRoles,
          firstName = _firstName,
          lastName = _lastName,
          fullName = _fullName,
          userId = _userId,
          email = _email,
          phoneNumber = _phoneNumber,
          isDeleted = _isDeleted
        )
        }
    
    
        /**
         * Writes all eight names every time, including fields whose value is null, so a round trip
         * keeps the keys. The enclosing beginObject and endObject calls are left to the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.FollowerFragment) {
    		writer.name("adminRoles")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.adminRoles)
    
    
    		writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    
    
    		writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    
    
    		writer.name("fullName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
    
    
    		writer.name("userId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
    
    
    		writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    
    
    		writer.name("phoneNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    
    
    		writer.name("isDeleted")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
        }
      
    }
}
