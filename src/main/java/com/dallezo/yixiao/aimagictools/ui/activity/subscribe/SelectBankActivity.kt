package com.dallezo.yixiao.aimagictools.ui.activity.subscribe

import app.adapter.ItemAdapter
import databinding.SelectBankBinding
import views.ViewLookup

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

class SelectBankActivity : BaseActivity() {

    lateinit var binding: SelectBankBinding
    lateinit var adapter: ItemAdapter

    @Composable
    override fun renderContent() {
        // The Unit key makes the body run once when the effect enters the composition, so the list
        // is wired to its adapter a single time. The top bar is composed before renderBody assigns
        // binding; the launched effect runs after both.
        LaunchedEffect(Unit) {
            adapter = ItemAdapter()
            binding.bankList.layoutManager = LinearLayoutManager(this@SelectBankActivity)
            binding.bankList.adapter = adapter
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(false, null)
        binding = remember {
            // Inflates the layout and reports the first required view that is missing
            val root = layoutInflater.inflate(2131558436, null, false)
            // missingId follows the lookup in progress, so the exception names the first view that
            // was not found.
            var missingId = 2131362138
            run {
                val back = ViewLookup.findChildViewById(2131362138, root) as ImageView? ?: return@run
                missingId = 2131362343
                val bankList = ViewLookup.findChildViewById(2131362343, root) as RecyclerView? ?: return@run
                // This is reached only when both views were found; otherwise run exits and the
                // throw below fires.
                return@remember SelectBankBinding(root as LinearLayout, back, bankList)
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        // The factory runs once, so the back listener is attached once. The background fills the
        // area behind the view.
        AndroidView(
            factory = {
                binding.back.setOnClickListener { finish() }
                binding.root
            },
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F9)),
            update = {}
        )
    }
}
