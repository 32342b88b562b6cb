/*
 * Makes a span of text on the pay confirmation screen clickable: a tap opens AgreementActivity,
 * and the text is drawn in the given color without an underline.
 */
package app.recorder

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity

class AgreementSpan(private val activity: PayConfirmActivity, private val color: Int, private val type: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Type 0 passes index 6 in the intent extra, and any other type passes 7, so only two
        // pages can be reached.
        when (type) {
            0 -> {
                val intent = Intent(activity, AgreementActivity::class.java)
                intent.putExtra("index", 6)
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity, AgreementActivity::class.java)
                intent.putExtra("index", 7)
                activity.startActivity(intent)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super sets the default link look first, and the lines below then override it, so this
        // order must stay.
        super.updateDrawState(ds)
        //去掉下划线
        ds.isUnderlineText = false
        //设置字体颜色
        ds.color = color
    }
}
