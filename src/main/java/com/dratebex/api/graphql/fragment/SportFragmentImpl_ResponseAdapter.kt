/*
 * Converts between JSON and SportFragment values for the Apollo GraphQL runtime. SportFragment
 * reads id, name and a nullable list of types, and hands each non-null element to Type. Type reads
 * __typename, rewinds that same object and passes it to SportTypeFragmentImpl_ResponseAdapter, so
 * each element holds both parts. Writing mirrors this and puts each Type's fields into a single
 * object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object SportFragmentImpl_ResponseAdapter {
  object SportFragment : Adapter<com.dratebex.api.graphql.fragment.SportFragment> {
    /**
     * The order must match the when branches below, because selectName returns the index of the
     * matched name in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "types")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.SportFragment {
      var id: kotlin.Int? = null
      var name: kotlin.String? = null
      var types: List<com.dratebex.api.graphql.fragment.SportFragment.Type?>? = null
      // Loops until selectName gives a result outside 0..2, meaning no listed field remains; any
      // field missing from the JSON stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so Type can rewind it. For example,
          // [{"__typename":"SportType","id":7,"name":"Alpine"},null] gives [Type("SportType",
          // SportTypeFragment(7, "Alpine")), null], and a null list stays null.
          2 -> types = Type.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.SportFragment(
        id = id,
        name = name,
        types = types
      )
    }

    /**
     * Writes fields only. The surrounding object braces come from the caller, such as the obj
     * wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.SportFragment
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("types")
      Type.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.types)
    }
  }

  object Type : Adapter<com.dratebex.api.graphql.fragment.SportFragment.Type> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.SportFragment.Type {
      var __typename: String? = null
      // Stops at the first selectName result other than 0, so __typename is only picked up while
      // it keeps matching.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment's fields are read from the same object again
      reader.rewind()
      val sportTypeFragment = SportTypeFragmentImpl_ResponseAdapter.SportTypeFragment.fromJson(reader, customScalarAdapters)
      // The !! throws when no __typename was read, since Type requires it to be non-null.
      return com.dratebex.api.graphql.fragment.SportFragment.Type(
        __typename = __typename!!,
        sportTypeFragment = sportTypeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.SportFragment.Type
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's id and name into the same object as __typename, with no nested
      // object, matching how fromJson reads them.
      SportTypeFragmentImpl_ResponseAdapter.SportTypeFragment.toJson(writer, customScalarAdapters, value.sportTypeFragment)
    }
  }
}
