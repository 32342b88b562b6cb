/*
 * The shrinker's names of Compose runtime (androidx.compose.runtime) that the compiled-form code
 * uses: f0_2 = MutableState, l_2 = Composer, p_2 = ComposerImpl, seen through its
 * interface Composer (its one-letter members below hand on to Composer: H = rememberedValue, e0 = updateRememberedValue, g/e/h = changed,
 * i = changedInstance, x = skipping, N = skipToGroupEnd, O = inserting, P = compoundKeyHash,
 * X = startReusableNode, l = createNode, h0 = useNode, p(isNode) = endNode/endReplaceGroup,
 * m = currentCompositionLocalMap, k = consume, U/T = startReplaceGroup/startReplaceableGroup,
 * V = startRestartGroup, r = endRestartGroup, K(flags, changed) = shouldExecute(changed, flags),
 * W = startReusableGroup), d0_2/N0_2 = MutableIntState (s = intValue, t = set),
 * c0_2/L0_2 = MutableFloatState, e0_2/P0_2 = MutableLongState, R0_2 = MutableState, G_2 = State,
 * k0_2 = CompositionLocalMap, n_2 = CompositionContext, p0_2 = ProvidedValue; w_2 (Updater.set,
 * updateChangedFlags, mutableStateOf and friends), k_2 (Composer.Empty), L_2 (LaunchedEffect,
 * DisposableEffect); q0_2 = the restart scope endRestartGroup returns (RecomposeScopeImpl, seen
 * through ScopeUpdateScope: writing d = updateScope), Y = the type of Composer.Empty.
 */
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext

typealias f0_2<T> = MutableState<T>
typealias R0_2<T> = MutableState<T>
typealias G_2<T> = State<T>
typealias l_2 = Composer
typealias p_2 = Composer
typealias d0_2 = MutableIntState
typealias N0_2 = MutableIntState
typealias c0_2 = MutableFloatState
typealias L0_2 = MutableFloatState
typealias e0_2 = MutableLongState
typealias P0_2 = MutableLongState
typealias k0_2 = CompositionLocalMap
typealias n_2 = CompositionContext
typealias p0_2<T> = ProvidedValue<T>
typealias q0_2 = ScopeUpdateScope
typealias Y = Any

fun Composer.H(): Any? = rememberedValue()
fun Composer.e0(value: Any?) = updateRememberedValue(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.e(value: Long): Boolean = changed(value)
fun Composer.e(value: Float): Boolean = changed(value)
fun Composer.e(value: Boolean): Boolean = changed(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.h(value: Int): Boolean = changed(value)
fun Composer.h(value: Long): Boolean = changed(value)
fun Composer.h(value: Float): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.x(): Boolean = skipping
fun Composer.N() = skipToGroupEnd()
val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
fun Composer.X() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.h0() = useNode()
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
fun Composer.U(key: Int) = startReplaceGroup(key)
fun Composer.T(key: Int) = startReplaceableGroup(key)
fun Composer.V(key: Int): Composer = startRestartGroup(key)
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
fun Composer.K(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.W(dataKey: Any?) = startReusableGroup(207, dataKey)

fun MutableIntState.s(): Int = intValue
fun MutableIntState.t(value: Int) { intValue = value }
fun MutableFloatState.s(): Float = floatValue
fun MutableFloatState.t(value: Float) { floatValue = value }
fun MutableLongState.s(): Long = longValue
fun MutableLongState.t(value: Long) { longValue = value }

object w_2 {
    /** Updater.set: writes the value to the node when inserting or when it differs from the remembered one. */
    @JvmStatic
    fun <T, V> w(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun z(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun <T> r(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun n(value: Int): MutableIntState = mutableIntStateOf(value)

    @JvmStatic
    fun m(value: Float): MutableFloatState = mutableFloatStateOf(value)

    @JvmStatic
    fun o(value: Long): MutableLongState = mutableLongStateOf(value)

    @JvmStatic
    fun <T> i(calculation: () -> T): State<T> = derivedStateOf(calculation)

    @JvmStatic
    fun k(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** CompositionLocalMap.get: the value of a composition local in this map. */
    @JvmStatic
    fun <T> t(map: CompositionLocalMap, local: CompositionLocal<T>): T = map[local]
}

object k_2 {
    @JvmField
    val a: Any = Composer.Empty
}

/** RecomposeScopeImpl.block: the lambda that recomposes the scope, set through updateScope. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart scope's block is only written")
    set(value) = updateScope(value)

/** MonotonicFrameClock.withFrameNanos: suspends until the next frame and runs onFrame with its time. */
suspend fun <R> MonotonicFrameClock.m(onFrame: (Long) -> R): R = withFrameNanos(onFrame)
