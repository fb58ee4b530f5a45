package com.dratebex.api.graphql.selections

import util.AdapterUtils
import compiled.Argument
import compiled.Field2
import compiled.Selection
import compiled.Variable
import com.dratebex.api.graphql.type.GraphQLInt

object GetNumberOfMediaQuerySelections {
  /**
   * Each argument reads the query variable of the same name, so renaming only one side breaks the
   * binding.
   */
  val __root: List<Selection> = AdapterUtils.fieldWithArgs(arrayOf(
      Argument.ArgumentBuilder("contentType", Variable("contentType")).build(),
      Argument.ArgumentBuilder("ownerId", Variable("ownerId")).build(),
      Argument.ArgumentBuilder("ownerType", Variable("ownerType")).build()),
      Field2.FieldBuilder("numberOfMedia", GraphQLInt.type))
}
