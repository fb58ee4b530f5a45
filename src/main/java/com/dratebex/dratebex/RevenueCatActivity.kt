/*
 * An activity that sets its Compose content to RevenueCatScreen when created and does nothing
 * else.
 */
package com.dratebex.dratebex

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity

class RevenueCatActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This also runs again when the activity is recreated.
        setContent {
            RevenueCatScreen()
        }
    }
}
