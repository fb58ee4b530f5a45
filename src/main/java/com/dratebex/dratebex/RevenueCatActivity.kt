package com.dratebex.dratebex

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity as BaseActivity

/**
 * Hosts RevenueCatScreen as its whole content, with no other setup.
 */
class RevenueCatActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            RevenueCatScreen()
        }
    }
}
