/*
 * Builds the display settings for one avatar from its type and inputs. The init block first works
 * out the shown text and fill color from text, useInitial and useRawText. It then picks per-type
 * dimensions in the when and hands them to makeConf, which writes all the public properties in one
 * place. Callers read the mutable properties after construction, and nothing recomputes them if
 * they are changed later.
 */
package com.dratebex.androidcoresdk.component.avatar

import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.theme.color.syColor

/**
 * size, outerBorderLine and innerBorderLine come from the type table below, except for
 * TypeChatGroup, which takes avatarSize; every other type ignores avatarSize.
 */
class SYAvatarTypeConfiguration(
    type: SYAvatarType,
    imageUrl: String? = null,
    imageName: String? = null,
    text: String? = null,
    useInitial: Boolean? = true,
    useRawText: Boolean? = false,
    avatarSize: Float = 0f,
    borderColor: Color? = null,
    userId: String? = null
) {
    var size: Float
    /**
     * Size of the text inside the avatar: 35 for Type120 and Type100 through makeConf's default, 8
     * for Type25, avatarSize / 3.5 for TypeChatGroup, and 0.35 of size for the rest, e.g. 65 ×
     * 0.35 = 22.75.
     */
    var typeSize: Float
    var imageName: String?
    var imageUrl: String?
    var text: String?
    var outerBorderLine: Float = 0f
    var innerBorderLine: Float = 0f
    var avatarColor: Color? = null
    /**
     * Only TypeChatGroup keeps the constructor's borderColor; every other branch calls makeConf
     * without it, which resets this to null.
     */
    var borderColor: Color? = null
    var userId: String? = null
    var avatarType: SYAvatarType

    init {
        // Every property without an initializer needs a value here; size, typeSize, text and the
        // image fields are then replaced by makeConf below.
        this.size = 0f
        typeSize = 35f
        this.imageName = imageName
        this.imageUrl = imageUrl
        this.text = text
        this.borderColor = borderColor
        this.userId = userId
        this.avatarType = type

        var validatedText = text
        // Fallback fill used when text is null; the text then stays null and the avatar color is
        // syBlue.
        var color: Color = syColor.syBlue

        if (text != null) {
            // useInitial is compared with true, so null counts as false: the text is kept
            // unchanged and the color becomes syHavelockBlue.
            if (useInitial == true) {
                // Raw text is kept as given; otherwise the initials are taken from the name
                if (useRawText == true) {
                    validatedText = text
                } else {
                    // A null or false useRawText both land here.
                    validatedText = text.syInitialFromName()
                }
                // The color comes from the full text, not the shortened one, so raw and initial
                // modes of the same name share a color.
                color = text.syAvatarViewColor()
            } else {
                color = syColor.syHavelockBlue
            }
        }

        this.userId = userId
        this.avatarType = type

        when (type) {
            SYAvatarType.Type120 -> makeConf(
                imageUrl = imageUrl,
                imageName = imageName,
                text = validatedText,
                size = 120f,
                outerBorderLine = 6f,
                innerBorderLine = 3.5f,
                avatarColor = color
            )
            SYAvatarType.Type100 -> makeConf(
                imageUrl = imageUrl,
                imageName = imageName,
                text = validatedText,
                size = 100f,
                outerBorderLine = 6f,
                innerBorderLine = 3.5f,
                avatarColor = color
            )
            SYAvatarType.Type65 -> makeConf(
                imageUrl = imageUrl,
                imageName = imageName,
                text = validatedText,
                size = 65f,
                outerBorderLine = 0f,
                innerBorderLine = 2.28f,
                typeSize = 65f * 0.35f,
                avatarColor = color
            )
            SYAvatarType.Type45 -> makeConf(
                imageUrl = imageUrl,
                imageName = imageName,
                text = validatedText,
                size = 45f,
                outerBorderLine = 0f,
                innerBorderLine = 1.575f,
                typeSize = 45f * 0.35f,
                avatarColor = color
            )
            SYAvatarType.Type40 -> makeConf(
                imageUrl = imageUrl,
                imageName = imageName,
                text = validatedText,
                size = 40f,
                outerBorderLine = 0f,
                innerBorderLine = 1.4f,
                typeSize = 40f * 0.35f,
                avatarColor = color
            )
            SYAvatarType.Type30 -> makeConf(
                imageUrl = imageUrl,
                imageName = imageName,
                text = validatedText,
                size = 30f,
                outerBorderLine = 0f,
                innerBorderLine = 1.05f,
                typeSize = 30f * 0.35f,
                avatarColor = color
            )
            SYAvatarType.Type25 -> makeConf(
                imageUrl = imageUrl,
                imageName = imageName,
                text = validatedText,
                size = 25f,
                outerBorderLine = 0f,
                innerBorderLine = 0.8f,
                typeSize = 8f,
                avatarColor = color
            )
            SYAvatarType.Type30Chat -> {
                // Chat avatar with an outer border
                makeConf(
                    imageUrl = imageUrl,
                    imageName = imageName,
                    text = validatedText,
                    size = 30f,
                    outerBorderLine = 2f,
                    innerBorderLine = 1.05f,
                    typeSize = 30f * 0.35f,
                    avatarColor = color
                )
            }
            SYAvatarType.Type25Chat -> {
                // Chat avatar with an outer border
                makeConf(
                    imageUrl = imageUrl,
                    imageName = imageName,
                    text = validatedText,
                    size = 25f,
                    outerBorderLine = 2f,
                    innerBorderLine = 0.88f,
                    typeSize = 25f * 0.35f,
                    avatarColor = color
                )
            }
            // With the default avatarSize of 0, size and typeSize are both 0; an avatarSize of 70
            // gives a typeSize of 20.
            SYAvatarType.TypeChatGroup -> {
                // Group chat avatar sized by avatarSize, keeping the given border color
                makeConf(
                    imageUrl = imageUrl,
                    imageName = imageName,
                    text = validatedText,
                    size = avatarSize,
                    outerBorderLine = 0f,
                    innerBorderLine = 0f,
                    typeSize = avatarSize / 3.5f,
                    avatarColor = color,
                    borderColor = borderColor
                )
            }
        }
    }

    /**
     * Overwrites the values set at the top of init; each branch of the when calls it exactly once
     * per construction.
     */
    private fun makeConf(
        imageUrl: String? = null,
        imageName: String? = null,
        text: String? = null,
        size: Float,
        outerBorderLine: Float,
        innerBorderLine: Float,
        typeSize: Float? = 35f,
        avatarColor: Color? = null,
        borderColor: Color? = null
    ) {
        this.imageUrl = imageUrl
        this.imageName = imageName
        this.text = text
        this.size = size
        // Each call in init passes a non-null typeSize or keeps the 35f default, so this assertion
        // does not throw there.
        this.typeSize = typeSize!!
        this.outerBorderLine = outerBorderLine
        this.innerBorderLine = innerBorderLine
        this.avatarColor = avatarColor
        this.borderColor = borderColor
    }
}
