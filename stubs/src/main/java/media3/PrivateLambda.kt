/*
 * Runs a media3 class's own private lambda body (javac's `lambda$<method>$N`), found by the name of the method that
 * holds it, by reflection: the app's compiled-form catch-all app.dispatch.DispatchTask calls R8's static names for
 * these bodies, which the served media3 keeps private.
 */
package media3

fun callPrivateLambda(owner: Class<*>, method: String, receiver: Any?, vararg args: Any?): Any? {
    val body = owner.declaredMethods.first { it.name.startsWith("lambda\$$method\$") && it.parameterCount == args.size }
    body.isAccessible = true
    return body.invoke(receiver, *args)
}
