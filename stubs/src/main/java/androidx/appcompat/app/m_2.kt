/*
 * The shrinker's name of AppCompatDelegate's package-private SerialExecutor (androidx.appcompat.app), whose
 * task wrapper app.dispatch.DispatchTask (kind 8) runs: a() = scheduleNext(), reached by reflection (the class and
 * the method are not public).
 */
package androidx.appcompat.app

import java.util.concurrent.Executor

typealias m_2 = Executor

fun m_2.a() {
    val scheduleNext = Class.forName("androidx.appcompat.app.AppCompatDelegate\$SerialExecutor").getDeclaredMethod("scheduleNext")
    scheduleNext.isAccessible = true
    scheduleNext.invoke(this)
}
