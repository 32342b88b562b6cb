/*
 * Shows a horizontal list that scrolls by itself. Once attached to a window, it jumps to the
 * middle item; then a Runnable shifts the list by scrollSpeed pixels every 16 ms and reschedules
 * itself on the main-thread Handler. isMarqueeRunning separates a pause, which only removes the
 * pending step, from a stop, which also clears the flag so that resume does nothing. A touch
 * pauses on press and resumes on release, and detaching from the window stops the scrolling.
 */
package com.dallezo.yixiao.aimagictools.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 一个可双向自动滚动的RecyclerView。
 *
 * 此方法结合使用了列表的居中和一个持续的滚动动画。
 * 1. 当视图被添加到窗口时，它会首先滚动到列表的中间。
 * 2. 然后，它会启动一个循环动画，按 scrollToLeft 指定的方向持续滚动。
 * 3. 用户可以触摸以暂停滚动，并在释放后恢复滚动。
 */
class MarqueeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    // --- 配置属性 ---

    /** 自动滚动的速度（每帧像素数）。 */
    var scrollSpeed = 2.0f

    /**
     * 滚动方向。
     * - `true`: 向左滚动（dx为正）。
     * - `false`: 向右滚动（dx为负）。
     */
    var scrollToLeft: Boolean = true

    // --- 内部状态 ---

    /** 标志，指示跑马灯当前是否正在运行。 */
    private var isMarqueeRunning = false
    /** 处理自动滚动动画的Handler。 */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 定义单个滚动步骤的Runnable。
     * 它每隔~16ms（约60fps）运行一次，以创建平滑的动画。
     */
    private val marqueeRunnable = object : Runnable {
        override fun run() {
            // 根据方向计算滚动增量（dx）。
            // 负的dx表示向右滚动，正的dx表示向左滚动。
            val dx = if (scrollToLeft) scrollSpeed else -scrollSpeed
            // The float speed is truncated. The default 2.0 moves 2 px per step, about 125 px a
            // second; any speed between -1 and 1 becomes 0 and gives no movement.
            scrollBy(dx.toInt(), 0)
            // 调度下一次滚动步骤。
            handler.postDelayed(this, 16) // 16ms ≈ 60fps
        }
    }

    /**
     * 将RecyclerView滚动到项目列表的中心。
     */
    private fun scrollToCenter() {
        val adapter = adapter ?: return
        if (adapter.itemCount > 0) {
            // Example: 9 items give position 4, which is placed at the start edge rather than at
            // the screen center.
            val centerPosition = adapter.itemCount / 2
            // A layout manager that is not linear leaves the position unchanged, as do a missing
            // adapter or an empty list.
            val lm = layoutManager as? LinearLayoutManager ?: return
            // 将中心项目滚动到起始位置，偏移量为0。
            lm.scrollToPositionWithOffset(centerPosition, 0)
        }
    }

    init {
        // 设置一个水平方向的 LinearLayoutManager，禁用过度滚动和滚动条。
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        clipToPadding = false
    }

    /**
     * 当此视图附加到窗口时调用。
     * 它通过 `post` 滚动到中心并启动动画。
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers centering and starting to a later main-thread turn after attach.
        post {
            scrollToCenter()
            startMarquee()
        }
    }

    /**
     * 当此视图与窗口分离时调用。
     * 停止动画。
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopMarquee()
    }

    /**
     * 处理用户触摸事件以暂停和恢复滚动。
     * - ACTION_DOWN: 暂停滚动。
     * - ACTION_UP/CANCEL: 恢复滚动。
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> pauseMarquee()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> resumeMarquee()
        }
        // 调用super允许点击、长按和其他触摸事件的处理能够继续进行。
        return super.onTouchEvent(e)
    }

    /** 暂停滚动动画。 */
    fun pauseMarquee() {
        handler.removeCallbacks(marqueeRunnable)
    }

    /** 如果它是启动状态，则恢复滚动动画。 */
    fun resumeMarquee() {
        if (isMarqueeRunning) {
            // Only resumes a marquee that was started; after stopMarquee this posts nothing.
            handler.post(marqueeRunnable)
        }
    }

    /** 启动滚动动画。 */
    fun startMarquee() {
        // The guard keeps a second chain of steps from being posted, which would double the speed.
        if (!isMarqueeRunning) {
            isMarqueeRunning = true
            handler.post(marqueeRunnable)
        }
    }

    /** 停止滚动动画。 */
    fun stopMarquee() {
        isMarqueeRunning = false
        handler.removeCallbacks(marqueeRunnable)
    }
}
