/*
 * Stand-in for the shrinker's name of ProfileInstaller (used by the app's StartupTask): t writes
 * the app's baseline profile, a reports nothing.
 */
package s2

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.Executor

object c_2 {
    @JvmField
    val a = object : ProfileInstaller.DiagnosticsCallback {
        override fun onDiagnosticReceived(code: Int, data: Any?) {}

        override fun onResultReceived(code: Int, data: Any?) {}
    }

    fun t(context: Context, executor: Executor, diagnostics: ProfileInstaller.DiagnosticsCallback, force: Boolean) =
        ProfileInstaller.writeProfile(context, executor, diagnostics)
}
