/*
 * Builds an avatar's display settings from a size preset. The init block first picks the text to
 * show and a fill color from the optional name. A when over SYAvatarType then passes that preset's
 * fixed dimensions to makeConf, which overwrites every public field at once. The fields stay
 * public vars, so callers can change the result later.
 */
package com.dratebex.androidcoresdk.component

import com.dratebex.androidcoresdk.theme.syBlue
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syHavelockBlue
import n1.E_2

/**
 * Constructor parameters are read only during init. avatarSize and borderColor matter only for
 * TypeChatGroup; every other branch ignores avatarSize and passes no border color.
 */
class SYAvatarTypeConfiguration(
    type: SYAvatarType,
    imageUrl: String? = null,
    imageName: String? = null,
    text: String? = null,
    useInitial: Boolean? = true,
    useRawText: Boolean? = false,
    avatarSize: Float = 0f,
    borderColor: E_2? = null
) {
    var size: Float = 0f
    var imageUrl: String? = null
    var imageName: String? = null
    var text: String? = null
    /**
     * For the fixed presets this is 0.35 of size (65 gives 22.75), except Type120 and Type25.
     */
    var typeSize: Float = 0f

    var avatarColor: E_2? = null
    var borderColor: E_2? = null

    var innerBorderLine: Float = 0f
    var outerBorderLine: Float = 0f

    init {
        var color = syColor.syBlue

        typeSize = 35f
        this.imageName = imageName
        this.imageUrl = imageUrl
        this.text = text
        this.borderColor = borderColor

        // Text shown in the avatar: initials unless raw text is requested
        var tempString: String? = text

        // With null text, tempString stays null and the color stays syBlue.
        if (text != null) {
            // A null useInitial counts as false, so the raw text is shown on syHavelockBlue.
            // useRawText matters only when useInitial is true, and even then the color comes from
            // the full text.
            if (useInitial == true) {
                tempString = if (useRawText == true) text else syInitialFromName(text)
                color = syAvatarViewColor(text)
            } else {
                tempString = text
                color = syColor.syHavelockBlue
            }
        }

        // A type not listed reaches the empty else branch and skips makeConf. Size and border
        // widths then stay 0, typeSize stays 35, avatarColor stays null, and text keeps the
        // constructor value rather than tempString.
        when (type) {
            SYAvatarType.Type120 -> makeConf(
                size = 120f,
                innerBorderLine = 3.5f,
                outerBorderLine = 6f,
                typeSize = 35f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color
            )
            SYAvatarType.Type100 -> makeConf(
                size = 100f,
                innerBorderLine = 3.5f,
                outerBorderLine = 6f,
                typeSize = 35f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color
            )
            SYAvatarType.Type65 -> makeConf(
                size = 65f,
                innerBorderLine = 2.28f,
                outerBorderLine = 0f,
                typeSize = 22.75f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color
            )
            SYAvatarType.Type45 -> makeConf(
                size = 45f,
                innerBorderLine = 1.575f,
                outerBorderLine = 0f,
                typeSize = 15.75f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color
            )
            SYAvatarType.Type40 -> makeConf(
                size = 40f,
                innerBorderLine = 1.4f,
                outerBorderLine = 0f,
                typeSize = 14f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color
            )
            SYAvatarType.Type30 -> makeConf(
                size = 30f,
                innerBorderLine = 1.05f,
                outerBorderLine = 0f,
                typeSize = 10.5f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color
            )
            // Type25 breaks the ratios: 0.35 and 0.035 of 25 would give 8.75 and 0.875, which
            // Type25Chat uses, but Type25 sets 8 and 0.8.
            SYAvatarType.Type25 -> makeConf(
                size = 25f,
                innerBorderLine = 0.8f,
                outerBorderLine = 0f,
                typeSize = 8f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color
            )
            // The chat presets match the plain 30 and 25 sizes except for a 2f outer border.
            SYAvatarType.Type30Chat -> makeConf(
                size = 30f,
                innerBorderLine = 1.05f,
                outerBorderLine = 2f,
                typeSize = 10.5f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color
            )
            SYAvatarType.Type25Chat -> makeConf(
                size = 25f,
                innerBorderLine = 0.88f,
                outerBorderLine = 2f,
                typeSize = 8.75f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color
            )
            // Size comes from avatarSize, so the default 0 gives 0 for both size and typeSize,
            // while 70 gives a typeSize of 20. This is the only branch that keeps the given
            // borderColor.
            SYAvatarType.TypeChatGroup -> makeConf(
                size = avatarSize,
                innerBorderLine = 0f,
                outerBorderLine = 0f,
                typeSize = avatarSize / 3.5f,
                imageUrl = imageUrl,
                imageName = imageName,
                text = tempString,
                avatarColor = color,
                borderColor = borderColor
            )
            else -> {}
        }
    }

    /**
     * Each call replaces all nine fields. A borderColor left at its null default clears the value
     * init copied in.
     */
    private fun makeConf(
        imageUrl: String? = null,
        imageName: String? = null,
        text: String? = null,
        size: Float,
        outerBorderLine: Float,
        innerBorderLine: Float,
        typeSize: Float? = 35f,
        avatarColor: E_2? = null,
        borderColor: E_2? = null
    ) {
        this.imageUrl = imageUrl
        this.imageName = imageName
        this.text = text
        this.size = size
        // Every call passes a non-null typeSize; a null here would throw.
        this.typeSize = typeSize!!
        this.outerBorderLine = outerBorderLine
        this.innerBorderLine = innerBorderLine
        this.avatarColor = avatarColor
        this.borderColor = borderColor
    }
}
