package com.dratebex.androidcoresdk.core.service

import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.Comment
import com.dratebex.api.graphql.CreateCommentMutation
import com.dratebex.api.graphql.DeleteCommentMutation
import com.dratebex.api.graphql.GetPostCommentsQuery

class CommentService {
    companion object {
        /**
         * The class holds no state, so one shared instance serves all callers.
         */
        val shared = CommentService()
    }

    /**
     * @param postId ID of the post wants to get comments
     * @param perPage Number of comments per page
     * @param page Number of current page
     * @return List of comments of the post
     * @throws IllegalArgumentException if the response contains an error
     */
    suspend fun fetchComments(postId: String, perPage: Int, page: Int): ArrayList<Comment> {
        val postCommentQuery = GetPostCommentsQuery(
            postId = postId,
            perPage = perPage,
            page = page
        )
        val responsePostComments = SYAPI.apolloClient.query(postCommentQuery).execute()
        // Only the first error's message is thrown, and any data returned alongside errors is
        // discarded.
        responsePostComments.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        val responsePostCommentsData = responsePostComments.data
        val postCommentsList: ArrayList<Comment> = arrayListOf()
        // Null entries and entries without a fragment are skipped, so the list can be shorter than
        // perPage and is empty when there is no data.
        responsePostCommentsData?.postComments?.forEach {comment ->
            comment?.commentFragment?.let { fragment ->
                postCommentsList.add(Comment(fragment))
            }
        }
        return postCommentsList
    }

    /**
     * @param postId ID of the post to comment on
     * @param message Comment body
     * @return The created comment, or null if the response contains none
     * @throws IllegalArgumentException if the response contains an error
     */
    suspend fun postComment(postId: String, message: String): Comment? {
        val createCommentMutate = CreateCommentMutation(postId = postId, message = message)
        val responsePostComments = SYAPI.apolloClient.mutate(createCommentMutate).execute()
        responsePostComments.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        val responsePostCommentsData = responsePostComments.data
        return responsePostCommentsData?.commentCreate?.commentFragment?.let { Comment(it) }
    }

    /**
     * @param comment The comment wants to delete
     * @return Error if something goes wrong, otherwise null
     */
    suspend fun deleteComment(comment: Comment): Error? {
        // A comment without an ID sends no request and yields the error below.
        comment.id?.let {
            val deleteCommentMutate = DeleteCommentMutation(id = it)
            val responseDeleteComment = SYAPI.apolloClient.mutate(deleteCommentMutate).execute()
            // Unlike fetch and post, failures here are returned rather than thrown, carrying the
            // first error's message.
            responseDeleteComment.errors?.first()?.let { apolloError ->
                return Error(apolloError.message)
            }
            return null
        }
        return Error("Missing comment ID")
    }
}
