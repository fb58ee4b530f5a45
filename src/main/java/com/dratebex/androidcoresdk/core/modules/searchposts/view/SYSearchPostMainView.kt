/*
 * Renders the post search screen. It finds the search module through the module manager and shows
 * an error box if the module's view model is missing; otherwise it lays out a search bar above a
 * lazy list. The list shows one of three things: the guide text, a result message, or one post
 * card per result ID found in the cache. All screen state lives on the view model, including the
 * search text, guide, message and result IDs. Editing, submitting or closing the search bar
 * changes that state, and the list follows it.
 */
package com.dratebex.androidcoresdk.core.modules.searchposts.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.searchposts.SYSearchPostsModule
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardAndroidOS
import com.dratebex.androidcoresdk.core.modules.singlepost.postcardoption.PostcardOptionProcessor
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import kotlinx.coroutines.launch

@Composable
fun SYSearchPostMainView(appState: MyAppStateViewModel, navController: NavController) {
	val listState = rememberLazyListState()
	// The module is looked up by its string name. The safe cast gives null if no module is
	// registered under that name or it is another type, and both cases lead to the MessageBox
	// branch.
	val module = SYModuleManager.shared.findModule("SYSearchPostsModule")
	val model = (module as? SYSearchPostsModule)?.searchPostsVM
	if (model == null) {
		MessageBox("SYSearchPostsViewModel not found")
	} else {
		SYSearchPostMainViewBody(listState, model, navController)
	}
}

@Composable
private fun SYSearchPostMainViewBody(listState: LazyListState, model: SYSearchPostsViewModel, navController: NavController) {
	Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
		// Search field
		Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
			// text field that triggers the search on submit
			SYSearchBar(
				searchText = model.searchString,
				placeholderText = "Search",
				onChangeText = { newValue -> model.searchString = newValue },
				onSearch = { model.viewModelScope.launch { model.searchPosts(true) } },
				onClose = { model.searchString = ""
							model.feedDataSource.clear()
							model.searchGuide = "Search for posts from your feed. Enter a team name, a team member, text, etc."},
				focus = true,
				focusOnTap = true
			)
		}
		// List of search result
		LazyColumn(modifier = Modifier.fillMaxSize(), state = listState, horizontalAlignment = Alignment.End) {
			// The branch order sets the priority: guide text first, then the result message, then
			// results. While searchGuide is non-empty, no results render even if feedDataSource
			// holds IDs. Closing the search bar refills searchGuide, which returns the list to
			// this branch.
			if (model.searchGuide.isNotEmpty()) {
				item {
					Column(modifier = Modifier.fillParentMaxWidth(),
						verticalArrangement = Arrangement.SpaceBetween,
						horizontalAlignment = Alignment.CenterHorizontally) {
						Text(text=model.searchGuide, modifier = Modifier.padding(start = 30.dp, top = 60.dp, end = 30.dp, bottom = 20.dp),
							textAlign = TextAlign.Center,
							style = SYTextStyle.syTextStyleLabel(getCustomColorScheme(MaterialTheme).text.primary))
					}
				}
			} else if (model.searchResultMessage.isNotEmpty()) {
				item{
					Text(text = model.searchResultMessage, modifier = Modifier.padding(30.dp), color = getCustomColorScheme(MaterialTheme).text.secondary, style = SYTextStyle.syTextStyleInfoMessage())
				}
			} else {
				// Each ID is resolved through SYCache and IDs with no cached post are skipped. For
				// example, five IDs with two uncached give three rows.
				model.feedDataSource.forEach { postID ->
					val post = SYCache.shared.getPost(postID)
					if (post != null) {
						item { SYSearchPostMainViewPostCardView(model, navController, post) }
					}
				}
			}
		}
	}
}

@Composable
private fun SYSearchPostMainViewPostCardView(model: SYSearchPostsViewModel, navController: NavController, post: Post) {
	// Load more posts if needed
	if (model.isTheLastItem(post)) {
		// This runs during composition, so it can fire again each time this card recomposes while
		// isTheLastItem still returns true.
		model.lazyLoading()
	}

	val postCardViewModel = model.getPostCardViewModel(post)
	PostCardAndroidOS(
		feedVM = model.feedVM,
		postCardVM = postCardViewModel,
		onPostCardClicked = { event, post, foo -> model.postCardEventHandler.handleEvent(navController, event, post, foo) },
		onActionsClicked = {
			model.feedVM?.let {
				// The options processor runs only when feedVM is non-null; otherwise tapping
				// actions does nothing.
				PostcardOptionProcessor(postCardViewModel, it).run()
			}
		},
		onUndo = { edited ->
			postCardViewModel.post.pending = false
			if (!edited) {
				// On undo the pending flag is always cleared. The post is deleted only when it was
				// not edited and has an id; a post without an id stays.
				postCardViewModel.post.id?.let {
					model.deletePost(it)
				}
			}
		}
	)
}
