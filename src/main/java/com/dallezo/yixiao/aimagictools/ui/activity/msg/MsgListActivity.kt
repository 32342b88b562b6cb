package com.dallezo.yixiao.aimagictools.ui.activity.msg

import app.adapter.ItemAdapter
import databinding.MsgListBinding
import androidx.viewbinding.ViewBindings
import app.msglist.MsgListLambda
import com.ql.recovery.bean.Notification
import android.view.View

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * pageIndex, pageSize and messages are not read in this file; MsgListLambda sets the list up and
 * loads its pages, and the views come from renderBody.
 */
class MsgListActivity : BaseActivity() {

    lateinit var binding: MsgListBinding
    lateinit var msgAdapter: ItemAdapter
    var pageIndex = 0
    val pageSize = 20
    val messages = ArrayList<Any>()

    @Composable
    override fun renderContent() {
        // The top bar is composed before renderBody assigns binding; the effect runs after both
        // and attaches the list, its listeners and the first load a single time.
        LaunchedEffect(Unit) {
            MsgListLambda(this@MsgListActivity, 0).invoke(null)
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(true, null)
        // remember keeps the inflated views across recompositions, so the layout is inflated once
        // per composition.
        binding = remember {
            // Inflates the layout and reports the first required view that is missing
            val root = layoutInflater.inflate(2131558434, null, false)
            // missingId always names the lookup in progress, so the exception below reports the
            // first view that came back null.
            var missingId = 2131361909
            // Each "?: return@run" leaves run early. Only a complete set of views reaches
            // return@remember, so falling through to the throw means a view was missing.
            run {
                val pageTitleLl = ViewBindings.findChildViewById<View>(root, 2131361909) as LinearLayout? ?: return@run
                missingId = 2131362138
                val back = ViewBindings.findChildViewById<View>(root, 2131362138) as ImageView? ?: return@run
                missingId = 2131362166
                val messageList = ViewBindings.findChildViewById<View>(root, 2131362166) as RecyclerView? ?: return@run
                missingId = 2131362175
                val contentLayout = ViewBindings.findChildViewById<View>(root, 2131362175) as LinearLayout? ?: return@run
                missingId = 2131362332
                val refreshLayout = ViewBindings.findChildViewById<View>(root, 2131362332) as SmartRefreshLayout? ?: return@run
                return@remember MsgListBinding(
                    root as LinearLayout,
                    pageTitleLl,
                    back,
                    messageList,
                    contentLayout,
                    refreshLayout
                )
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        // The factory runs once, when the AndroidView is created, so the back listener is attached
        // only once.
        AndroidView(
            factory = {
                binding.btnBack.setOnClickListener { finish() }
                binding.root
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
