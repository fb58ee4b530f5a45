/*
 * Drives one post's actions through the view models the app uses: editing, pinning, closing
 * comments, approving, deleting, hiding, reporting, liking, commenting, poll voting, saving an
 * attachment and restoring archived posts. Each test builds its own users, teams and posts with
 * the FeedTestSupport helpers against the server started once for the class. It logs one user in
 * and then reads the store's objects directly to see each change. The call and awaitCallback
 * helpers block until a suspend or callback API finishes and hand back what it produced, so
 * assertNull around them expects no error. waitFor polls for work the view models finish in the
 * background, such as likes, votes and view marks.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost

import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.awaitCallback
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.logIn
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.post
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.store
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.user
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.waitFor
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.HomeFeedDatasource
import com.dratebex.androidcoresdk.core.modules.poll.PollExtension
import com.dratebex.androidcoresdk.core.modules.poll.view.PollViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.settings.restoreArchivedPostsConf
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.saveUploadToFolder
import com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview.SinglePostViewModel
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.FeedState
import stubs.server.feed
import stubs.server.media

/** One post's actions, through the view models its card and screens call. */
@RunWith(RobolectricTestRunner::class)
class PostTest {
    /**
     * Loads the feed before returning, so postcardVM can find cards for every post created earlier
     * in the test; the fetch's callback must report no error.
     */
    private fun feedVM(): FeedViewModel {
        val vm = FeedViewModel(HomeFeedDatasource())
        assertNull(awaitCallback { vm.fetchFeed(true, it) })
        return vm
    }

    /** An admin edits, pins, closes comments on, approves and deletes; a member hides and reports. */
    @Test
    fun postOptionsReachTheServer() {
        // This user is only created, not logged in, so the logIn on the next line makes the other
        // user the actor for every view-model call below.
        val bob = user("bob5@example.com")
        val ann = logIn("ann5@example.com")
        // Approval is required on this team, so the post marked pending below is one its admin can
        // approve.
        val team = store.createTeam("Hawks", owner = ann).also { it.postsRequireApproval = true }
        store.join(team, bob, "player")
        // A second team, owned by the other user, where the logged-in user is only a player; its
        // post is the one the logged-in user reports and hides.
        val other = store.createTeam("Others", owner = bob).also { store.join(it, ann, "player") }
        val mine = post(ann, team, "mine")
        // The pending flag is set directly on the store's post, so onApprove has something to
        // clear.
        val pending = post(bob, team, "please approve").also { it.isPending = true }
        val bobs = post(bob, other, "rude")
        // The feed is fetched only after all three posts exist, so postcardVM returns a card for
        // each of them.
        val vm = feedVM()

        // The edit goes through the post's card view model, and the assertion reads the store's
        // own post object.
        assertNull(call { vm.postcardVM(mine.id)!!.updatePost("mine, edited") })
        assertEquals("mine, edited", mine.message)
        assertNull(awaitCallback { vm.setPostPin(mine.id, true, it) })
        assertTrue(mine.isPinned)
        assertNull(awaitCallback { vm.enableComment(mine.id, false, it) })
        assertFalse(mine.allowComments)
        assertNull(call { vm.postcardVM(pending.id)!!.onApprove() })
        assertFalse(pending.isPending)
        assertNull(awaitCallback { vm.deletePost(mine.id, null, it) })
        assertFalse(mine in store.feed.posts)

        // A report is stored as (author id, post id, reason); the test compares it with the
        // store's most recent complaint.
        assertNull(call { vm.postcardVM(bobs.id)!!.reportUser("spam") })
        assertEquals(Triple(bob.id, bobs.id, "spam"), store.feed.complaints.last())
        // Hiding works per viewer: the viewer's id joins the post's hiddenFor set, and the post
        // stays in the store.
        assertNull(awaitCallback { vm.hidePost(bobs.id, it) })
        assertTrue(ann.id in bobs.hiddenFor)
    }

    /** The heart likes and unlikes at once and on the server; the likes list names who liked. */
    @Test
    fun likesAndUnlikesAPost() {
        val cy = logIn("cy6@example.com")
        val p = post(cy, null, "like me")
        // setLike changes the card's liked flag and count at once; the store only catches up
        // later, which is why the next check polls.
        val card = feedVM().postcardVM(p.id)!!
        card.setLike()
        assertEquals(1, card.post.likes.intValue)
        waitFor { cy.id in p.likes }
        // Reading the likes list back from the server checks that it names exactly the user who
        // liked.
        assertEquals(listOf(cy.id), call { FeedService.shared.getLikeUsers(p.id) }.map { it.userId })
        // A second setLike toggles the like off, again on the card first and in the store
        // afterwards.
        card.setLike()
        assertFalse(card.post.liked.value)
        waitFor { p.likes.isEmpty() }
    }

    /** The like's error path: a like the server refuses (the post is gone) is taken back on the card. */
    @Test
    fun takesBackALikeTheServerRefuses() {
        val ivy = logIn("ivy6@example.com")
        val p = post(ivy, null, "soon gone")
        val card = feedVM().postcardVM(p.id)!!
        // The post is removed under the store's lock after the card was built, so the card still
        // shows it while the server refuses the like.
        synchronized(store) { store.feed.posts.remove(p) }
        card.setLike()
        // Right after the tap the like shows, before the refusal comes back.
        assertTrue(card.post.liked.value)
        // After the refusal the card takes the like back: liked goes false and the count returns
        // to 0.
        waitFor { !card.post.liked.value }
        assertFalse(card.post.liked.value)
        assertEquals(0, card.post.likes.intValue)
    }

    /** The post page shows the comments, adds and deletes one; a team post seen by a member counts as viewed. */
    @Test
    fun readsAddsAndDeletesComments() {
        val bob = user("bob7@example.com")
        val dee = logIn("dee7@example.com")
        val team = store.createTeam("Owls", owner = bob).also { store.join(it, dee, "player") }
        val p = post(bob, team, "talk to me")
        // A comment is put straight into the store under its lock, so the page has an existing
        // comment to load.
        synchronized(store) { p.comments.add(FeedState.Comment("c-1", p.id, bob.id, "first")) }

        val vm = SinglePostViewModel(p.id)
        assertNull(call { vm.loadPostAndComments() })
        assertEquals(listOf("first"), vm.comments.map { it.message })
        // The new comment reaches the server and lands after the existing one in the store's list.
        assertNull(call { vm.postComment("second") })
        assertEquals(listOf("first", "second"), p.comments.map { it.message })
        // The comment just posted belongs to the logged-in user, so canDeleteComment allows
        // deleting it.
        val own = vm.comments.last()
        assertTrue(vm.canDeleteComment(own))
        assertNull(call { vm.deleteComment(own) })
        assertEquals(listOf("first"), p.comments.map { it.message })

        // The viewer here is a team member, not the author; onViewAppear records the view in the
        // background, and waitFor polls until the store holds it.
        vm.onViewAppear()
        waitFor { dee.id in p.viewedBy }
        assertTrue(dee.id in p.viewedBy)
    }

    /** The comment's error path: on a post whose comments were closed, a comment is refused and the page keeps its list. */
    @Test
    fun refusesACommentWhenCommentsAreClosed() {
        val jo = logIn("jo7@example.com")
        val p = post(jo, null, "quiet please")
        val vm = SinglePostViewModel(p.id)
        assertNull(call { vm.loadPostAndComments() })
        // Comments are closed only after the page has loaded, so the page still tries to post and
        // the server refuses.
        synchronized(store) { p.allowComments = false }
        // Only the text after the error message's last ": " is compared, so anything before it
        // does not matter.
        assertEquals("Comments are disabled", call { vm.postComment("hello") }?.message?.substringAfterLast(": "))
        assertTrue(vm.comments.isEmpty())
        assertTrue(p.comments.isEmpty())
        // After the refusal, the page no longer marks a fetch as running.
        assertFalse(vm.fetchingInProgress)
    }

    /** A vote, a changed vote and a removed vote reach the poll's counts. */
    @Test
    fun votesInAPoll() {
        val eve = logIn("eve8@example.com")
        val team = store.createTeam("Bees", owner = eve)
        // The poll is set up with two choices, in order, on the store's post.
        val p = post(eve, team, "lunch?").also {
            it.poll = FeedState.Poll("lunch?", null, listOf(FeedState.Choice("a", "Pizza"), FeedState.Choice("b", "Tacos")))
        }
        // The post is fetched from the server and put in the shared cache before the poll view
        // model is built; single() requires exactly one PollExtension among its extensions.
        val post = call { FeedService.shared.fetchPost(p.id) }!!
        com.dratebex.androidcoresdk.core.service.SYCache.shared.setPost(post)
        val poll = post.extensions.filterIsInstance<PollExtension>().single()
        val vm = PollViewModel(poll)
        // The two options are taken in the order the server returned them.
        val (pizza, tacos) = poll.poll.options
        // setVote runs in the background; waitFor compares by identity with the option object,
        // after which the first choice's voters hold the user.
        vm.setVote(pizza)
        waitFor { vm.selectedOption === pizza }
        assertEquals(listOf(eve.id), p.poll!!.choices[0].voters)
        // Voting for the other option moves the vote, so the second choice gains the voter and the
        // first one empties.
        vm.setVote(tacos)
        waitFor { vm.selectedOption === tacos }
        assertEquals(listOf(eve.id), p.poll!!.choices[1].voters)
        assertTrue(p.poll!!.choices[0].voters.isEmpty())
        // removeVote clears the vote: didYouVote turns false and no choice keeps a voter.
        vm.removeVote(tacos)
        waitFor { !vm.didYouVote }
        assertTrue(p.poll!!.choices.all { it.voters.isEmpty() })
    }

    /** A post's attached file is saved into the viewer's folders. */
    @Test
    fun savesAPostsAttachmentToFolders() {
        val bob = user("bob9@example.com")
        val gil = logIn("gil9@example.com")
        val team = store.createTeam("Rams", owner = bob).also { store.join(it, gil, "player") }
        // The upload belongs to the post's author; the logged-in member is the one who saves it.
        val upload = store.createUpload(bob, "plan.pdf", "application/pdf", 10, emptyList(), 1)
        val p = post(bob, team, "the plan").also { it.uploads = listOf(upload.id) }

        val attachment = call { FeedService.shared.fetchPost(p.id) }!!.uploads.single()
        call { saveUploadToFolder(attachment) }
        // Saving creates a folder entry owned by the viewer that points at the upload; single()
        // also fails if more than one such entry exists.
        val folder = store.media.folders.single { it.ownerId == gil.id && it.uploadId != null }
        assertEquals(upload.id, folder.uploadId)
        assertEquals("plan.pdf", folder.name)
    }

    /** Account settings ask the server to restore the archived posts. */
    @Test
    fun restoresArchivedPosts() {
        val fay = logIn("fay13@example.com")
        // The settings action runs on the main dispatcher inside call; the store then holds one
        // restore job, whose first element is the user's id.
        call { withContext(Dispatchers.Main) { restoreArchivedPostsConf() } }
        assertEquals(listOf(fay.id), store.feed.restoreJobs.map { it.first })
    }

    /**
     * Starts the shared server once, under the name post-test, before any test in the class runs.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FeedTestSupport.startServer("post-test")
    }
}
