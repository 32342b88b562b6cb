/*
 * Runs one of three click actions picked by an integer code, with its inputs given at construction
 * and cast only when invoked, so a wrong type throws ClassCastException at click time. Codes 0 and
 * 1 either pass target as a Context to Redirects.redirect or, without useContext, open the image
 * or video guide screen from the Activity in extra. Any other code removes the String key in extra
 * from the registry in target.
 */
package app.home.scene

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.registry.EntryRegistry
import app.util.Redirects
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageGuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoGuideActivity

class GuideClickLambda(
    private val action: Int,
    private val target: Any?,
    private val extra: Any?,
    private val useContext: Boolean,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                if (useContext) {
                    Redirects.redirect(target as Context)
                } else {
                    // A null extra means no screen is started.
                    val activity = extra as Activity?

                    activity?.startActivity(
                        Intent(
                            activity,
                            AIImageGuideActivity::class.java,
                        ),
                    )
                }
            }

            1 -> {
                if (useContext) {
                    Redirects.redirect(target as Context)
                } else {
                    val activity = extra as Activity?

                    activity?.startActivity(
                        Intent(
                            activity,
                            AIVideoGuideActivity::class.java,
                        ),
                    )
                }
            }

            else -> {
                // With useContext false, codes other than 0 and 1 do nothing.
                if (useContext) {
                    val registry = target as EntryRegistry
                    val key = extra as String

                    // 在存储锁内移除该键对应的条目
                    val store = registry.store
                    // Any other code that synchronizes on store.lock cannot see the map partway
                    // through this removal.
                    synchronized(store.lock) {
                        store.entries.remove(key)
                    }
                }
            }
        }
    }
}
