/*
 * Describes the albumMediaAdd mutation as Apollo compiled selections. It is a nullable list of
 * nullable Upload objects, with the id and uploads arguments each bound to the operation variable
 * of the same name.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.UploadFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Upload
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object AddAlbumMediaMutationSelections {
  /**
   * Applied to each element of the list. For an element whose __typename is "Upload", the
   * fragment's possible-type list matches, so UploadFragmentSelections.__root is merged in. Any
   * other typename would get only __typename.
   */
  private val __albumMediaAdd: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Upload", listOf("Upload")).apply {
        this.selections(UploadFragmentSelections.__root)
      }.build()
  )

  /**
   * Upload.type.list() without notNull makes both the list and its items nullable, so a null entry
   * or a null list is acceptable.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("albumMediaAdd", Upload.type.list()).arguments(
      arrayOf(
          CompiledArgument.Builder("id", CompiledVariable("id")).build(),
          CompiledArgument.Builder("uploads", CompiledVariable("uploads")).build()).toList()).selections(__albumMediaAdd).build())
}
