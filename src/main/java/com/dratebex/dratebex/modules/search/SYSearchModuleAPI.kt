package com.dratebex.dratebex.modules.search

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.app.api.graphql.ChatMessageSearchQuery
import com.dratebex.app.api.graphql.EventSearchQuery
import com.dratebex.app.api.graphql.UploadSearchQuery
import com.dratebex.api.graphql.PostSearchQuery
import com.dratebex.dratebex.modules.search.api.extensions.fromSearchResult
import com.dratebex.dratebex.modules.search.model.ChatMessageSearchResult
import com.dratebex.dratebex.modules.search.model.UploadSearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * API methods for the search module
 */
class SYSearchModuleAPI {
    /**
     * The class holds no fields, so the shared instance carries no state between calls.
     */
    companion object {
        // singleton usage
        val shared = SYSearchModuleAPI()
    }

    /**
     * This method will try to find the searchQueries by type and search query and return a list of SearchResultIds.
     * Every result found is stored in the cache.
     *
     * @param type Type of the query which will be matched
     * @param searchString Search string
     * @param perPage Amount of limit
     * @param page Page number, used for post searches
     * @param startId Start index of the returned entries
     */
    suspend fun searchByType(
        type: String,
        searchString: String,
        perPage: Int? = null,
        page: Int? = null,
        startId: String? = null
    ): List<String> {
        // Holds one id for each result that has an id, in the order the search returned them.
        val searchResultIds: MutableList<String> = ArrayList()
        // A type that matches no branch runs no search and yields an empty list. Only "post" uses
        // page, and every other type uses startId, so the unused one is ignored.
        when (type) {
            "chatMessage" -> for (searchResult in this.searchChatMessages(
                searchString,
                perPage,
                startId
            )) {
                // A result with a null id is skipped before the cache write, so it is neither
                // returned nor cached.
                searchResultIds.add(searchResult.id ?: continue)
                SYCache.shared.setSearchResultChatMessage(searchResult)
            }
            "upload" -> for (searchResult in this.searchUploads(
                searchString,
                perPage,
                startId
            )) {
                searchResultIds.add(searchResult.id ?: continue)
                SYCache.shared.setSearchResultUpload(searchResult)
            }
            "post" -> for (searchResult in this.searchPosts(searchString, perPage, page)) {
                searchResultIds.add(searchResult.id ?: continue)
                SYCache.shared.setSearchResultPost(searchResult)
            }
            "event" -> for (searchResult in this.searchEvents(searchString, perPage, startId)) {
                searchResultIds.add(searchResult.id ?: continue)
                SYCache.shared.setSearchResultEvent(searchResult)

                // This method does not switch dispatcher itself, so the team lookup and cache
                // writes run on the caller's context. Each event is handled in turn.
                searchResult.teamId?.let {
                    // fetch the team through the TeamService singleton and cache it if it is not cached yet
                    if (SYCache.shared.getTeam(it) == null) {
                        // A null team is not cached, so a later event with the same teamId
                        // triggers another fetch.
                        TeamService.shared.getTeam(it)?.let { team ->
                            SYCache.shared.setTeam(team)
                        }
                    }
                }
            }
        }
        // The whole search finishes before the loop, so if it throws, nothing from this call is
        // cached.
        return searchResultIds
    }

    /**
     * Search by chatMessages
     *
     * @param searchString Search by this string
     * @param perPage Limit of returned records
     * @param startId Start index of the returned entries
     * @return List of matching chatMessage results
     */
    suspend fun searchChatMessages(
        searchString: String,
        perPage: Int? = null,
        startId: String? = null
    ): List<ChatMessageSearchResult> =
        withContext(Dispatchers.IO) {
            // graphQL - ChatMessageSearchQuery
            val searchResponse = SYAPI.apolloClient.query(
                ChatMessageSearchQuery(
                    searchString,
                    Optional.presentIfNotNull(perPage),
                    Optional.presentIfNotNull(startId)
                )
            ).execute()
            // initialise empty
            val searchResults: MutableList<ChatMessageSearchResult> = ArrayList()
            // Only the first entry is used. It becomes an IllegalArgumentException, so the call
            // returns no partial results even if data also came back.
            searchResponse.errors.let { errors ->
                errors?.first()?.let { error ->
                    throw IllegalArgumentException(error.message)
                }
            }
            // grab matching chatMessages
            searchResponse.data?.chatMessageSearch?.forEach { result ->
                result?.chatMessageSearchResultFragment?.let { fragment ->
                    searchResults.add(ChatMessageSearchResult(fragment))
                }
            }
            // The result is never null. A missing payload, null entries or entries without the
            // fragment just leave it shorter or empty.
            return@withContext searchResults
        }

    /**
     * Search by events
     *
     * @param searchString Query string
     * @param perPage Limit of returned records
     * @param startId Start index of the returned entries
     * @return List of matching event results
     */
    suspend fun searchEvents(
        searchString: String,
        perPage: Int? = null,
        startId: String? = null
    ): List<Event> =
        withContext(Dispatchers.IO) {
            // graphQL - EventSearchQuery
            val searchResponse = SYAPI.apolloClient.query(
                EventSearchQuery(
                    searchString,
                    Optional.presentIfNotNull(perPage),
                    Optional.presentIfNotNull(startId)
                )
            ).execute()
            // initialise empty
            val searchResults: MutableList<Event> = ArrayList()
            // Same rule as the chat message search: the first entry aborts the call with an
            // IllegalArgumentException.
            searchResponse.errors.let { errors ->
                errors?.first()?.let { error ->
                    throw IllegalArgumentException(error.message)
                }
            }
            // grab matching events
            searchResponse.data?.eventSearch?.forEach { result ->
                result?.eventSearchResultFragment?.let { fragment ->
                    searchResults.add(Event.fromSearchResult(fragment))
                }
            }
            // The result is empty rather than null when nothing usable came back.
            return@withContext searchResults
        }

    /**
     * Search by posts
     *
     * @param searchString Query string
     * @param perPage Limit of returned records
     * @param page Page number
     * @return List of matching post results
     */
    suspend fun searchPosts(
        searchString: String,
        perPage: Int? = null,
        page: Int? = null
    ): List<Post> =
        withContext(Dispatchers.IO) {
            // graphQL - Post Search Query
            val searchResponse = SYAPI.apolloClient.query(
                PostSearchQuery(
                    searchString,
                    Optional.presentIfNotNull(perPage),
                    Optional.presentIfNotNull(page)
                )
            ).execute()
            // initialise empty
            val searchResults: MutableList<Post> = ArrayList()
            // Same rule as the other searches: the first entry aborts the call with an
            // IllegalArgumentException.
            searchResponse.errors.let { errors ->
                errors?.first()?.let { error ->
                    throw IllegalArgumentException(error.message)
                }
            }
            // grab matching posts
            searchResponse.data?.postSearch?.forEach { result ->
                result?.postFragment?.let { fragment ->
                    searchResults.add(Post(fragment))
                }
            }
            // Entries without a post fragment are dropped, so the list may be shorter than
            // perPage.
            return@withContext searchResults
        }

    /**
     * Search by uploads
     *
     * @param searchString Query string
     * @param perPage Limit of returned records
     * @param startId Start index of the returned entries
     * @return List of matching uploads results
     */
    suspend fun searchUploads(
        searchString: String,
        perPage: Int? = null,
        startId: String? = null
    ): List<UploadSearchResult> =
        withContext(Dispatchers.IO) {
            // graphQL - UploadSearchQuery
            val searchResponse = SYAPI.apolloClient.query(
                UploadSearchQuery(
                    searchString,
                    Optional.presentIfNotNull(perPage),
                    Optional.presentIfNotNull(startId)
                )
            ).execute()
            // initialise empty
            val searchResults: MutableList<UploadSearchResult> = ArrayList()
            // Same rule as the other searches: the first entry aborts the call with an
            // IllegalArgumentException.
            searchResponse.errors.let { errors ->
                errors?.first()?.let { error ->
                    throw IllegalArgumentException(error.message)
                }
            }
            // grab matching uploads
            searchResponse.data?.uploadSearch?.forEach { result ->
                result?.uploadSearchResultFragment?.let { fragment ->
                    searchResults.add(UploadSearchResult(fragment))
                }
            }
            // The result is empty rather than null when nothing usable came back.
            return@withContext searchResults
        }
}
