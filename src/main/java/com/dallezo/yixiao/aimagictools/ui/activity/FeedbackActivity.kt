/*
 * Shows a feedback form with a text field, a 4-column image grid and a submit button that posts
 * the feedback as JSON. renderContent wires the views, and onActivityResult adds picked images to
 * the front of imageUris, which feeds the grid. submitFeedback takes the access token from
 * AppConfig or MMKV, sends the request through Rx, and passes the Boolean result to
 * FeedbackCallback. A click counter held in Compose state opens a login dialog whenever it changes
 * from its initial value.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.adapter.ItemAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.callbacks.FeedbackCallback
import app.ui.callbacks.FeedbackClickListener
import app.ui.callbacks.VideoItemBinder
import callbacks.FeedbackDefaults
import app.ui.callbacks.ModeTextWatcher
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.ql.recovery.bean.Feedback
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import app.render.RxUtils
import app.config.AppConfig
import databinding.FeedbackBinding
import app.aitools.ErrorConsumer
import app.aitools.ServiceProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.util.GsonHolder
import java.util.ArrayList

class FeedbackActivity : BaseActivity() {
    companion object {
        /**
         * JvmStatic exposes it as a static method on the class. It restores the button's enabled
         * state, label and primary background.
         */
        @JvmStatic
        fun resetSubmitButton(activity: FeedbackActivity) {
            activity.binding.submitButton.isEnabled = true
            activity.binding.submitButton.text = activity.getString(R.string.submit_feedback)
            activity.binding.submitButton.background =
                activity.resources.getDrawable(R.drawable.base_selector_button_primary, null)
        }
    }

    val binding: FeedbackBinding by lazy {
        FeedbackBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Backs the grid adapter and also holds the Uri.EMPTY placeholder. New picks are inserted at
     * index 0, so the placeholder stays last: [EMPTY] becomes [A, EMPTY] and then [B, A, EMPTY].
     */
    val imageUris = ArrayList<Uri>()

    /**
     * Gets the same picked URIs at index 0 but never the placeholder.
     */
    val imagePaths = ArrayList<Uri>()

    lateinit var mAdapter: ItemAdapter
    var lastSubmitTime: Long = 0L

    fun submitFeedback(text: String, contact: String, imageUris: ArrayList<String>?) {
        // The last field is the OS release, such as "Android 14".
        val feedback = Feedback(text, contact, imageUris, "Android ${Build.VERSION.RELEASE}")
        val callback = FeedbackCallback(1, this)
        val json = GsonHolder.GSON.toJson(feedback)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = ServiceProvider.getInstance().getService()
        // Falls back to the stored token when none is held in memory
        val token: String = if (AppConfig.accessToken.isBlank()) {
            MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
        } else {
            AppConfig.accessToken
        }
        // applySchedulers wraps the request after handleResult. Success casts the item to Boolean
        // for FeedbackCallback in mode 1, and errors go to ErrorConsumer(0).
        val observable = RxUtils.applySchedulers(
            service.feedback(token, body).compose(ResponseTransformer.handleResult())
        )
        observable.subscribe({ callback.invoke(it as Boolean) }, ErrorConsumer(0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 4097 with a non-null URI changes the lists. mAdapter
        // must already exist, which renderContent ensures.
        if (requestCode == 4097 && resultCode == RESULT_OK && data != null) {
            data.data?.let { uri ->
                imageUris.add(0, uri)
                imagePaths.add(0, uri)
                mAdapter.notifyDataSetChanged()
                imageUris.size
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        imageUris.clear()
        imagePaths.clear()
    }

    @Composable
    override fun renderContent() {
        // Any change away from FeedbackDefaults.initialClickCount triggers the LaunchedEffect
        // below, which opens the login dialog.
        val mLastClickTimeTag = remember { mutableIntStateOf(FeedbackDefaults.initialClickCount) }

        val mShowLoginDlg = remember { mutableStateOf(false) }
        if (mShowLoginDlg.value) {
            // The dialog's dismiss lambda sets the flag back to false, which removes it on the
            // next composition.
            CreateLoginDialog(this, "my_tab", { mShowLoginDlg.value = false })
        }
        // Keyed on the counter, so the effect restarts only when the value changes.
        LaunchedEffect(mLastClickTimeTag.value) {
            if (mLastClickTimeTag.value != FeedbackDefaults.initialClickCount) {
                mShowLoginDlg.value = true
            }
        }

        (binding.titleBar.ivBack as ImageView).setOnClickListener { onBackPressed() }

        // Receives both states, so a click can change the counter or the dialog flag.
        binding.submitButton.setOnClickListener(FeedbackClickListener(this, mLastClickTimeTag, mShowLoginDlg))

        binding.contentInput.addTextChangedListener(ModeTextWatcher(this, 0))

        // The placeholder is appended once and stays at the end of the list.
        if (!imageUris.contains(Uri.EMPTY)) imageUris.add(Uri.EMPTY)
        val widthPixels = resources.displayMetrics.widthPixels

        // A new adapter is built on each run of renderContent. It is bound to imageUris and the
        // screen width and replaces mAdapter.
        val itemAdapter = ItemAdapter()
        itemAdapter.items = imageUris
        itemAdapter.layoutId = R.layout.add_feedback_image_item
        itemAdapter.onItemBound = VideoItemBinder(widthPixels, this)
        mAdapter = itemAdapter

        binding.rvImages.layoutManager = GridLayoutManager(this, 4)

        binding.rvImages.adapter = mAdapter

        mAdapter.notifyDataSetChanged()

        (binding.titleBar.tvTitle as TextView).text = getString(R.string.feedback)
    }

    @SuppressLint("ResourceAsColor")
    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Passes the color resource ID itself, not a resolved color. The SuppressLint above allows
        // this.
        setStatusBarStyle(true, R.color.base_black)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF161616))
                .systemBarsPadding()
        ) {
            // The view comes from FeedbackCallback in mode 0. The update block is empty, so
            // recomposition never changes that view.
            AndroidView(
                factory = { FeedbackCallback(0, this@FeedbackActivity)(it) as android.view.View },
                modifier = Modifier.fillMaxSize(),
                update = {

                }
            )
        }
    }
}
