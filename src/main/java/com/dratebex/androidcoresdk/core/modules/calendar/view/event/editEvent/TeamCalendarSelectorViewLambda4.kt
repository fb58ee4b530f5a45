package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import resources.resourceString
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel

@Composable
internal fun TeamCalendarSelectorViewLambda4()  {
    // Text is looked up by resource id, unlike the hard-coded literals here.
    SYLabel(text = resourceString(R.string.text_cancelbtn))
}
