/*
 * Replays one of many composable calls from three stored values when invoked with a Composer.
 * caseId picks the target in invoke; each branch casts receiver, argument and callback to that
 * target's parameter types and reorders them as the target expects, and changed is converted
 * through updateChangedFlags before being passed on. The secondary constructors fix caseId at 17,
 * 16 or 12 and map their typed parameters onto the three generic fields.
 */
package app.compose.wrappers

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import chat.ChatSession
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.PasswordActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.AIModel
import java.util.Arrays
import layout.SubcomposeHost
import layout.SubcomposeState
import material.KeyedContent
import material.Surfaces
import nav.NavState
import nodes.RootNode
import platform.CompositionLocals
import platform.PlatformOwner
import scaffold.ScaffoldLayout
import screens.MainScreens
import theme.Palette
import theme.ThemeHost
import theme.ThemeSpec

/**
 * receiver, argument and callback are untyped, so a caseId paired with values of other types fails
 * with ClassCastException only when invoke runs.
 */
class ComposableDispatcher(
    val receiver: Any?, val argument: Any?, val callback: Any?,
    val changed: Int, val caseId: Int,
) : (Composer, Int) -> Unit {

    /**
     * caseId 17 has no branch of its own, so invoke reaches else and calls callback.e(receiver,
     * argument, composer, flags).
     */
    constructor(callback: k0.d_2, receiver: Any?, argument: Any?, changed: Int) :
        this(receiver, argument, callback, changed, 17)

    /**
     * Lands in case 16, which passes callback first and receiver third to ScaffoldLayout.layout.
     */
    constructor(callback: k0.d_2, argument: Modifier, receiver: k0.d_2, changed: Int) :
        this(receiver, argument, callback, changed, 16)

    /**
     * Lands in case 12, which passes argument (the Modifier) before receiver (the Palette) to
     * Surfaces.surface.
     */
    constructor(argument: Modifier, receiver: Palette, callback: k0.d_2, changed: Int) :
        this(receiver, argument, callback, changed, 12)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (caseId) {
            0 -> {
                // Each numbered branch sets bit 0 of changed before updateChangedFlags, e.g.
                // changed 6 becomes 7 before conversion.
                val c = updateChangedFlags(changed or 1)
                MenuItems.column(receiver as MenuScope, argument as Modifier, callback as k0.d_2, composer, c)
            }
            1 -> {
                val c = updateChangedFlags(changed or 1)
                // callback is cast to a Function2 with star projections, so its argument types are
                // not checked here.
                SubcomposeHost.layout(receiver as SubcomposeState, argument as Modifier, callback as Function2<*, *, *>, composer, c)
            }
            2 -> {
                val c = updateChangedFlags(changed or 1)
                CompositionLocals.provide(receiver as RootNode, argument as PlatformOwner, callback as k0.d_2, composer, c)
            }
            3 -> {
                val c = updateChangedFlags(changed or 1)
                (receiver as AIChatActivity).chatScreen(argument as AIModel, callback as ChatSession, composer, c)
            }
            4 -> {
                val c = updateChangedFlags(changed or 1)
                (receiver as AIDancingActivity).dancingScreen(argument as Function1<*, *>, callback as Function2<*, *, *>, composer, c)
            }
            // Cases 5, 6 and 8 accept a null argument because it is cast to Uri?.
            5 -> {
                val c = updateChangedFlags(changed or 1)
                (receiver as AIDancingActivity).dancingPreview(argument as Uri?, callback as Function1<*, *>, composer, c)
            }
            6 -> {
                val c = updateChangedFlags(changed or 1)
                AIImageFixActivity.imageFixPreview(receiver as AIImageFixActivity, argument as Uri?, callback as Function1<*, *>, composer, c)
            }
            7 -> {
                val c = updateChangedFlags(changed or 1)
                (receiver as AIPhotoEffectActivity).effectScreen(argument as Function1<*, *>, callback as Function1<*, *>, composer, c)
            }
            8 -> {
                val c = updateChangedFlags(changed or 1)
                (receiver as AIPhotoEffectActivity).effectPreview(argument as Uri?, callback as Function1<*, *>, composer, c)
            }
            // argument is passed without a cast, so any value reaches videoScreen.
            9 -> {
                val c = updateChangedFlags(changed or 1)
                (receiver as AIVideoActivity).videoScreen(argument, callback as Function1<*, *>, composer, c)
            }
            10 -> {
                val c = updateChangedFlags(changed or 1)
                (receiver as AIVideoTextActivity).videoTextScreen(argument as Function1<*, *>, callback as Function3<*, *, *, *>, composer, c)
            }
            11 -> {
                val c = updateChangedFlags(changed or 1)
                (receiver as PasswordActivity).passwordScreen(argument as NavState, callback as MainViewModel, composer, c)
            }
            12 -> {
                val c = updateChangedFlags(changed or 1)
                Surfaces.surface(argument as Modifier, receiver as Palette, callback as k0.d_2, composer, c)
            }
            13 -> {
                // argument must be an Array<Any?>; the callee receives a same-length copy, so
                // writes it makes to that array never reach the stored argument.
                val items = argument as Array<Any?>
                val copy = Arrays.copyOf(items, items.size)
                val c = updateChangedFlags(changed or 1)
                (receiver as KeyedContent).provide(copy, callback as Function1<*, *>, composer, c)
            }
            14 -> {
                val c = updateChangedFlags(changed or 1)
                ThemeHost.provide(receiver as ThemeSpec, argument as o0.d_2, callback as k0.d_2, composer, c)
            }
            15 -> {
                val c = updateChangedFlags(changed or 1)
                MainScreens.mainScreen(receiver as MainActivity, argument as NavState, callback as MainViewModel, composer, c)
            }
            16 -> {
                val c = updateChangedFlags(changed or 1)
                ScaffoldLayout.layout(callback as k0.d_2, argument as Modifier, receiver as k0.d_2, composer, c)
            }
            else -> {
                // Every caseId outside 0 to 16, including 17 from the first secondary constructor,
                // lands here; unlike the numbered branches, bit 0 is set after updateChangedFlags,
                // so changed 6 gives updateChangedFlags(6) or 1.
                val c = updateChangedFlags(changed) or 1
                (callback as k0.d_2).e(receiver, argument, composer, c)
            }
        }
    }
}
