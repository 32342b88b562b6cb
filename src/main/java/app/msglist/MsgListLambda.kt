/*
 * Drives the message list page through one function object whose mode picks the job: 0 wires the
 * buttons, refresh listeners and adapter and then starts a refresh, 1 returns the activity's root
 * view, and any other mode applies one fetched page to the list. Paging state lives on the
 * activity: MsgListRefreshListener sets pageIndex before each fetch, and the page-result branch
 * lowers it again when nothing arrives. The adapter is given the activity's messages list, and the
 * result branch edits that list and then notifies the adapter.
 */
package app.msglist

import androidx.compose.runtime.DisposableEffectScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Context
import android.view.View
import app.adapter.ItemAdapter
import app.ui.callbacks.DisposeResult
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.msg.MsgListActivity
import com.ql.recovery.bean.Notification

/*
 * 消息列表页：初始化、提供根视图、分页数据加载回调
 */
class MsgListLambda(
    private val activity: MsgListActivity, val mode:Int ) : (Any?) -> Any?  {
    override fun invoke(p1: Any?): Any? = when(mode) {
        0 -> {
            with (activity) {
                binding.apply {
                    btnService.setOnClickListener(MsgListClickListener(this@with, 0))
                    btnBack.setOnClickListener(MsgListClickListener(this@with, 1))
                    // Separate instances serve pull-down refresh and load-more; the listener keeps
                    // no paging state itself.
                    refreshLayout.setOnRefreshListener(MsgListRefreshListener(this@with))
                    refreshLayout.setOnLoadMoreListener(MsgListRefreshListener(this@with))
                }

                msgAdapter = ItemAdapter().also {
                    it.items = messages
                    it.layoutId = R.layout.item_notification
                    it.onItemBound = NotificationItemBinder.instance
                }

                binding.list.apply {
                    layoutManager = LinearLayoutManager(this@with)
                    adapter = msgAdapter  // 确保在初始化后赋值
                }
                // autoRefresh fires the refresh listener, so the first page loads without user
                // input.
                binding.refreshLayout.autoRefresh()

                DisposeResult(12)
            }
        }

        1 -> {
            val context = p1 as Context
            activity.binding.root
        }

        else -> {
            // A null result is handled the same way as an empty page.
            val notifications = p1 as List<Notification>?
            with(activity) {
                binding.apply {
                    // Both finish calls run for either kind of fetch, so whichever animation is
                    // active stops.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // Page 0 replaces the list; later pages append to it.
                    if (pageIndex == 0) { messages.clear() }
                    if (! notifications.isNullOrEmpty()) {
                        messages.addAll(notifications)
                        msgAdapter.notifyDataSetChanged()
                        // messages is non-empty after addAll, so this branch hides the empty view
                        // and shows the list.
                        llEmpty.visibility = if(messages.isEmpty()) View.VISIBLE else View.GONE
                        list.visibility= if(llEmpty.visibility != View.VISIBLE)
                            View.VISIBLE else View.GONE
                    } else {
                        // Example: load-more raised pageIndex from 2 to 3 and got nothing, so it
                        // drops back to 2 and the next load-more asks for 3 again. A refresh that
                        // returns nothing has already cleared the list, takes 0 to -1, is clamped
                        // back to 0, and shows the empty view with load-more turned off.
                        pageIndex -= 1  // 未获取到最新数据, 回退到上一页
                        if (pageIndex < 0) {
                            pageIndex = 0
                            refreshLayout.setNoMoreData(true)
                            llEmpty.visibility = View.VISIBLE
                            list.visibility = if(llEmpty.visibility != View.VISIBLE)
                                View.VISIBLE else View.GONE
                        }
                    }
                }
            }
            Unit
        }
    }
}
