package com.dallezo.yixiao.aimagictools

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import app.config.AppConfig
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * WeChat login with WeChat on the phone (not WeChat-signed, so the SDK refuses the request): WeChat answers
 * WXEntryActivity that the user cancelled; it closes and the session is left as it was.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeChatLoginJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun cancelledWeChatLoginLeavesTheSessionAsItWas() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val device = Device().launch()
        device.agree()
        device.tap("我的")
        if (device.screen().contains("微信登录")) { // logged out (an earlier test class may leave a user logged in)
            device.tap("#2") // the agreement box
            device.tap("微信登录")
        }
        val session = AppConfig.accessToken

        // WeChat's answer, sent the way the SDK sends it to <package>.wxapi.WXEntryActivity
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            token = "com.tencent.mm.openapi.token"
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        device.settle()
        assertTrue(device.top is MainActivity)
        assertEquals(session, AppConfig.accessToken)
    }
}
