/*
 * Wraps the GraphQL operations for feed posts: creating, fetching, editing, deleting, liking,
 * pinning, poll voting and scheduled posts. Every method builds one query or mutation, runs it on
 * the shared SYAPI.apolloClient and turns only the first GraphQL error into its failure result.
 * Most mutation methods return an Error, or null on success. The fetch methods, and updatePost,
 * log and rethrow transport exceptions and throw IllegalArgumentException for GraphQL errors.
 * createPost, deletePost and removePostFromFeed then call every module in
 * SYModuleManager.shared.modules that implements FeedServiceEventHandler, so those modules learn
 * of changes without polling.
 */
package com.dratebex.androidcoresdk.core.service.feed

import com.apollographql.apollo3.api.Optional
import android.util.Log
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.PollOption
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostEx
import com.dratebex.api.graphql.CreatePostMutation
import com.dratebex.api.graphql.DeletePostMutation
import com.dratebex.api.graphql.GetLikesInPostsQuery
import com.dratebex.api.graphql.GetLikeUsersQuery
import com.dratebex.api.graphql.GetPollVotesQuery
import com.dratebex.api.graphql.GetPostQuery
import com.dratebex.api.graphql.GetPostsQuery
import com.dratebex.api.graphql.GetScheduledPostsQuery
import com.dratebex.api.graphql.PostApproveMutation
import com.dratebex.api.graphql.RemovePostMutation
import com.dratebex.api.graphql.RestoreJobCreateMutation
import com.dratebex.api.graphql.SetLikeDeleteMutation
import com.dratebex.api.graphql.SetLikeMutation
import com.dratebex.api.graphql.SetPollVoteMutation
import com.dratebex.api.graphql.SetPostCommentsEnableMutation
import com.dratebex.api.graphql.SetPostPinMutation
import com.dratebex.api.graphql.SetPostViewedMutation
import com.dratebex.api.graphql.UpdatePostMutation
import com.dratebex.api.graphql.UpdateScheduledPostMutation
import com.dratebex.api.graphql.type.PollInput
import com.dratebex.api.graphql.type.PublicPostOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedService {
    companion object {
        /**
         * Because this is a var, any code may swap the instance. FeedService keeps no state of its
         * own, so a fresh instance behaves exactly like the one it replaces.
         */
        var shared: FeedService = FeedService()
    }

    /**
     * Returns null on success. Otherwise it returns an Error carrying the exception's message or
     * the first GraphQL error's message. A null teamId is sent as an absent field, while postId is
     * non-null and so is always present.
     */
    suspend fun approvePost(postId: String, teamId: String? = null): Error? {
        val response = try {
            SYAPI.apolloClient.mutate(
                PostApproveMutation(
                    postId = Optional.presentIfNotNull(postId),
                    teamId = Optional.presentIfNotNull(teamId)
                )
            ).execute()
        } catch (e: Exception) {
            print("Error: ${e.localizedMessage}")
            return Error(e.localizedMessage)
        }

        response.errors?.first()?.let {
            val errorMessage = it.message
            print("Error: $errorMessage")
            return Error(errorMessage)
        }

        return null
    }

    /**
     * Returns the ids of the created posts, or null on any failure, without passing on the cause.
     * Because message, uploadFromShared and allowComments are non-null, they are always sent as
     * present. The defaults false and true therefore reach the server explicitly rather than being
     * left out.
     */
    suspend fun createPost(
        message: String,
        uploadIDs: List<String>? = null,
        postTypes: List<String>,
        targetIds: List<String>,
        folderId: String? = null,
        uploadFromShared: Boolean = false,
        allowComments: Boolean = true,
        publicPostOptions: List<PublicPostOptions?>? = null,
        pollInput: PollInput? = null,
        color: String? = null,
        scheduledTime: String? = null
    ): List<String>? {
        val response = try {
            SYAPI.apolloClient.mutate(
                CreatePostMutation(
                    message = Optional.presentIfNotNull(message),
                    uploads = Optional.presentIfNotNull(uploadIDs),
                    postTypes = postTypes,
                    targetIds = targetIds,
                    folderId = Optional.presentIfNotNull(folderId),
                    uploadFromShared = Optional.presentIfNotNull(uploadFromShared),
                    allowComments = Optional.presentIfNotNull(allowComments),
                    publicPostOptions = Optional.presentIfNotNull(publicPostOptions),
                    poll = Optional.presentIfNotNull(pollInput),
                    color = Optional.presentIfNotNull(color),
                    scheduledTime = Optional.presentIfNotNull(scheduledTime)
                )
            ).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            return null
        }

        response.errors?.first()?.let {
            val errorMessage = it.message
            print("Error: $errorMessage")
            return null
        }

        // Null ids are dropped. If data or postCreate is null, an empty list is still returned,
        // and the handlers are still notified with that empty list.
        val postIds: ArrayList<String> = ArrayList()
        response.data?.postCreate?.forEach { id ->
            id?.let {
                postIds.add(id)
            }
        }

        // Handlers run in the caller's coroutine before createPost returns, and an exception from
        // a handler leaves createPost. The flag is true whenever scheduledTime was given. For
        // example, a call with scheduledTime set produces didCreatePost(ids, true), while an
        // immediate post produces didCreatePost(ids, false).
        for(module in SYModuleManager.shared.modules)  {
            if (module is FeedServiceEventHandler) {
                module.didCreatePost(postIds,scheduledTime!=null)
            }
        }

        return postIds
    }


    /**
     * A null postId is sent as an absent postId field.
     */
    suspend fun deletePost(postId: String?, scheduleId: String? = null): Error? {
        // Handlers hear about the deletion only after the server reports no error.
        val response = try {
            SYAPI.apolloClient.mutate(
                DeletePostMutation(
                    postId = Optional.presentIfNotNull(postId),
                    scheduleId = Optional.presentIfNotNull(scheduleId)
                )
            ).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            return Error(e.localizedMessage)
        }

        response.errors?.first()?.let {
            val errorMessage = it.message
            print("Error: $errorMessage")
            return Error(errorMessage)
        }

        // When only scheduleId is given, so postId is null, the deletion is sent but no handler is
        // told.
        postId?.let {
            for(module in SYModuleManager.shared.modules)  {
                if (module is FeedServiceEventHandler) {
                    module.didPostDelete(it)
                }
            }
        }

        return null
    }


    /**
     * Runs on Dispatchers.IO. Transport exceptions are logged and rethrown, and the first GraphQL
     * error becomes an IllegalArgumentException. A missing data, post or postFragment yields null
     * rather than an exception.
     */
    suspend fun fetchPost(postId: String, complaintId: String? = null): Post? = withContext(Dispatchers.IO)  {
        val response = try {
            SYAPI.apolloClient
                .query(
                    GetPostQuery(
                        id = postId,
                        complaintId = Optional.presentIfNotNull(complaintId)
                    )
                ).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            throw e
        }

        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }

        // The let block's last expression is the value of withContext. If postFragment is null,
        // let is skipped and the whole call evaluates to null.
        response.data?.post?.postFragment?.let {
            val post = Post(it)
            post
        }
    }


    /**
     * Runs on Dispatchers.IO with the same error rules as fetchPost. On a normal return the list
     * is never null despite the nullable type. includeTeams and includeFriends are always sent as
     * present, so the defaults of true are explicit.
     */
    suspend fun fetchPosts(userId: String? = null,
                           teamId: String? = null,
                           perPage: Int,
                           page: Int,
                           direction: String? = null,
                           startPostId: String? = null,
                           includeTeams: Boolean = true,
                           includeFriends: Boolean = true,
                           multiPostId: String? = null): ArrayList<Post>?  = withContext(Dispatchers.IO)  {
        val response = try {
            SYAPI.apolloClient
                .query(GetPostsQuery(
                    userId = Optional.presentIfNotNull(userId),
                    teamId = Optional.presentIfNotNull(teamId),
                    perPage = perPage,
                    page = page,
                    direction = Optional.presentIfNotNull(direction),
                    startPostId = Optional.presentIfNotNull(startPostId),
                    includeTeams = Optional.presentIfNotNull(includeTeams),
                    includeFriends = Optional.presentIfNotNull(includeFriends),
                    multiPostId = Optional.presentIfNotNull(multiPostId)
                )).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            throw e
        }

        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }

        // Null entries and entries without a postFragment are skipped. The result can therefore
        // hold fewer than perPage posts and still not mark the last page.
        val posts = ArrayList<Post>()
        response.data?.posts?.forEach { post ->
            post?.postFragment?.let {
                posts.add(Post(it))
            }
        }

        return@withContext posts
    }


    /**
     * There is no try/catch here, so transport exceptions reach the caller without being logged.
     * The !! means a null entry in scheduledPosts throws NullPointerException instead of being
     * skipped.
     */
    suspend fun fetchScheduledPosts(): List<ScheduledPostEx> = withContext(Dispatchers.IO) {

            val response = SYAPI.apolloClient
                .query(GetScheduledPostsQuery())
            .execute()

            response.errors?.first()?.let {
                throw IllegalArgumentException(it.message)
            }

            val posts = ArrayList<ScheduledPostEx>()
            response.data?.scheduledPosts?.forEach { post ->
                posts.add(ScheduledPostEx(post!!))
            }
            return@withContext posts
    }


    /**
     * Unlike the other fetches, this does not switch to Dispatchers.IO; it runs on the caller's
     * dispatcher. choiceId is always sent as absent.
     */
    suspend fun fetchVoteResult(postId: String): ArrayList<PollOption> {
        val response = try {
            SYAPI.apolloClient
                .query(GetPollVotesQuery(
                    postId = postId,
                    choiceId = Optional.absent()))
            .execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            throw e
        }

        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }

        // Votes without a pollChoiceFragment are skipped. An empty or missing pollVotes list gives
        // an empty list, not an error.
        val pollOptions = ArrayList<PollOption>()
        response.data?.pollVotes?.forEach { vote ->
            vote?.pollChoiceFragment?.let { pollChoice ->
                pollOptions.add(PollOption(pollChoice))
            }
        }

        return pollOptions
    }


    /**
     * Runs on the caller's dispatcher and has no try/catch, so transport exceptions pass through
     * unlogged. The first GraphQL error becomes an IllegalArgumentException.
     */
    suspend fun getLikeUsers(
        postId: String
    ): List<User> {

            val response = SYAPI.apolloClient
                .query(GetLikeUsersQuery(
                    postId = postId
                )).execute()

            response.errors?.first()?.let { error ->
                throw IllegalArgumentException(error.message)
            }

            // Null entries are dropped, and missing data or likeUsers gives an empty list.
            return response.data?.likeUsers?.mapNotNull { likeUser ->
                likeUser?.let { user ->
                    User(user.userFragment)
                }
            } ?: emptyList()

    }


    /**
     * Runs on Dispatchers.IO. A null postIds list is sent as an absent field. The result holds the
     * postId of each non-null likesInPosts entry that has one, and it is never null on a normal
     * return.
     */
    suspend fun getLikesInPosts(postIds: List<String>?): List<String>? = withContext(Dispatchers.IO) {
        val response = try {
            SYAPI.apolloClient
                .query(
                    GetLikesInPostsQuery(
                        postIds = Optional.presentIfNotNull(postIds)
                    )
                ).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            throw e
        }

        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }

        val likedPostIds = ArrayList<String>()
        response.data?.likesInPosts?.forEach { post ->
            post?.postId?.let {
                likedPostIds.add(it)
            }
        }

        likedPostIds
    }


    /**
     * Failure is reported the same way as in approvePost. reasonCode is sent only when non-null.
     */
    suspend fun removePostFromFeed(postId: String, reasonCode: String? = null): Error? {
        val response = try {
            SYAPI.apolloClient
                .mutate(
                    RemovePostMutation(
                        postId = postId,
                        reasonCode = Optional.presentIfNotNull(reasonCode)
                    )
                ).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            return Error(e.localizedMessage)
        }

        response.errors?.first()?.let { error ->
            val errorMessage = error.message
            print("Error: $errorMessage")
            return Error(errorMessage)

        }

        // Handlers get the same didPostDelete call as deletePost sends, so they cannot tell a
        // removal from the feed apart from a deletion.
        for(module in SYModuleManager.shared.modules)  {
            if (module is FeedServiceEventHandler) {
                module.didPostDelete(postId)
            }
        }

        return null
    }


    /**
     * Uses the same mutation as setVote, but leaves the choiceId field absent.
     */
    suspend fun removeVote(
        postId: String
    ): Error? {
        // Uses e.message rather than localizedMessage for the returned Error.
        val response = try {
            SYAPI.apolloClient
                .mutate(SetPollVoteMutation(
                    postId = postId,
                    choiceId = Optional.absent()
                )).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            return Error(e.message)
        }

        // The GraphQL error is returned without being logged.
        response.errors?.first()?.let { error ->
            return Error(error.message)
        }

        return null
    }


    /**
     * The job type is always the fixed value "Timeline"; no post id is sent.
     */
    suspend fun restoreArchivedPost(): Error? {
        val response = try {
            SYAPI.apolloClient
                .mutate(
                    RestoreJobCreateMutation(
                        jobType = Optional.presentIfNotNull("Timeline")
                    )
                ).execute()
        } catch (e: Exception) {
            // A transport failure is returned as an Error without being logged.
            return Error(e.localizedMessage)
        }

        response.errors?.first()?.let { error ->
            return Error(error.message)
        }

        return null
    }


    /**
     * Returns null on success, or an Error from the exception or the first GraphQL error. This is
     * paired with setLikeDelete, which undoes the like through a separate mutation.
     */
    suspend fun setLike(postId: String): Error? {
        val response = try {
            SYAPI.apolloClient
                .mutate(
                    SetLikeMutation(
                        postId = postId
                    )
                ).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            return Error(e.message)
        }

        response.errors?.first()?.let { error ->
            return Error(error.message)
        }

        return null
    }


    /**
     * Mirrors setLike, with the same null-on-success and Error-on-failure contract.
     */
    suspend fun setLikeDelete(postId: String): Error? {
        val response = try {
            SYAPI.apolloClient
                .mutate(
                    SetLikeDeleteMutation(
                        postId = postId
                    )
                ).execute()
        } catch (e : Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            return Error(e.message)
        }

        response.errors?.first()?.let { error ->
            return Error(error.message)
        }

        return null
    }


    /**
     * Both arguments are non-null and so are always sent as present. Passing enabled = false
     * explicitly turns comments off; it is not read as "leave unchanged".
     */
    suspend fun setPostCommentEnable(
        postId: String,
        enabled: Boolean
    ): Error? {
        val response = try {
            SYAPI.apolloClient
                .mutate(SetPostCommentsEnableMutation(
                    postId = Optional.presentIfNotNull(postId),
                    enabled = Optional.presentIfNotNull(enabled)
                )).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            return Error(e.localizedMessage)
        }

        response.errors?.first()?.let { error ->
            val errorMessage = error.message
            print("Error: $errorMessage")
            return Error(errorMessage)
        }

        return null
    }


    /**
     * pinned is always sent as present, so false explicitly unpins the post.
     */
    suspend fun setPostPin(
        postId: String,
        pinned: Boolean
    ): Error? {
        val response = try {
            SYAPI.apolloClient
                .mutate(SetPostPinMutation(
                    postId = postId,
                    isPinned = Optional.presentIfNotNull(pinned)
                )).execute()
        } catch (e: Exception) {
            print("Error: ${e.localizedMessage}")
            return Error(e.localizedMessage)
        }

        response.errors?.first()?.let { error ->
            val errorMessage = error.message
            print("Error: $errorMessage")
            return Error(errorMessage)
        }

        return null
    }


    /**
     * Neither a transport failure nor a GraphQL error is logged here; both come back only as the
     * returned Error.
     */
    suspend fun setViewedPost(postId: String): Error? {
        val response = try {
            SYAPI.apolloClient
                .mutate(
                    SetPostViewedMutation(
                        postId = postId
                    )
                ).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }

        response.errors?.first()?.let { error ->
            return Error(error.message)
        }

        return null
    }


    suspend fun setVote(
        postId: String,
        option: PollOption
    ): Error? {
        // A PollOption with no id ends the call before any request is made. For example, option.id
        // == null returns Error("PollOption id is missing") at once. With an id present, this
        // sends the same mutation that removeVote sends with the choice absent.
        val choiceId = option.id ?: return Error("PollOption id is missing")

        val response = try {
            SYAPI.apolloClient
                .mutate(
                    SetPollVoteMutation(
                        postId = postId,
                        choiceId = Optional.presentIfNotNull(choiceId)
                    )
                ).execute()
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            return Error(e.message)
        }

        response.errors?.first()?.let { error ->
            return Error(error.message)
        }

        return null
    }


    /**
     * A successful update costs two requests: the mutation, then fetchPost for a fresh Post. The
     * mutation's own fragment serves only to check that the update succeeded. GraphQL errors and
     * fetchPost failures are logged here and rethrown, so a fetchPost transport error is logged
     * twice. fetchPost is called without a complaintId.
     */
    suspend fun updatePost(message: String, postId: String, color: String? = null): Post? {
        try {
            val response = SYAPI.apolloClient
                .mutate(
                    UpdatePostMutation(
                        message = message,
                        postId = postId,
                        color = Optional.presentIfNotNull(color)
                    )
                ).execute()

            response.errors?.first()?.let {
                throw IllegalArgumentException(it.message)
            }

            // Because let is inline, this return leaves updatePost itself. A missing postUpdate or
            // postFragment falls through to return null.
            response.data?.postUpdate?.postFragment?.let {
                return  fetchPost(postId)
            }

            return null
        } catch (e: Exception) {
            Log.e("FeedService", e.localizedMessage ?: "Unknown error")
            throw e
        }
    }


    /**
     * Unlike createPost, uploadFromShared and allowComments default to null, so omitting them
     * sends absent fields. The returned Error follows the same rules as approvePost. No
     * FeedServiceEventHandler is notified, whatever the outcome.
     */
    suspend fun updateScheduledPost(scheduleId: String, message: String?,
                                    uploads: List<String?>? = null,
                                    postTypes: List<String>,
                                    targetIds: List<String>,
                                    folderId: String?,
                                    uploadFromShared: Boolean? = null,
                                    allowComments: Boolean? = null,
                                    poll: PollInput? = null,
                                    color: String? = null,
                                    scheduledTime: String? = null): Error? {
        val response = try {
            SYAPI.apolloClient
                .mutate(
                    UpdateScheduledPostMutation(
                    scheduleId = scheduleId,
                    message = Optional.presentIfNotNull(message),
                    uploads = Optional.presentIfNotNull(uploads),
                    postTypes = postTypes,
                    targetIds = targetIds,
                    folderId = Optional.presentIfNotNull(folderId),
                    uploadFromShared = Optional.presentIfNotNull(uploadFromShared),
                    allowComments = Optional.presentIfNotNull(allowComments),
                    poll = Optional.presentIfNotNull(poll),
                    color = Optional.presentIfNotNull(color),
                    scheduledTime = Optional.presentIfNotNull(scheduledTime))
                ).execute()
        } catch (e: Exception) {
            print("Error: ${e.localizedMessage}")
            return Error(e.localizedMessage)
        }

        response.errors?.first()?.let { error ->
            val errorMessage = error.message
            print("Error: $errorMessage")
            return Error(errorMessage)
        }

        return null
    }
}
