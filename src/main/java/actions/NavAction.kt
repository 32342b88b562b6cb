package actions

import androidx.navigation.NavHostController

/**
 * A navigation callback over the main screen's controller: the route it is handed is navigated to.
 */
class NavAction(
    private val controller: NavHostController,
    private val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        controller.navigate(p1 as String)
        return Unit
    }
}
