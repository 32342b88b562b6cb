/*
 * Runs the action and returns a value chosen by kind. Kinds 3 to 10 accept a null action. Kinds 0
 * to 2 and 11 to 16 require an action and return Unit. Any other kind, such as 17, requires an
 * action and returns true.
 */
package app.chat.ui

/**
 * 处理可空Lambda的包装类
 * @property action 无参Lambda，kind 为 3..10 时可为空
 * @property kind 0..16 时返回 Unit，其余返回 true
 */
class NullableActionWrapper(
    val action: Function0<Unit>?,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            in 3..10 -> {
                if (action != null) {
                    action.invoke()
                }
                Unit
            }

            in 0..16 -> {
                action!!.invoke()
                Unit
            }

            else -> {
                action!!.invoke()
                true
            }
        }
    }
}
