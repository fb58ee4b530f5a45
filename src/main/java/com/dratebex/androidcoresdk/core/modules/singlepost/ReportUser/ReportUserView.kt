/*
 * Renders the body of the report-user dialog: a fixed prompt above a multi-line text field,
 * stacked full-width with 20dp gaps and centered horizontally. The field is driven entirely by the
 * configuration held in the passed ReportUserViewModel.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.ReportUser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun ReportUserView(
    vm: ReportUserViewModel
) {
    val textStyle = SYTextStyle.syTextStyleBodyText()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Are you sure you want to alert the administrator about this user? Please explain your reason for reporting them.",
            color = MaterialTheme.customColorScheme.text.primary,
            style = textStyle
        )
        // onValueChange does nothing here; the entered reason is read later from
        // vm.textFieldConf.inputText by the Report button handler in ReportUserViewHelper.
        SYTextField(
            conf = vm.textFieldConf,
            onValueChange = { },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
