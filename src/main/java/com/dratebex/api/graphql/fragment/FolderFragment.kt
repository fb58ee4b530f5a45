/*
 * Holds one folder's fields as returned by the GraphQL API; every property is nullable, so a field
 * missing from a response stays null.
 */
package com.dratebex.api.graphql.fragment

public data class FolderFragment(
  public val id: String?,
  public val parentId: String?,
  public val folderName: String?,
  public val type: String?,
  public val icon: String?,
  public val createdAt: String?,
  public val modifiedAt: String?,
  public val isMyDocumentsFolder: Boolean?,
  public val isIncomingFolder: Boolean?,
  public val childCount: Int?,
  public val childFolderCount: Int?,
  public val sortBy: Int?,
  public val contentType: String?,
  public val uploadId: String?,
)
