/*
 * Provides one click listener for many screens. The mode given at construction decides how target
 * is cast and which action runs, so a target that doesn't match its mode throws
 * ClassCastException. Modes 0–5 close or go back from an activity, and 6–8 pass the dialog and the
 * clicked view to static handlers. Mode 9 acts on a MaterialButtonGroup, and the later modes act
 * on text-field layout objects.
 */
package app.ui.callbacks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dallezo.yixiao.aimagictools.ui.activity.AboutUsActivity
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import com.dallezo.yixiao.aimagictools.ui.activity.SubscribeActivity
import com.dallezo.yixiao.aimagictools.ui.activity.WebViewActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SelectBankActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscribeManagerActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.BindBankDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.LightingRechargeDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.PayRuleDialog
import com.google.android.material.button.MaterialButtonGroup
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.h_2
import com.google.android.material.textfield.q_2
import n.s
import n.b
import n.d
import n.f
import com.google.android.material.button.m
import com.google.android.material.button.n
import androidx.appcompat.widget.d

/**
 * 统一的View.OnClickListener，按mode分发到对应页面或控件的点击处理
 */
class ViewClickDispatcher(val target:Any,val mode:Int):View.OnClickListener{
    override fun onClick(v: View) {
        when(mode){
            0->(target as AboutUsActivity).finish()
            // This screen goes through onBackPressed rather than finish, so its back handling
            // still runs.
            1->(target as FeedbackActivity).onBackPressed()
            2->(target as SubscribeActivity).finish()
            3->(target as WebViewActivity).finish()
            4->(target as SelectBankActivity).finish()
            5->(target as SubscribeManagerActivity).finish()
            6->BindBankDialog.onNextButtonClick(target as BindBankDialog, v)
            7->LightingRechargeDialog.dismissOnClick(target as LightingRechargeDialog, v)
            8->PayRuleDialog.onCloseClick(target as PayRuleDialog, v)
            9->{
                val group = target as MaterialButtonGroup
                // After m() runs, the object at n.d is cast to s. If b() returns false, f must be
                // non-null or IllegalStateException is thrown, and then d(0, 0, false, false) is
                // called.
                group.m()
                val popup = group.n.d as s
                if (!popup.b()) {
                    if (popup.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    popup.d(0, 0, false, false)
                }
            }
            10->{
                val textLayout = (target as c_2)
                val editText: EditText? = textLayout.i
                // Nothing happens when the layout has no edit text.
                if (editText != null) {
                    val text = editText.text
                    // Focus moves to the edit text only if the clicked view had focus; after that
                    // the text is cleared and q() is called.
                    if (v.hasFocus()) {
                        textLayout.i.requestFocus()
                    }
                    if (text != null) {
                        text.clear()
                    }
                    textLayout.q()
                }
            }
            11->(target as h_2).u()
            else->{
                val textLayout = target as q_2
                val editText: TextView? = textLayout.f
                if (editText != null) {
                    // The selection end is saved before the transformation method changes and is
                    // set back afterwards if it is non-negative.
                    val selection = editText.selectionEnd
                    // A password transformation is removed so the text shows; any other method,
                    // including none, is replaced by the password transformation.
                    if (textLayout.f != null && textLayout.f.getTransformationMethod() is PasswordTransformationMethod) {
                        textLayout.f.setTransformationMethod(null)
                    } else {
                        textLayout.f.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selection >= 0) {
                        textLayout.f.setSelection(selection)
                    }
                    textLayout.q()
                }
            }
        }
    }
}
