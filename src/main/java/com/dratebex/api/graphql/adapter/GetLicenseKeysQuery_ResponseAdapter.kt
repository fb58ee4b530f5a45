/*
 * Maps the license-keys query response to and from JSON. Data handles the top-level licenseKeys
 * array, and LicenseKey handles each element. LicenseKey takes __typename itself and then re-reads
 * the same buffered object through the license-key fragment adapter, which supplies all other
 * fields. Serialization writes __typename first and lets the fragment adapter append its fields to
 * the same object.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.GetLicenseKeysQuery
import com.dratebex.api.graphql.fragment.LicenseKeyFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetLicenseKeysQuery_ResponseAdapter {
  public object Data: Adapter<GetLicenseKeysQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("licenseKeys")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLicenseKeysQuery.Data {
      // Left null if licenseKeys never appears in the object, giving the same result as a JSON
      // null.
      var _licenseKeys: List<GetLicenseKeysQuery.LicenseKey?>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable, buffered LicenseKey objects; buffering is what allows the
          // rewind inside LicenseKey.fromJson.
          0 -> _licenseKeys = LicenseKey.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetLicenseKeysQuery.Data(
        licenseKeys = _licenseKeys
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLicenseKeysQuery.Data,
    ) {
      writer.name("licenseKeys")
      LicenseKey.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.licenseKeys)
    }
  }

  public object LicenseKey: Adapter<GetLicenseKeysQuery.LicenseKey> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLicenseKeysQuery.LicenseKey {
      var __typename: String? = null
      // The loop ends as soon as selectName returns something other than 0, which includes
      // reaching the end of the object.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // Reads from the rewound start of the object, independently of what the loop above consumed.
      val _fragments = LicenseKeyFragmentImpl_ResponseAdapter.LicenseKeyFragment.fromJson(reader, customScalarAdapters)
      // If __typename was missing, the !! throws a NullPointerException instead of producing an
      // element.
      return GetLicenseKeysQuery.LicenseKey(
        __typename = __typename!!,
        licenseKeyFragment = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLicenseKeysQuery.LicenseKey,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields flat into the current object after __typename.
      LicenseKeyFragmentImpl_ResponseAdapter.LicenseKeyFragment.toJson(writer, customScalarAdapters,
          value.licenseKeyFragment)
    }
  }
}
