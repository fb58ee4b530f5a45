/*
 * Defines a GraphQL query that sends one required license key and reads back a single nullable
 * licenseKey field. Apollo writes the variable via serializeVariables, sends the operation by id,
 * name or document, and decodes the reply through adapter() into Data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.CheckLicenseKeyQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.CheckLicenseKeyQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.CheckLicenseKeyQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class CheckLicenseKeyQuery(
  val licenseKey: String
) : com.apollographql.apollo3.api.Query<CheckLicenseKeyQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CheckLicenseKeyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response is decoded into Data with no buffering step, since the false flag turns it off.
   */
  override fun adapter(): Adapter<Data> = CheckLicenseKeyQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(CheckLicenseKeyQuerySelections.__root)
      .build()

  /**
   * A null licenseKey is a valid result here, so callers must handle it as well as a returned
   * string.
   */
  data class Data(
    val licenseKey: String?
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    const val OPERATION_ID: String =
        "953c7087c79e7cfbf0235e982d4f1c95da65365114ff2fd89e7fa8e3bda65f38"

    const val OPERATION_NAME: String = "CheckLicenseKey"

    val OPERATION_DOCUMENT: String
      get() = "query CheckLicenseKey(${'$'}licenseKey: String!) { licenseKey(licenseKey: ${'$'}licenseKey) }"
  }
}
