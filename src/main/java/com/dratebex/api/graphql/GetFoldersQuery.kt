/*
 * Describes the GetFolders GraphQL operation for an Apollo client, with one optional variable,
 * parentFolderId. serializeVariables writes that variable through the variables adapter. adapter()
 * parses the reply into Data, a nullable list of Folder wrappers that each hold a typename and the
 * FolderFragment fields. rootField() exposes the compiled selections a cache reads against, and
 * the id, name and document come from companion constants shared by every instance.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetFoldersQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetFoldersQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.FolderFragment
import com.dratebex.api.graphql.selections.GetFoldersQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * parentFolderId defaults to Optional.Absent, which omits the variable entirely;
 * Optional.Present(null) sends an explicit null, which the server may treat differently.
 */
data class GetFoldersQuery(
  val parentFolderId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetFoldersQuery.Data> {
  /**
   * Hash that identifies this operation.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The GraphQL document of this query.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetFoldersQuery_ResponseAdapter.Data.obj()

  /**
   * Root field of the query with its compiled selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Query.type).apply {
    selections(GetFoldersQuerySelections.__root)
  }.build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetFoldersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val folders: List<Folder?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Fragment fields are reached through this wrapper, for example
   * folder.folderFragment.folderName.
   */
  data class Folder(
    val __typename: String,
    val folderFragment: FolderFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "8ecfcc09dc1f660634c24440efa8e5d23b626aa97a7a51e91d79404f767ff75a"

    const val OPERATION_NAME: String = "GetFolders"

    /**
     * Computed on each access. It spreads only FolderFragment, which has no nested fragments, so
     * the document defines just that one fragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetFolders(${'$'}parentFolderId: String) { folders(parentFolderId: ${'$'}parentFolderId) { __typename ...FolderFragment } }  fragment FolderFragment on Folder { id parentId folderName type icon createdAt modifiedAt isMyDocumentsFolder isIncomingFolder childCount childFolderCount sortBy contentType uploadId }"
  }
}
