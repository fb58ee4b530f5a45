/*
 * Runs folder GraphQL operations through the shared Apollo client. Each method builds a query or
 * mutation and executes it. Most nullable arguments go through Optional.presentIfNotNull, so null
 * values are sent as absent. When the response lists errors, the method throws
 * IllegalArgumentException with the first error's message. Otherwise it returns the relevant data
 * field, or null when the response carries no data.
 */
package com.dratebex.androidcoresdk.core.service.folder

import com.apollographql.apollo3.api.Optional

import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.api.graphql.CreateFolderMutation
import com.dratebex.api.graphql.DeleteFolderItemMutation
import com.dratebex.api.graphql.GetFoldersQuery
import com.dratebex.api.graphql.UpdateFolderMutation

class FolderService {

	companion object {
		/**
		 * The class holds no state, so one shared instance serves all callers.
		 */
		val shared = FolderService()
	}

	suspend fun getFolders(parentFolderId: String?): List<Folder>? {

		val apolloClient = SYAPI.apolloClient
		val lParentFolderId = Optional.presentIfNotNull(parentFolderId)
		val call = apolloClient.query(GetFoldersQuery(lParentFolderId))
		val response = call.execute()

		// Only the first error's message is kept; any later errors are dropped.
		val error = response.errors?.first()
		if (error != null) {
			throw IllegalArgumentException(error.message)
		}

		val data = response.data
		data?.let {
			val folders = it.folders
			// Null entries and entries without folderFragment are skipped, so the result can be
			// shorter than the server list; an empty server list gives an empty list, not null.
			folders?.let { it ->
				val ret:MutableList<Folder> = mutableListOf()
				it.forEach { item ->
					item?.folderFragment?.let {
						ret.add(Folder(it))
					}

				}
				return ret
			}
		}

		// Reached when data or its folders field is null.
		return null
	}

	/**
	 * Returns the folderCreate field; uploadId defaults to null and is then omitted from the
	 * mutation.
	 */
	suspend fun createFolder(parentFolderId: String?, folderName: String?, uploadId:String?=null): String? {

		val apolloClient = SYAPI.apolloClient

		val call = apolloClient.mutation(
			CreateFolderMutation(
				parentFolderId = Optional.presentIfNotNull(parentFolderId),
				folderName = Optional.presentIfNotNull(folderName),
				uploadId = Optional.presentIfNotNull(uploadId)
			)
		)

		val response = call.execute()

		val error = response.errors?.first()
		if (error != null) {
			throw IllegalArgumentException(error.message)
		}

		val data = response.data
		return data?.folderCreate

	}

	/**
	 * Although the parameter is nullable, a null folderId throws NullPointerException before any
	 * request is sent.
	 */
	suspend fun deleteFolder(folderId: String?): String? {

		val apolloClient = SYAPI.apolloClient
		// Unlike the other mutations, folderId is passed without Optional.a.
		val call = apolloClient.mutation(DeleteFolderItemMutation(folderId!!))
		val response = call.execute()
		val error = response.errors?.first()

		if (error != null) {
			throw IllegalArgumentException(error.message)
		}
		val data = response.data
		return data?.folderDelete
	}

	suspend fun updateFolder(folderId: String?, name:String?, parentId:String?, sortBy:Int?): String?
	{
		val apolloClient = SYAPI.apolloClient
		// folderId has the same non-null requirement as in deleteFolder; the remaining values are
		// passed positionally as sortBy, parentId, name, not in this method's parameter order.
		val call = apolloClient.mutation(UpdateFolderMutation(folderId!!, Optional.presentIfNotNull(sortBy), Optional.presentIfNotNull(parentId), Optional.presentIfNotNull(name)))
		val response = call.execute()
		val error = response.errors?.first()

		if (error != null) {
			throw IllegalArgumentException(error.message)
		}
		val data = response.data
		return data?.folderUpdate
	}
}
