/*
 * Runs one startup step chosen by taskId: 0 initialises the Umeng analytics SDK, 1 syncs
 * AppCompat's stored app locales with the framework, 2 submits task 3 to a fresh single-thread
 * executor, and any other id calls c_2.t with the context. Each instance performs exactly one of
 * these steps per run.
 */
package app.init

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.B_2
import androidx.appcompat.app.k
import androidx.appcompat.app.k_2
import androidx.appcompat.app.l_2
import androidx.appcompat.app.o_2
import androidx.core.os.d_2
import androidx.core.os.e_2
import app.config.AppConfig
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import s2.c_2

class StartupTask(
    private val context: Context,
    private val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> initializeUm(context)
            1 -> initializeAppCompat(context)
            // With no core threads, at most one thread and zero keep-alive, the worker ends once
            // task 3 finishes, so that step runs off the calling thread.
            2 -> ThreadPoolExecutor(
                0, 1, 0L,
                TimeUnit.MILLISECONDS,
                LinkedBlockingQueue()
            ).execute(StartupTask(context, 3))
            else -> c_2.t(context, androidx.camera.compose.d_2(), c_2.a, false)
        }
    }

    private fun initializeUm(context: Context) {
        // The channel comes from AppConfig.channelSource, and the device type is fixed to phone.
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY",
            AppConfig.channel(AppConfig.channelSource),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        UMConfigure.setLogEnabled(AppConfig.logEnabled)
        // Page tracking is left to the SDK's automatic mode rather than to manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    // On API 33+ hands the stored app locales to the framework once, then marks the metadata service enabled
    private fun initializeAppCompat(context: Context) {
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 33 the whole sync is skipped and only o_2.f is set.
        if (sdkInt >= 33) {
            val metadataService = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
            val componentSetting = context.packageManager.getComponentEnabledSetting(metadataService)
            // The component is enabled at the end, so this block runs only until the first
            // completed pass and later launches skip it.
            if (componentSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                val selectedLocales: d_2 = if (sdkInt >= 33) {
                    var localeService: Any? = null
                    // Walks the weak references produced from o_2.g; cleared references and
                    // delegates with a null k are skipped, and the first remaining one supplies
                    // the locale service.
                    val delegates = androidx.collection.b_2(o_2.g)
                    while (delegates.hasNext()) {
                        val delegate = (delegates.next() as WeakReference<*>).get() as o_2? ?: continue
                        val delegateContext = (delegate as B_2).k ?: continue
                        localeService = delegateContext.getSystemService(Context.LOCALE_SERVICE)
                        break
                    }
                    // If no delegate yields a service, d_2.b is used instead.
                    if (localeService != null) d_2(e_2(l_2.a(localeService))) else d_2.b
                } else {
                    o_2.c ?: d_2.b
                }
                // Stored locales are pushed only when the list read above is empty, so a non-empty
                // result is left unchanged.
                if (selectedLocales.a.a.isEmpty()) {
                    val storedLocales = androidx.core.app.d_2.h(context)
                    context.getSystemService(Context.LOCALE_SERVICE)?.let { localeService ->
                        l_2.b(localeService, k_2.a(storedLocales))
                    }
                }
                // DONT_KILL_APP keeps the process running while the component state changes.
                context.packageManager.setComponentEnabledSetting(
                    metadataService,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
        // Set on every path, including below API 33 and when the sync block was skipped.
        o_2.f = true
    }
}
