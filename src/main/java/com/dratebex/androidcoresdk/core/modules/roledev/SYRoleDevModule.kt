/*
 * Developer screens for roles built with Compose: RoleServiceDeveloperView shows the session's
 * roles as buttons that navigate to a route per role, and RoleView lists one role's permission
 * ids. Both get the NavHostController from the caller and keep no state of their own.
 */
package com.dratebex.androidcoresdk.core.modules.roledev

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.role.SYRole

@Composable
fun RoleServiceDeveloperView(navController: NavHostController) {
	val roles = Session.shared.roles.value
	Column(modifier = Modifier) {
		Text("Role service developer view")
		// Shows "Unknown" when the session has no current user.
		Text("User: ${Session.shared.currentUser?.fullName ?: "Unknown"}")
		LazyColumn(
			modifier = Modifier
				.fillMaxSize(1f)
				.clip(RoundedCornerShape(10.dp))
				.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp))
			,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			items(roles) {
				// The route is built from the role name, so a role named "admin" navigates to
				// "developer/role/admin".
				Button(onClick = { navController.navigate("developer/role/${it.name}") }) {
					Text(it.name)
				}
			}
		}
	}
}

@Composable
fun RoleView(role: SYRole, navController: NavHostController) {
	role.name
	LazyColumn(
		modifier = Modifier
			.fillMaxSize(1f)
			.clip(RoundedCornerShape(10.dp))
			.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp))
		,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// With no permissions the list holds only this message, and the return ends the LazyColumn
		// builder before any permission rows are added.
		if(role.permissions.isEmpty()) {
			item {
				Text("This role does not have any permissions.")
			}
			return@LazyColumn
		}
		// Each permission is shown only by its id.
		items(role.permissions) {
			Text(it.id)
		}
	}
}
