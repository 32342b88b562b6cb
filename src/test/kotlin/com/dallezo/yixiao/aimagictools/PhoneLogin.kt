package com.dallezo.yixiao.aimagictools

import app.callback.Callback
import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import driver.Device
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * From the main screen: 我的 → 手机登录, the SMS code the server prints, the agreement ticked, 登录. The session
 * outlives a test (one sandbox for the run), so a user still logged in stays so.
 */
fun Device.loginByPhone(phone: String) {
    tap("我的")
    if (!tap("手机登录")) return
    type(phone)
    val out = System.out
    val seen = ByteArrayOutputStream()
    System.setOut(PrintStream(seen, true))
    try {
        tap("发送验证码")
    } finally {
        System.setOut(out)
    }
    val code = Regex("SMS code for $phone: (\\d+)").find(seen.toString())!!.groupValues[1]
    type(code)
    tap("[ ]")
    tap("登录")
}

/** 同意 on the start screen; a first run's tour (GuideActivity, over the main screen) is left with back. */
fun Device.agree() {
    tap("同意")
    if (top is GuideActivity) back()
}

/** Lets the device run until [done] holds (at most about 10 s). */
fun Device.until(done: () -> Boolean) {
    repeat(100) { if (done()) return; settle(1) }
}

/** Makes one AiApi call and lets the device run until its Callback is told; returns what it was told. */
fun Device.answer(call: (Callback) -> Unit): Any? {
    var answered = false
    var value: Any? = null
    call(Callback { value = it; answered = true })
    until { answered }
    assert(answered)
    return value
}
