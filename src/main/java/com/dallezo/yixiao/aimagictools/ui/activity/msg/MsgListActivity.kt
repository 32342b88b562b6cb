package com.dallezo.yixiao.aimagictools.ui.activity.msg

import app.adapter.ItemAdapter
import databinding.MsgListBinding
import views.ViewLookup

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * pageIndex, pageSize and messages are not read in this file; the list is set up in InitView and
 * the views come from Content.
 */
class MsgListActivity : BaseActivity() {

    lateinit var binding: MsgListBinding
    lateinit var adapter: ItemAdapter
    var pageIndex = 0
    val pageSize = 20
    val messages = ArrayList<Any>()

    @Composable
    override fun InitView() {
        // With a Unit key the body runs once when the effect enters the composition, not on each
        // recomposition, so the adapter and layout manager are attached a single time.
        DisposableEffect(Unit) {
            adapter = ItemAdapter()
            binding.messageList.layoutManager = LinearLayoutManager(this@MsgListActivity)
            binding.messageList.adapter = adapter
            onDispose { }
        }
    }

    @Composable
    override fun Content(paddingValues: PaddingValues) {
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
                val pageTitleLl = ViewLookup.findChildViewById(2131361909, root) as LinearLayout? ?: return@run
                missingId = 2131362138
                val back = ViewLookup.findChildViewById(2131362138, root) as ImageView? ?: return@run
                missingId = 2131362166
                val messageList = ViewLookup.findChildViewById(2131362166, root) as RecyclerView? ?: return@run
                missingId = 2131362175
                val contentLayout = ViewLookup.findChildViewById(2131362175, root) as LinearLayout? ?: return@run
                missingId = 2131362332
                val refreshLayout = ViewLookup.findChildViewById(2131362332, root) as SmartRefreshLayout? ?: return@run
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
                binding.back.setOnClickListener { finish() }
                binding.root
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
