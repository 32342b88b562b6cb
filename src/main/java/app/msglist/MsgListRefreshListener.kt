/*
 * Turns pull-down and load-more gestures into background fetches: each first sets the activity's
 * pageIndex, then starts a new thread running MessageFetcher with a mode-2 MsgListLambda that
 * applies the result to the list.
 */
package app.msglist

import app.aitools.MessageFetcher
import kotlin.concurrent.thread
import com.dallezo.yixiao.aimagictools.ui.activity.msg.MsgListActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MsgListRefreshListener(private val activity: MsgListActivity)
    : OnRefreshListener, OnLoadMoreListener
{
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.pageIndex = 0
        activity.binding.refreshLayout.resetNoMoreData() // 重置上拉状态
        thread(block = MessageFetcher(activity.pageIndex, activity.pageSize, MsgListLambda(activity, 2)))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the fetch; the result handler lowers it again if the page comes back
        // empty.
        activity.pageIndex += 1
        thread(block = MessageFetcher(activity.pageIndex, activity.pageSize, MsgListLambda(activity, 2)))
    }
}
