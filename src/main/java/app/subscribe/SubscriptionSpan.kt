/*
 * Link span whose kind selects behavior: kinds 0 and 1 call the activity's showPrivacyPolicy with
 * 3 and 4 and draw white, and any other kind keeps ClickableSpan's defaults.
 */
package app.subscribe

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import spans.SpanClickTarget

/**
 * 自定义点击文本，和颜色。
 *
 */
 class SubscriptionSpan : ClickableSpan {
    val kind: Int
    val target: Any

    constructor(activity: SubscriptionActivity, kind: Int) {
        this.kind = kind
        target = activity
    }

    constructor(target: SpanClickTarget) {
        kind = 2
        this.target = target
    }

    override fun onClick(widget: View) {
        when (kind) {
            // The casts succeed because the SpanClickTarget constructor always sets kind 2, so
            // only activity-built spans reach 0 or 1.
            0 -> (target as SubscriptionActivity).showPrivacyPolicy(3)
            1 -> (target as SubscriptionActivity).showPrivacyPolicy(4)
            else -> Unit // spans built for a SpanClickTarget do nothing on click
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                // super runs first so ClickableSpan's link colour and underline are set, then
                // overridden below.
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FFFFFF")
                ds.isUnderlineText = false //去掉下划线
            }

            1 -> {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FFFFFF")
                ds.isUnderlineText = false //去掉下划线
            }

            else -> super.updateDrawState(ds)
        }
    }
}
