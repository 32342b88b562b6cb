/*
 * Stand-in for ui-tooling's ComposableInvoker (not served): b(className, methodName, composer, args)
 * calls the named composable, found by reflection, with the arguments, the composer and no changed
 * flags.
 */
package j1

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun b(className: String, methodName: String, composer: Composer, args: Array<Any?>) {
        val type = Class.forName(className)
        val method = type.declaredMethods.first { it.name == methodName && it.parameterCount >= args.size + 2 }
        method.isAccessible = true
        val target = if (java.lang.reflect.Modifier.isStatic(method.modifiers)) null else type.getDeclaredConstructor().newInstance()
        val extra = arrayOfNulls<Any?>(method.parameterCount - args.size - 2).map { 0 }
        method.invoke(target, *args, composer, 0, *extra.toTypedArray())
    }
}
