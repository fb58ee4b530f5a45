package com.dratebex.api.graphql

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Field2
import graphqlapi.OperationData
import graphqlapi.QueryOperation
import graphqlapi.ResponseAdapter
import graphqljson.JsonWriter
import com.dratebex.api.graphql.adapter.CheckLicenseKeyQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.CheckLicenseKeyQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.CheckLicenseKeyQuerySelections
import com.dratebex.api.graphql.type.Query

/**
 * licenseKey is non-null to match its String! declaration in the document.
 */
data class CheckLicenseKeyQuery(
  val licenseKey: String
) : QueryOperation<CheckLicenseKeyQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CheckLicenseKeyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): ResponseAdapter<Data> = Adapters.obj(CheckLicenseKeyQuery_ResponseAdapter.Data, false)

  fun rootField(): Field2 = Field2.FieldBuilder("data", Query.type)
      .selections(CheckLicenseKeyQuerySelections.__root)
      .build()

  /**
   * The field is nullable, so a null answer has to be handled apart from any returned key.
   */
  data class Data(
    val licenseKey: String?
  ) : OperationData

  companion object {
    const val OPERATION_ID: String =
        "953c7087c79e7cfbf0235e982d4f1c95da65365114ff2fd89e7fa8e3bda65f38"

    const val OPERATION_NAME: String = "CheckLicenseKey"

    /**
     * licenseKey returns a scalar, so the document has no selection set.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CheckLicenseKey(${'$'}licenseKey: String!) { licenseKey(licenseKey: ${'$'}licenseKey) }"
  }
}
