package app.ui.html

import app.recorder.HiddenInputRenderer
import com.ql.recovery.bean.ParamItem

/** The lambdas that render a form's parameters: hiddenInput gives one hidden input per parameter. */
object FormParamLambdas {
    @JvmField
    val hiddenInput: (ParamItem) -> String = HiddenInputRenderer
}
