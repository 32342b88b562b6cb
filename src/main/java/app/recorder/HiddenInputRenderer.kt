/*
 * Turns a ParamItem into one hidden HTML form input. A null key or value is written as the text
 * null.
 */
package app.recorder

import android.text.TextUtils
import com.ql.recovery.bean.ParamItem

object HiddenInputRenderer : (ParamItem) -> String {
    override fun invoke(param: ParamItem): String {
        // 属性值做 HTML 转义，避免引号等字符破坏表单结构
        return "<input type=\"hidden\" name=\"${escape(param.key)}\" value=\"${escape(param.value)}\">"
    }

    private fun escape(value: Any?): String = TextUtils.htmlEncode(value.toString())
}
