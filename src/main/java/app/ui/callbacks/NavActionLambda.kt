/*
 * Gathers many one-argument callbacks behind a single Lambda subclass: each companion instance
 * fixes a variant number, and invoke casts its argument to the type that variant expects and
 * forwards to a matching private function. The functions form groups: identity and constant-string
 * mappers, modifier builders that start from EmptyScope, navigation-option setters, transition
 * providers returning DEFAULT animations, and two writers that copy account status and user fields
 * into UserSession. Variants 14, 16, 18 and 20 each pass popUpTo a block that calls the pop-up
 * variant just before them through its companion instance. Many variants share identical bodies,
 * so changing one leaves the others as they were.
 */
package app.ui.callbacks

import android.widget.LinearLayout
import androidx.compose.runtime.f0_2
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.UserInfo
import functions.Callback
import graphics.ColorStop
import graphics.ColorUtils
import graphics.GradientBrush
import kotlin.jvm.internal.Lambda
import modifiers.PaddingModifiers
import navigation.NavigateOptionsBuilder
import navigation.PopUpOptions
import app.ui.AIModelRenderer
import session.UserSession
import transition.EnterAnimation
import transition.ExitAnimation
import transition.NavTransitionScope
import transition.DEFAULT
import ui.ConditionalScope
import ui.EmptyScope
import units.DpUnits
import util.ListUtils

// One lambda class shared by many callbacks; [variant] selects what invoke does.
public class NavActionLambda(arity: Int, @JvmField public val variant: Int) : Lambda<Any?>(arity), Callback

{
  // Dispatch depends only on variant, and the cast is unchecked against the caller, so an argument
  // of another type throws ClassCastException. Any variant outside 0 to 27, negative numbers
  // included, falls into the else branch and is handled as a UserInfo update.
  override fun invoke(p1: Any?): Any? = when(variant) {

    0 -> NavAction_0(p1 as Int)

    1 -> NavAction_1(p1 as ConditionalScope)

    2 -> NavAction_2(p1 as Int)

    3 -> NavAction_3(p1 as ConditionalScope)

    4 -> NavAction_4(p1 as ConditionalScope)

    5 -> NavAction_5(p1 as ConditionalScope)

    6 -> NavAction_6(p1 as Int)

    7 -> NavAction_7(p1 as LinearLayout)

    8 -> NavAction_8(p1 as Int)

    9 -> NavAction_9(p1 as LinearLayout)

    10 -> NavAction_10(p1 as LinearLayout)

    11 -> NavAction_11(p1 as PopUpOptions)

    12 -> NavAction_12(p1 as ConditionalScope)

    13 -> NavAction_13(p1 as PopUpOptions)

    14 -> NavAction_14(p1 as NavigateOptionsBuilder)

    15 -> NavAction_15(p1 as PopUpOptions)

    16 -> NavAction_16(p1 as NavigateOptionsBuilder)

    17 -> NavAction_17(p1 as PopUpOptions)

    18 -> NavAction_18(p1 as NavigateOptionsBuilder)

    19 -> NavAction_19(p1 as PopUpOptions)

    20 -> NavAction_20(p1 as NavigateOptionsBuilder)

    21 -> NavAction_21(p1 as NavTransitionScope)

    22 -> NavAction_22(p1 as NavTransitionScope)

    23 -> NavAction_23(p1 as NavTransitionScope)

    24 -> NavAction_24(p1 as NavTransitionScope)

    25 -> NavAction_25(p1 as NavigateOptionsBuilder)

    26 -> NavAction_26(p1 as ConditionalScope)

    27 -> NavAction_27(p1 as AccountStatus?)

    else -> NavAction_28(p1 as UserInfo?)
  }

  // Every instance is built with arity 1, matching the single-argument invoke; the navigate
  // variants reach ACTION_INSTANCE_13, 15, 17 and 19 through these fields.
  public companion object {

    @JvmField public val ACTION_INSTANCE_0 : NavActionLambda = NavActionLambda(1, 0)

    @JvmField public val ACTION_INSTANCE_1 : NavActionLambda = NavActionLambda(1, 1)

    @JvmField public val ACTION_INSTANCE_2 : NavActionLambda = NavActionLambda(1, 2)

    @JvmField public val ACTION_INSTANCE_3 : NavActionLambda = NavActionLambda(1, 3)

    @JvmField public val ACTION_INSTANCE_4 : NavActionLambda = NavActionLambda(1, 4)

    @JvmField public val ACTION_INSTANCE_5 : NavActionLambda = NavActionLambda(1, 5)

    @JvmField public val ACTION_INSTANCE_6 : NavActionLambda = NavActionLambda(1, 6)

    @JvmField public val ACTION_INSTANCE_7 : NavActionLambda = NavActionLambda(1, 7)

    @JvmField public val ACTION_INSTANCE_8 : NavActionLambda = NavActionLambda(1, 8)

    @JvmField public val ACTION_INSTANCE_9 : NavActionLambda = NavActionLambda(1, 9)

    @JvmField public val ACTION_INSTANCE_10 : NavActionLambda = NavActionLambda(1, 10)

    @JvmField public val ACTION_INSTANCE_11 : NavActionLambda = NavActionLambda(1, 11)

    @JvmField public val ACTION_INSTANCE_12 : NavActionLambda = NavActionLambda(1, 12)

    @JvmField public val ACTION_INSTANCE_13 : NavActionLambda = NavActionLambda(1, 13)

    @JvmField public val ACTION_INSTANCE_14 : NavActionLambda = NavActionLambda(1, 14)

    @JvmField public val ACTION_INSTANCE_15 : NavActionLambda = NavActionLambda(1, 15)

    @JvmField public val ACTION_INSTANCE_16 : NavActionLambda = NavActionLambda(1, 16)

    @JvmField public val ACTION_INSTANCE_17 : NavActionLambda = NavActionLambda(1, 17)

    @JvmField public val ACTION_INSTANCE_18 : NavActionLambda = NavActionLambda(1, 18)

    @JvmField public val ACTION_INSTANCE_19 : NavActionLambda = NavActionLambda(1, 19)

    @JvmField public val ACTION_INSTANCE_20 : NavActionLambda = NavActionLambda(1, 20)

    @JvmField public val ACTION_INSTANCE_21 : NavActionLambda = NavActionLambda(1, 21)

    @JvmField public val ACTION_INSTANCE_22 : NavActionLambda = NavActionLambda(1, 22)

    @JvmField public val ACTION_INSTANCE_23 : NavActionLambda = NavActionLambda(1, 23)

    @JvmField public val ACTION_INSTANCE_24 : NavActionLambda = NavActionLambda(1, 24)

    @JvmField public val ACTION_INSTANCE_25 : NavActionLambda = NavActionLambda(1, 25)

    @JvmField public val ACTION_INSTANCE_26 : NavActionLambda = NavActionLambda(1, 26)

    @JvmField public val ACTION_INSTANCE_27 : NavActionLambda = NavActionLambda(1, 27)

    @JvmField public val ACTION_INSTANCE_28 : NavActionLambda = NavActionLambda(1, 28)
  }
}

/**
 * Identity mapper; variant 8 has the same body.
 */
private fun NavAction_0(it: Int): Int = it

/**
 * The argument is ignored: the result is built from EmptyScope, so nothing carried by the incoming
 * scope is kept. Variants 1 and 4 are identical, and variant 5 differs only in passing 8 dp
 * instead of 6.
 */
private fun NavAction_1(it: ConditionalScope): ConditionalScope {
  val colors1: List<ColorStop> = ListUtils.asList<ColorStop>(arrayOf<ColorStop>(ColorStop(ColorUtils.color(4285518071L)), ColorStop(ColorUtils.color(4290428925L))))
  return AIModelRenderer.applyBrush(EmptyScope, 1, GradientBrush(colors1, 0L, 9187343241974906880L, 0), DpUnits.dp(6))
}

/**
 * Returns the same string for every position; variant 6 has the same body.
 */
private fun NavAction_2(it: Int): String = "template"

/**
 * Also ignores its argument; variants 3 and 12 both return EmptyScope with a padding of 5.
 */
private fun NavAction_3(it: ConditionalScope): ConditionalScope = PaddingModifiers.padding(EmptyScope, 5)

private fun NavAction_4(it: ConditionalScope): ConditionalScope {
  val colors1: List<ColorStop> = ListUtils.asList<ColorStop>(arrayOf<ColorStop>(ColorStop(ColorUtils.color(4285518071L)), ColorStop(ColorUtils.color(4290428925L))))
  return AIModelRenderer.applyBrush(EmptyScope, 1, GradientBrush(colors1, 0L, 9187343241974906880L, 0), DpUnits.dp(6))
}

private fun NavAction_5(it: ConditionalScope): ConditionalScope {
  val colors1: List<ColorStop> = ListUtils.asList<ColorStop>(arrayOf<ColorStop>(ColorStop(ColorUtils.color(4285518071L)), ColorStop(ColorUtils.color(4290428925L))))
  return AIModelRenderer.applyBrush(EmptyScope, 1, GradientBrush(colors1, 0L, 9187343241974906880L, 0), DpUnits.dp(8))
}

private fun NavAction_6(it: Int): String = "template"

/**
 * Variants 7, 9 and 10 all return Unit without touching the layout they receive.
 */
private fun NavAction_7(it: LinearLayout): Unit = Unit

private fun NavAction_8(it: Int): Int = it

private fun NavAction_9(it: LinearLayout): Unit = Unit

private fun NavAction_10(it: LinearLayout): Unit = Unit

/**
 * Only sets inclusive on the pop-up options; variants 11, 13, 15, 17 and 19 are identical, and the
 * navigate variants 14 to 20 call 13, 15, 17 and 19.
 */
private fun NavAction_11(it: PopUpOptions) {
  it.inclusive = true
}

private fun NavAction_12(it: ConditionalScope): ConditionalScope = PaddingModifiers.padding(EmptyScope, 5)

private fun NavAction_13(it: PopUpOptions) {
  it.inclusive = true
}

/**
 * Sets single-top and restore-state, then calls popUpTo with 0; the block runs with the
 * PopUpOptions as receiver, which is why this is the argument handed to variant 13. Variants 16,
 * 18 and 20 repeat this with pop-up variants 15, 17 and 19.
 */
private fun NavAction_14(it: NavigateOptionsBuilder) {
  it.launchSingleTop = true
  it.restoreState = true
  it.popUpTo(0) { NavActionLambda.ACTION_INSTANCE_13.invoke(this) }
}

private fun NavAction_15(it: PopUpOptions) {
  it.inclusive = true
}

private fun NavAction_16(it: NavigateOptionsBuilder) {
  it.launchSingleTop = true
  it.restoreState = true
  it.popUpTo(0) { NavActionLambda.ACTION_INSTANCE_15.invoke(this) }
}

private fun NavAction_17(it: PopUpOptions) {
  it.inclusive = true
}

private fun NavAction_18(it: NavigateOptionsBuilder) {
  it.launchSingleTop = true
  it.restoreState = true
  it.popUpTo(0) { NavActionLambda.ACTION_INSTANCE_17.invoke(this) }
}

private fun NavAction_19(it: PopUpOptions) {
  it.inclusive = true
}

private fun NavAction_20(it: NavigateOptionsBuilder) {
  it.launchSingleTop = true
  it.restoreState = true
  it.popUpTo(0) { NavActionLambda.ACTION_INSTANCE_19.invoke(this) }
}

/**
 * Transition providers ignore their scope; 21 and 23 return the DEFAULT enter animation, 22 and 24
 * the DEFAULT exit one.
 */
private fun NavAction_21(it: NavTransitionScope): EnterAnimation = EnterAnimation.DEFAULT

private fun NavAction_22(it: NavTransitionScope): ExitAnimation = ExitAnimation.DEFAULT

private fun NavAction_23(it: NavTransitionScope): EnterAnimation = EnterAnimation.DEFAULT

private fun NavAction_24(it: NavTransitionScope): ExitAnimation = ExitAnimation.DEFAULT

/**
 * Sets single-top only, with no popUpTo or restoreState, unlike variants 14 to 20.
 */
private fun NavAction_25(it: NavigateOptionsBuilder) {
  it.launchSingleTop = true
}

/**
 * Ignores its argument and builds from EmptyScope, like the brush variants, with a color and 8 dp.
 */
private fun NavAction_26(it: ConditionalScope): ConditionalScope = androidx.compose.foundation.a_2.b(EmptyScope, ColorUtils.color(4281480250L), DpUnits.dp(8))

/**
 * A null status leaves UserSession untouched; otherwise the logged-in flag is set to true and then
 * the status is stored.
 */
private fun NavAction_27(it: AccountStatus?): Unit {
  if(it!=null)
  {
      UserSession.setLoggedIn(true)
      UserSession.setAccountStatus(it)
  }
  return Unit
}

/**
 * A null user changes nothing; otherwise only the id and nickname are copied into UserSession.
 */
private fun NavAction_28(it: UserInfo?): Unit {
  if(it!=null)
  {
      UserSession.setUserId(it.id)
      UserSession.setNickname(it.nickname)
  }
  return Unit
}
