package com.dratebex.androidcoresdk.core.service.localization

import android.content.Context
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager

class LocalizationService {
    companion object {
        val shared = LocalizationService()
    }

    /** The string resource [res] in the device's language, or null when there is no such resource. */
    fun getStringByLocal(context: Context, res: Int): String? = try {
        context.resources.getString(res)
    } catch (e: Exception) {
        null
    }

    /** [baseString] translated by the first module that can, or unchanged. */
    fun localizedString(baseString: String): String =
        SYModuleManager.shared.findModulesConforms<LocalizationServiceProvider>()
            .firstOrNull { it.canLocalize(baseString) }
            ?.localizedString(baseString) ?: baseString
}
