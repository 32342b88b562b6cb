/*
 * Builds the string when invoked, so it uses message's field values at that moment rather than at
 * construction.
 */
package app.ui.lambda

import com.ql.recovery.bean.ChatMessage

/**
 * kind 0 返回消息正文加换行，其余返回思考内容加换行；内容为空白时返回空字符串。
 */
class CopyMessageLambda(
    val kind: Int,
    val message: ChatMessage
) : () -> Any? {
    override fun invoke(): Any? {

        when (kind) {
            0 -> {
                val t = StringBuilder()
                val msg = message
                // Content is appended without trimming, so " hi" yields " hi\n".
                if (!msg.content.isBlank()) {
                    t.append(msg.content + "\n")
                }
                return t.toString()
            }
            else -> {
                val thinking = StringBuilder()
                val msg = message
                val text = msg.thinking
                // A null thinking is handled like a blank one and yields "".
                if (text != null && !text.isBlank()) {
                    thinking.append(msg.thinking + "\n")
                }
                return thinking.toString()
            }
        }

    }

}
