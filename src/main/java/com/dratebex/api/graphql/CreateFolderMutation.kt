/*
 * Wraps the CreateFolder GraphQL mutation for an Apollo client. The five optional variables are
 * written by serializeVariables() through the generated variables adapter, and adapter() reads the
 * reply into Data. The server returns one nullable string, folderCreate, so Data is the whole
 * result. The companion object supplies the id, document text and name that id(), document() and
 * name() return.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.CreateFolderMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.CreateFolderMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.CreateFolderMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Each parameter is Optional, so an unset value (Absent) stays distinct from one set to null
 * (Optional.Present(null)). Because this is a data class, two instances holding the same five
 * values are equal.
 */
data class CreateFolderMutation(
  val parentFolderId: Optional<String?> = Optional.Absent,
  val folderName: Optional<String?> = Optional.Absent,
  val ownerId: Optional<String?> = Optional.Absent,
  val uploadId: Optional<String?> = Optional.Absent,
  val sortBy: Optional<Int?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<CreateFolderMutation.Data> {
  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  /**
   * Variables go out through the generated adapter, which receives this instance and the custom
   * scalar adapters given by the caller.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateFolderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateFolderMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(CreateFolderMutationSelections.__root)
    return builder.build()
  }

  data class Data(
    val folderCreate: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data {
    override fun equals(other: Any?): Boolean {
      return (this === other || other is Data && (folderCreate == other.folderCreate))
    }

    override fun hashCode(): Int {
      // A null folderCreate hashes to 0, so two Data with null results share a hash, as equals
      // requires.
      return if (folderCreate == null) 0 else folderCreate.hashCode()
    }

    override fun toString(): String {
      return "Data(folderCreate=$folderCreate)"
    }
  }

  companion object {
    const val OPERATION_ID: String = "ded27d2036d6e8830ae5c30dde84727f00de726506e6158a246fc8cd07892641"

    /**
     * Every variable is declared nullable in this document, so every constructor parameter
     * defaults to Optional.a_2 and CreateFolderMutation() with no arguments is a valid instance. sortBy
     * maps to GraphQL Int, a signed 32-bit value, so it fits Kotlin Int exactly.
     */
    val OPERATION_DOCUMENT: String
      get() = """
      mutation CreateFolder(${'$'}parentFolderId: String, ${'$'}folderName: String, ${'$'}ownerId: String, ${'$'}uploadId: String, ${'$'}sortBy: Int) { folderCreate(parentFolderId: ${'$'}parentFolderId, folderName: ${'$'}folderName, ownerId: ${'$'}ownerId, uploadId: ${'$'}uploadId, sortBy: ${'$'}sortBy) }
      """.trimIndent()

    const val OPERATION_NAME: String = "CreateFolder"
  }
}
