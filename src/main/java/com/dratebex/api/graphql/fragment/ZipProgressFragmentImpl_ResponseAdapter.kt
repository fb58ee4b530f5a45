/*
 * Converts a zip progress object between JSON and a ZipProgressFragment holding two nullable
 * counts and two nullable flags. fromJson reads the object's keys, turns each recognised name into
 * its index in RESPONSE_NAMES, and stores the value in the matching field. toJson writes the same
 * four names back in the same order.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object ZipProgressFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the ZipProgressFragment fields as JSON.
   */
  public object ZipProgressFragment : Adapter<com.dratebex.api.graphql.fragment.ZipProgressFragment> {
    /**
     * The branch numbers in fromJson depend on this order, so reordering or inserting a name would
     * send values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("loaded", "total", "completed", "error")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ZipProgressFragment {
      var _loaded: Int? = null
      var _total: Int? = null
      var _completed: Boolean? = null
      var _error: Boolean? = null

      while(true) {
        // Any result other than 0 to 3 ends the loop. If a key appears twice, the later value
        // overwrites the earlier one.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _loaded = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          2 -> _completed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          3 -> _error = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Keys that never appeared stay null. For example, {"loaded":5,"total":10} gives loaded=5,
      // total=10, completed=null and error=null.
      return com.dratebex.api.graphql.fragment.ZipProgressFragment(
        loaded = _loaded,
        total = _total,
        completed = _completed,
        error = _error
      )
    }

    /**
     * Writes all four names every time, so a null field is written as an explicit null rather than
     * left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ZipProgressFragment
    ) {
      writer.name("loaded")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.loaded)

      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)

      writer.name("completed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completed)

      writer.name("error")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.error)
    }
  }
}
