/*
 * Describes one GraphQL query that counts the albums of an owner, in a form the Apollo runtime can
 * run. It supplies the query text, name and id from the companion's constants. It writes the two
 * variables through a generated variables adapter and reads the reply into Data through a
 * generated response adapter.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetNumberOfAlbumsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetNumberOfAlbumsQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.GetNumberOfAlbumsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Gets the number of albums of the given owner.
 */
data class GetNumberOfAlbumsQuery(
  val ownerId: Optional<String?> = Optional.Absent,
  val ownerType: String,
) : com.apollographql.apollo3.api.Query<GetNumberOfAlbumsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * ownerId defaults to Optional.Absent, so a caller can leave it out. ownerType is a required
   * Kotlin String, which matches the non-null String! type declared for it in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    GetNumberOfAlbumsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetNumberOfAlbumsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Query.type)
        .selections(GetNumberOfAlbumsQuerySelections.__root)
        .build()
  }

  /**
   * Response data of [GetNumberOfAlbumsQuery].
   */
  data class Data(
    val numberOfAlbums: Int?
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    const val OPERATION_ID: String = "f84306ac1ae9ea73b4b2c6f688b15ff22ffee42d846050fb19b2845750e61c1d"

    /**
     * Each ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string
     * template. The getter builds the same text again on every read.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetNumberOfAlbums(${'$'}ownerId: String, ${'$'}ownerType: String!) { numberOfAlbums(ownerId: ${'$'}ownerId, ownerType: ${'$'}ownerType) }"

    const val OPERATION_NAME: String = "GetNumberOfAlbums"
  }
}
