/*
 * Draws a square file-type icon: SYMIME turns the MIME string into an icon name, a drawable named
 * with the "file_type_" prefix is looked up by name at runtime, and the generic drawable is used
 * when that lookup returns 0.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.foundation.SYMIME

@Composable
fun SYFileTypeIcon(
    modifier: Modifier = Modifier,
    fileType: String? = null,
    size: Int = 40,
) {
    val context = LocalContext.current
    val drawableRes = SYMIME.shared.syIconName(mimeString = fileType)

    // Falls back to the generic icon when no drawable exists for this file type
    val drawableId = context.resources.getIdentifier("file_type_$drawableRes", "drawable", context.packageName)

    // The fixed size comes before the caller's modifier, and the Int is read as dp, so the default
    // 40 gives 40.dp.
    Image(
        painter = painterResource(id = (if(drawableId!=0) drawableId else R.drawable.file_type_generic)),
        contentDescription = null,
        modifier = Modifier
            .size(size.dp)
            .then(modifier),
    )
}

/**
 * Stacks two sample icons 10 dp apart, one for a PDF MIME type and one for an Excel MIME type.
 */
@Composable
fun SYFileTypeIconPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        SYFileTypeIcon(fileType = "application/pdf")
        SYFileTypeIcon(fileType = "application/vnd.ms-excel")
    }
}
