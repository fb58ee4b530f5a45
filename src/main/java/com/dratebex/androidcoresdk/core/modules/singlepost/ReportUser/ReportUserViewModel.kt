package com.dratebex.androidcoresdk.core.modules.singlepost.ReportUser

import O0.f1_2
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import h2.u_2

class ReportUserViewModel(
    type: String = "POST"
) : ViewModel() {

    /**
     * The placeholder shows the type, e.g. "REASON FOR REPORTING POST" by default; input is capped
     * by maxLength 2000.
     */
    var textFieldConf = SYTextFieldConfiguration(
        "",
        "",
        placeholder = "REASON FOR REPORTING ${type}",
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        style = SYTextFieldStyle.Normal,
        allCapital = true,
        maxLength = 2000,
        scrollable = true,
        textOptions = f1_2(u_2.f)
    )
}
