/*
 * Gathers thirteen unrelated three-argument callbacks into one class, choosing the body by caseId
 * and casting the captured object and the three arguments to whatever that case needs. Cases 0, 1,
 * 2, 6, 9 and 11 take a composer and share one pattern: a value read with H is compared with the
 * empty marker, and it is built and passed to e0 only when an input changed or the marker came
 * back. Cases 3, 4, 7 and 8 write list rows or a selection result into Android views and activity
 * state. Cases 5, 12 and the default case are measure blocks that return the result of B on the
 * measure scope. Case 6 creates a case 5 instance around its F0_2 cache: case 6 keeps a packed
 * size in the cache's f field, and case 5 reads it on every measure.
 */
package app.ui.render

import N0.y0_2
import P2.T3_2
import R.F0_2
import a0.H0_2
import actions.ViewAction
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.g1
import androidx.compose.runtime.*
import K0.*
import o1.*
import b1.*
import T.*
import V.*
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SelectBankActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.BankItem
import com.ql.recovery.bean.Consumption
import com.ql.recovery.bean.Product
import format.PriceUtils
import app.view.ViewUtil as ViewUtils
import kotlin.jvm.internal.Lambda
import app.subscribe.ProductClickListener
import listeners.RowClickListener
import util.DateUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * caseId picks the branch in invoke, and captured is the one object that branch closes over. Its
 * expected type differs per case, for example an AINumberActivity for case 3 and an F0_2 for case
 * 5, and a mismatch fails with ClassCastException at the first cast. The arity 3 given to Lambda
 * matches the three parameters of invoke.
 */
class UiLambda (
    val captured: Any,
    val caseId: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * The unchecked casts are the generic state holders in case 3 and the measure block in case 6.
     * The annotation only silences the warning and adds no runtime check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every composer case compares the value returned by H against this marker. Equality is
        // treated like a changed input and forces the value to be built and handed to e0.
        val empty = androidx.compose.runtime.k_2.a

        // Each branch's value is the callback's result: a node or modifier for cases 0, 6 and 11,
        // Unit for the binding cases, a Boolean for case 10, and whatever B returns for the
        // measure cases. Any caseId outside 0 to 12 falls into else.
        return when (caseId) {
            0 -> {
                // The first argument is only cast and never read, so a wrong type still fails here
                // before anything runs.
                p1 as o0.p_2
                val composer = p2 as androidx.compose.runtime.p_2
                (p3 as Number).toInt()
                // T with this fixed key comes before every other composer call and p(false) is the
                // last one, with no early exit in between.
                composer.T(-1415685722)
                val owner = captured as I.q0_2
                val changed = composer.g(owner)
                var remembered = composer.H()
                // The node is built again when g reports the owner as changed or when H returned
                // the empty marker; otherwise the value from H is returned as it is.
                if (changed || remembered == empty) {
                    remembered = I.N_2(owner)
                    composer.e0(remembered)
                }
                val node = remembered as I.N_2
                composer.p(false)
                node
            }

            1 -> {
                // Field a of the C0_2 argument is the composer that receives the writes. It is
                // separate from the composer in p2, which only supplies the key hash and the
                // modifier.
                val updaterComposer = (p1 as C0_2).a
                val composer = p2 as androidx.compose.runtime.l_2
                (p3 as Number).toInt()
                // keyHash is read from P of the second composer before anything is written, and
                // the updater's H value is later compared against it.
                val keyHash = (composer as androidx.compose.runtime.p_2).P
                // o0.a_2.d turns the captured o0.p_2 into a modifier using the second composer.
                // w_2.w then passes that modifier to the updater together with M0.i_2.c.
                val modifier = o0.a_2.d(composer, captured as o0.p_2)
                val updater = updaterComposer as androidx.compose.runtime.p_2
                // U with this fixed key is paired with the p(false) call at the end of the branch,
                // and every updater write happens between them.
                updater.U(509942095)
                androidx.compose.runtime.w_2.w(updater, modifier, M0.i_2.c)
                val setKeyHash = M0.i_2.f
                // only write the key hash when inserting or when it changed
                if (updater.O || updater.H() != keyHash) {
                    androidx.camera.core.impl.utils.a_2.u(keyHash, updater, keyHash, setKeyHash)
                }
                updater.p(false)
                Unit
            }

            2 -> {
                p1 as K.b_2
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = (p3 as Number).toInt()
                // 0x51 masks bits 0, 4 and 6, and the result equals 16 only when bit 4 is set and
                // the other two are clear. For example, changed 16 reaches the skip check while 17
                // always renders. The body is skipped through N only if x() also returns true.
                if ((changed and 0x51) == 16) {
                    val impl = composer as androidx.compose.runtime.p_2
                    if (impl.x()) {
                        impl.N() // Skip
                        return Unit
                    }
                }
                // The item is the captured AIChatActivity's ComposeSuggestions, called with the
                // composer. The K.b_2 argument is cast but not forwarded.
                ((@Composable { (captured as AIChatActivity).ComposeSuggestions() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
                Unit
            }

            3 -> {
                // The arguments are the chosen url, name and index, in that order. A wrong type
                // fails with ClassCastException before any state is touched.
                val url =  p1  as String
                val name =  p2  as String
                val index =  (p3 as Number).toInt()
                val context = captured as AINumberActivity
                // The waiting and loading flags are cleared first. Then the four holders are
                // written, with dubbingFinishVisible set last, so it turns true only after url,
                // name and index already hold the new values.
                context.setWaitingVisible(false)
                context.setLoading(false)
                ((context.audioUrl) as R0_2<String>) .value = url
                (context.audioName as R0_2<String>) .value = name
                (context.audioDuration  as N0_2).t(index)
                (context.dubbingFinishVisible as R0_2<Boolean>).value = true

                 Unit
            }

            4-> {
                // Binds one consumption row: p1 is the row view, p2 the Consumption record, and
                // the position in p3 is ignored.
                val itemView = p1 as View
                val consumption = p2  as Consumption
                (p3 as Number).toInt()
                // All three views are looked up with a.a_2.S by resource id before any check. The
                // nested checks then test time, description and value in that order, and the first
                // null one throws NullPointerException naming its resource.
                val tvConsumeTypeV = a.a_2.S(2131362527, itemView) as TextView?
                val tvConsumeDesc = a.a_2.S(2131362517, itemView) as TextView?
                val tvConsumeTime = a.a_2.S(2131362511, itemView) as TextView?
                if (tvConsumeTime != null) {
                    if (tvConsumeDesc != null) {
                        if (tvConsumeTypeV != null) {
                            // The row root must be a LinearLayout; any other type fails here
                            // before the activity is notified.
                            itemView as LinearLayout

                            val context = captured as LightingActivity
                            // The captured LightingActivity's view model is read once per bound
                            // row, before any text is set; the value is not used.
                            context.viewModel

                            // Transaction type
                            val typeStr: String = when (consumption.funcType) {
                                "img2ImageBanana" -> "Nano Banana图生图"
                                "txt2ImageBanana" -> "Nano Banana文生图"
                                "img2Image" -> "图生图"
                                "txt2Image" -> "文生图"
                                "img2Video" -> "图生视频"
                                "wanTxt2VideoAn" -> "文生视频"
                                "wanImg2VideoAn" -> "图生视频"
                                "aiFixImage" -> "AI改图"
                                "audiocopy" -> "语音克隆"
                                "generateVideoExtend" -> "视频续写"
                                "reference2video" -> "参考图生视频"
                                "template2video" -> "模板生视频"
                                "doubaoAiPhoto" -> "AI图片生成"
                                "seedream45" -> "AI图片生成(Seedream 4.5)"
                                "seedream40An" -> "AI图片生成(Seedream 4.0)"
                                "seedream50LiteAn" -> "AI图片生成(Seedream 5.0 lite)"
                                "glmImage" -> "AI图片生成(GLM-Image AI)"
                                "store2Vedio" -> "小说推文成片"
                                "txt2Video" -> "文生视频"
                                "startEndToVideo" -> "首尾帧视频"
                                else -> "其它"
                            }
                            // The description view shows a label derived from the function type.
                            // Several keys share one label, such as img2Video and wanImg2VideoAn,
                            // and unknown keys show the fallback. The value view then shows the
                            // points after a minus sign and a space, so 30 becomes "- 30".
                            tvConsumeDesc.text = typeStr

                            // Format time
                            tvConsumeTime.text = DateUtils.format(consumption.createdAt, "yyyy-MM-dd HH:mm:ss")

                            // Points
                            tvConsumeTypeV.text = "- ${consumption.points}"

                        } else {
                            // Reached only when the value view is missing. getResourceName turns
                            // the id into its name for the message.
                            throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(2131362527)}")
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(2131362517)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(2131362511)}")
                }
                Unit
            }

            5 -> {
                // This measure block is created by case 6 around its F0_2 cache. p1 is the measure
                // scope, p2 the child, and field a of p3 holds the incoming constraints.
                val scope = p1 as K0.M_2
                val measurable = p2 as K0.J_2
                val constraints = (p3 as o1.a_2).a
                // f packs width into the upper 32 bits and height into the lower 32. For example,
                // f = (120L shl 32) or 40L gives a width of 120 and a height of 40.
                val minSize = (captured as F0_2).f
                // raise the min constraints to the cached size, clamped to the incoming bounds
                val placeable = measurable.G(
                    o1.a_2.a(
                        j0.c_2.p((minSize shr 32).toInt(), o1.a_2.j(constraints), o1.a_2.h(constraints)),
                        constraints,
                        0,
                        j0.c_2.p((minSize and 0xffffffffL).toInt(), o1.a_2.i(constraints), o1.a_2.g(constraints)),
                        0,
                        10
                    )
                )
                // The layout reports exactly the child's measured a by b with no alignment lines.
                // Placement is done by I.l_2 with the placeable and the fixed tag 6.
                scope.B(placeable.a, placeable.b, emptyMap(), I.l_2(placeable, 6))
            }

            6-> {
                // The size rule comes from the captured X0.L_2 style together with the values that
                // composer.k returns for y0_2.h, y0_2.k and y0_2.n. The modifier argument is cast
                // but not used.
                p1 as o0.p_2
                val composer = p2 as androidx.compose.runtime.p_2
                (p3 as Number).toInt()
                composer.T(1582736677)
                val density = composer.k(y0_2.h) as o1.c_2
                val fontFamilyResolver = composer.k(y0_2.k) as b1.n_2
                val layoutDirection = composer.k(y0_2.n) as o1.m_2
                val style = captured as X0.L_2

                // resolve the style for the current layout direction
                val styleChanged = composer.g(style) or composer.g(layoutDirection)
                var resolved = composer.H()
                // The resolved style is rebuilt only when g reports the style or the direction as
                // changed, or when H gives the empty marker. Otherwise the earlier result is
                // reused.
                if (styleChanged || resolved == empty) {
                    resolved = U0.p_2.V(style, layoutDirection)
                    composer.e0(resolved)
                }
                val resolvedStyle = resolved as X0.L_2

                // resolve the typeface of the resolved style
                val fontChanged = composer.g(fontFamilyResolver) or composer.g(resolvedStyle)
                var typefaceState = composer.H()
                if (fontChanged || typefaceState == empty) {
                    // Null span attributes fall back before the font is resolved: weight to
                    // b1.z_2.e, style to 0 and synthesis to 65535.
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val fontWeight = spanStyle.c ?: b1.z_2.e
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    typefaceState = (fontFamilyResolver as b1.p_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.e0(typefaceState)
                }
                // The g1 value is read twice below, once to seed the cache and once to compare
                // against it.
                val typeface = typefaceState as g1

                var cacheValue = composer.H()
                // The F0_2 cache is created only when H returns the empty marker. After that, this
                // branch changes its fields but never replaces the cache object.
                if (cacheValue == empty) {
                    val typefaceValue = typeface.value
                    val newCache = F0_2()
                    cacheValue = newCache
                    newCache.a = layoutDirection
                    newCache.b = density
                    newCache.c = fontFamilyResolver
                    newCache.d = style
                    newCache.e = typefaceValue
                    // f is the packed width and height that case 5 uses as its minimum size,
                    // computed by R.t0_2.b from the style, density and font resolver.
                    newCache.f = R.t0_2.b(style, density, fontFamilyResolver)
                    composer.e0(cacheValue)
                }
                val cache = cacheValue as F0_2

                // recompute the cached size when any input changed
                val typefaceValue = typeface.value
                // If any of the five inputs differs from its cached copy, all five are refreshed
                // and f is recomputed. If none differs, the earlier f is kept.
                if (layoutDirection != cache.a || density != cache.b || fontFamilyResolver != cache.c ||
                    resolvedStyle != cache.d || typefaceValue != cache.e
                ) {
                    cache.a = layoutDirection
                    cache.b = density
                    cache.c = fontFamilyResolver
                    cache.d = resolvedStyle
                    cache.e = typefaceValue
                    cache.f = R.t0_2.b(resolvedStyle, density, fontFamilyResolver)
                }

                val modifierCompanion = o0.m_2.a
                // The case 5 block is rebuilt only when i reports the cache changed or H gave the
                // marker. Because the cache is mutated in place and case 5 reads f at measure
                // time, a new f reaches an existing block without a rebuild.
                val cacheChanged = composer.i(cache)
                var measureBlock = composer.H()
                if (cacheChanged || measureBlock == empty) {
                    measureBlock = UiLambda(cache, 5)
                    composer.e0(measureBlock)
                }
                // The block is cast to a Function3 returning Nothing to fit a_2.b, which pairs it
                // with the base modifier o0.m_2.a.
                val result = androidx.compose.ui.layout.a_2.b(
                    modifierCompanion,
                    measureBlock as Function3<Any?, Any?, Any?, Nothing>
                )
                composer.p(false)
                result
            }

            7 -> {
                // Binds one bank row: p1 is the row, p2 the BankItem, and p3 is ignored.
                val view = p1 as View
                val bankItem = p2 as BankItem
                (p3 as Number).toInt()

                // The name view is checked first. The icon and short-name views are looked up only
                // after the previous check passes, so the first missing view throws with its
                // resource name.
                val tvBankName = a.a_2.S( 2131361912,view) as TextView?

                if (tvBankName != null) {
                    val container = view as LinearLayout
                    val ivIcon = a.a_2.S(2131362140, view) as ImageView?
                    if (ivIcon != null) {
                        val tvShortName = a.a_2.S(2131362510, view) as TextView?
                        if (tvShortName != null) {

                            // Bind data
                            ivIcon.setImageResource(bankItem.bankIcon)
                            tvShortName.text = bankItem.shortName

                            val context = captured as SelectBankActivity
                            // The name view gets ViewUtils.clickThrottle with 600L and a
                            // ViewAction of kind 8 holding the activity and this item. The whole
                            // row gets a separate RowClickListener.
                            ViewUtils.clickThrottle(tvBankName, 600L, ViewAction(8, context, bankItem))

                            container.setOnClickListener(RowClickListener())
                        } else {
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362510)}")
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362140)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131361912)}")
                }
                Unit
            }

            8 -> {
                // Binds one plan card: p1 is the card, p2 its Product, and p3 is ignored. Six
                // child views are looked up by id before any check.
                val view = p1 as View
                val product = p2 as Product
                (p3 as Number).toInt()

                // tvDiscountPrice is an ImageView; its visibility follows getCanTry further down.
                val tvDiscountPrice = a.a_2.S(2131362539,view) as ImageView?
                val tvLimited = a.a_2.S(2131362523, view) as TextView?
                val tvMonthlyPrice = a.a_2.S(2131362525, view) as TextView?
                val tvPlanName = a.a_2.S(2131362526, view) as TextView?
                val tvPrice = a.a_2.S(2131362528, view) as TextView?
                val planContainer = a.a_2.S(2131361950,view) as LinearLayout?

                if (planContainer != null) {
                    if (tvLimited != null) {
                        if (tvMonthlyPrice != null) {
                            if (tvPlanName != null) {
                                if (tvPrice != null) {
                                    if (tvDiscountPrice != null) {
                                        view as FrameLayout

                                        val context = view.context
                                        val cst = captured as SubscriptionActivity
                                        // A card is selected when the view model's current product
                                        // equals this one. That choice drives the background, the
                                        // text colour and the flag passed to the click listener.
                                        val isSelected = cst.viewModel.selectedProduct.value == product
                                        val containerWidth = cst.resources.displayMetrics.widthPixels
                                        val visibleItems =  cst.timeItems.size
                                        // Each card gets the screen width divided by 3.1,
                                        // truncated. For example, 1080 px gives 348.38, so 348 px.
                                        if (containerWidth > 0 && visibleItems > 0) {
                                            val itemWidth = (containerWidth / 3.1).toInt()
                                            val layoutParams = view.layoutParams
                                            layoutParams.width = itemWidth
                                            view.layoutParams = layoutParams
                                        }
                                        tvPlanName. text = product.name

                                        // The font asset is loaded on every bind and applied only
                                        // to the price view.
                                        val customFont: Typeface = Typeface.createFromAsset(cst.assets, "fonts/DINPro-Bold.otf")
                                        tvPrice. typeface = customFont
                                        // Selection picks one of two drawable ids and one of two
                                        // colour ids. The chosen colour is used for the plan name
                                        // and the whole price text.
                                        val backgroundResId = if (isSelected)  2131230905 else  2131230904
                                        planContainer .background = context.getDrawable(backgroundResId)
                                        val textColorResId = if (isSelected)  2131100655 else  2131099706
                                        val textColor = context.getColor(textColorResId)
                                        tvPlanName.setTextColor(textColor)
                                        val price = PriceUtils.formatPrice(product.price)
                                        val priceText = "¥${price}"
                                        // The value is converted to whole pixels, which is what
                                        // the single-argument AbsoluteSizeSpan constructor takes.
                                        val symbolSize = TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_SP,
                                            14f,
                                            cst.resources.displayMetrics
                                        ).toInt() // 14sp符号大小
                                        val spannableString = SpannableString(priceText)
                                        // 1. ¥符号使用更小的字体
                                        spannableString.setSpan(
                                            AbsoluteSizeSpan(symbolSize),
                                            0,
                                            1,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // 2. ¥符号使用产品名称的颜色（selectedTextColor）
                                        spannableString.setSpan(
                                            ForegroundColorSpan(textColor),
                                            0,
                                            1,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // 3. 数字部分使用产品名称的颜色（selectedTextColor）
                                        if (priceText.length > 1) {
                                            // The guard keeps the span range non-empty. For
                                            // example, "¥29.9" has length 5, so indices 1 to 5 get
                                            // the colour.
                                            spannableString.setSpan(
                                                ForegroundColorSpan(textColor),
                                                1,
                                                priceText.length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                        tvPrice. text = spannableString
                                        // The same getCanTry flag also replaces the daily-price
                                        // text with the fixed offer label below.
                                        tvDiscountPrice. visibility = if (product.canTry) View.VISIBLE else View.GONE
                                        // 原价添加删除线
                                        val priceValue = PriceUtils.formatPrice(product.originPrice)
                                        // The strike-through flag is OR-ed into the existing paint
                                        // flags, so any flags already set stay set.
                                        tvLimited. text = "¥${priceValue}"
                                        tvLimited. paintFlags =
                                            tvLimited. paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                        // 显示每天费用信息
                                        if (product.canTry) {
                                            tvMonthlyPrice. text = "限时优惠"
                                        } else {
                                            val periodType = product.periodType
                                            // Period types 1, 2 and 3 map to 7, 30 and 90 days.
                                            // Every other value, including 5, uses 365.
                                            val (periodDays, periodName) = when (periodType) {
                                                1 -> Pair(7, "周")
                                                2 -> Pair(30, "月")
                                                3 -> Pair(90, "季")
                                                else -> Pair(365, "年")
                                            }
                                            // A null price is parsed as "0", and a string that
                                            // fails to parse becomes zero instead of throwing
                                            // here.
                                            val originPrice = product.originPrice.let { priceStr ->
                                                try {
                                                    BigDecimal(priceStr?.trim() ?: "0" )
                                                } catch (e: Exception) {
                                                    BigDecimal.ZERO
                                                }
                                            }
                                            // The daily price keeps four decimals with half-up
                                            // rounding before toScaledString reduces it to two.
                                            // For example, 299 over 90 days gives 3.3222 at this
                                            // step.
                                            val dailyPrice = originPrice.divide(
                                                (if (periodDays < 1) 1 else periodDays).toBigDecimal(),
                                                4,
                                                RoundingMode.HALF_UP
                                            )
                                            val calPrice = PriceUtils.formatDecimal(dailyPrice, 2, RoundingMode.HALF_UP)
                                            // Period type 5 always shows 0.01 per day whatever was
                                            // computed; every other type shows calPrice.
                                            tvMonthlyPrice. text = "约¥${if(product.periodType==5) "0.01" else calPrice}/天"
                                        }
                                        // The listener receives the selection state as it was at
                                        // bind time, together with the activity and the product.
                                        view.setOnClickListener(ProductClickListener(isSelected, cst, product))
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362539)}")
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362528)}")
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362526)}")
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362525)}")
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362523)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131361950)}")
                }

                Unit

            }

            9 -> {
                // p1 is the I.c0_2 value handed on to renderBody, p2 the composer, and p3 the
                // changed flags.
                val innerPadding = p1 as I.c0_2
                val composer = p2 as androidx.compose.runtime.l_2
                var changed = (p3 as Number).toInt()
                // When bits 0xe are still empty, bit 2 is set if g reports the padding changed and
                // bit 1 otherwise. For example, 0 with an unchanged padding becomes 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.p_2).g(innerPadding)) 4 else 2
                }

                // 0x5b masks bits 0, 1, 3, 4 and 6, and the result is 18 only when bits 1 and 4
                // are set and the rest are clear. The body is skipped through N only in that case
                // and only if x() is true.
                if ((changed and 0x5b) == 18) {
                    val impl = composer as androidx.compose.runtime.p_2
                    if (impl.x()) {
                        impl.N() // Skip
                        return Unit
                    }
                }
                // The padding bits are passed through and 0x40 is added; changed 18 gives 2 or 64,
                // which is 66.
                val flags = changed and 0xe or 0x40
                val activity = captured as BaseActivity
                ((@Composable { activity.renderBody(innerPadding) }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, flags and 1)
                // the first-show content is emitted only once
                if (activity.firstShow) {
                    activity.firstShow = false
                    ((@Composable { activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
                }
                Unit
            }

            10 -> {
                // Takes a start offset, an end offset and a flag. It returns true only when it
                // passed a new value on, and false in every other case.
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val isOriginalOffset = p3 as Boolean
                val state = captured as T.i_2
                var handled = true
                // Unless the offsets are marked original, both are mapped through state.h.a first,
                // and every check below uses the mapped values.
                if (!isOriginalOffset) {
                    start = state.h.a(start)
                }
                if (!isOriginalOffset) {
                    end = state.h.a(end)
                }
                if (state.g) {
                    val selection = state.d.b
                    // The current selection is one Long with start in the upper 32 bits and end in
                    // the lower 32. Offsets equal to it make the call a no-op that returns false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both offsets must lie between 0 and the length of state.d.a.b inclusive.
                        // With length 5, start 1 and end 4 pass, while end 6 resets state.i and
                        // returns false.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= state.d.a.b.length) {
                            // A non-empty mapped range calls h(true). A collapsed range or
                            // original offsets call s(false) and set None instead.
                            if (!isOriginalOffset && start != end) {
                                state.i.h(true)
                            } else {
                                val manager = state.i
                                manager.s(false)
                                manager.q(R.P_2.None)
                            }
                            // The new value is built by c1.w_2 from the existing text and the
                            // range from U0.k_2.m, then passed to the function in state.e.v.
                            val onValueChange = state.e.v
                            val text = state.d.a
                            val range = U0.k_2.m(start, end)
                            onValueChange.invoke(c1.w_2(text, range, null))
                        } else {
                            val manager = state.i
                            manager.s(false)
                            manager.q(R.P_2.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }

            11 -> {
                // Builds a modifier from the captured V.V_2 and the current density; p3 is
                // ignored.
                val modifier = p1 as o0.p_2
                val composer = p2 as androidx.compose.runtime.p_2
                (p3 as Number).toInt()
                composer.T(1980580247)
                val density = composer.k(y0_2.h) as o1.c_2
                var sizeState = composer.H()
                // The holder starts at o1.l_2(0L) and is created only when H returns the marker.
                // Both blocks below share this same holder.
                if (sizeState == empty) {
                    sizeState = androidx.compose.runtime.w_2.r(o1.l_2(0L))
                    composer.e0(sizeState)
                }
                val magnifierSize = sizeState as androidx.compose.runtime.f0_2<*>
                val manager = captured as V.V_2
                val managerChanged = composer.i(manager)
                var centerBlock = composer.H()
                // The T3_2 block is rebuilt only when i reports the manager changed, and the V.Z_2
                // block only when g reports the density changed, so each block depends on a single
                // input.
                if (managerChanged || centerBlock == empty) {
                    centerBlock = T3_2(17, manager, magnifierSize)
                    composer.e0(centerBlock)
                }
                val center = centerBlock as Function0<*>
                val densityChanged = composer.g(density)
                var sizeBlock = composer.H()
                if (densityChanged || sizeBlock == empty) {
                    sizeBlock = V.Z_2(density, magnifierSize, 1)
                    composer.e0(sizeBlock)
                }
                val onSizeChanged = sizeBlock as Function1<*, *>
                // Both blocks go into C.p0_2 with tag 5, and o0.a_2.b combines that with the
                // incoming modifier and N0.r_2.g.
                val factory = C.p0_2(5, center, onSizeChanged)
                val result = o0.a_2.b(modifier, N0.r_2.g, factory)
                composer.p(false)
                result
            }

            12-> {
                val layoutCache = p1 as K0.M_2
                // The child is measured with the incoming constraints unchanged, so the reported
                // size is exactly the child's. Placement goes to H0_2 with tag 17, the placeable
                // and the captured x.u_2.
                val placeable = (p2 as K0.J_2).G((p3 as o1.a_2).a)
                val width = placeable.a
                val height = placeable.b
                val owner = captured as x.u_2

                layoutCache.B(
                    width, height, emptyMap(), H0_2(17, placeable, owner)
                )
            }

            else -> {
                // Handles every caseId outside 0 to 12: the child is measured with unchanged
                // constraints.
                val scope = p1 as K0.M_2
                val placeable = (p2 as K0.J_2).G((p3 as o1.a_2).a)
                // size starts at 0. So when Q is true and the captured flag is false, the layout
                // reports 0 by 0 even though the child was measured.
                var size = 0L
                // while looking ahead the size is reported only if the captured state is set
                if (scope.Q()) {
                    // d of the captured y.p0_2 must be an R0_2 holding a Boolean; any other value
                    // fails the cast.
                    val visible = ((captured as y.p0_2).d as R0_2<*>).value as Boolean
                    if (visible) {
                        // Width goes into the upper 32 bits and height into the lower 32. For
                        // example, 100 by 50 packs to (100 shl 32) or 50 and unpacks back to 100
                        // and 50.
                        size = (placeable.a.toLong() shl 32) or (placeable.b.toLong() and 0xffffffffL)
                    }
                } else {
                    size = (placeable.a.toLong() shl 32) or (placeable.b.toLong() and 0xffffffffL)
                }
                // Placement uses I.l_2 with the placeable and tag 12, unlike the tag 6 used in
                // case 5.
                scope.B((size shr 32).toInt(), (size and 0xffffffffL).toInt(), emptyMap(), I.l_2(placeable, 12))
            }
        }
    }

}
