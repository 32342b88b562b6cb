/*
 * Shows a modal privacy-consent dialog in Compose, with a title, a fixed intro line and a numbered
 * consent text in which the two bracketed document titles are colored and tappable. Tapping either
 * title starts AgreementActivity for the matching document. The agree button and the disagree text
 * hand control back to the caller through onAgree and onDisagree. The dialog keeps no state of its
 * own, so the caller decides when it is shown and when it is removed.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import widget.GradientButton

/**
 * activity serves both as the Context for each Intent and as the object that starts
 * AgreementActivity, so it must be a live Activity for as long as the dialog is on screen.
 */
@Composable
fun CreatePrivacyDialog(
    activity: Activity,
    onAgree: () -> Unit,
    onDisagree: () -> Unit
) {
    // A back press or a tap outside the dialog calls onDisagree, so dismissing is treated the same
    // as tapping the disagree text.
    Dialog(
        onDismissRequest = onDisagree,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(Color(0xFF343434), RoundedCornerShape(28)).padding(16.dp)
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "用户协议与隐私政策",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    color = Color.White,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    "感谢您使用 NanoIdea AI，点击\"同意\"即表示您接受我们的服务：",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W500,
                    lineHeight = 20.sp,
                    color = Color(0xFFCCCCCC),
                )
                // content1 is never displayed; it is only the string that the link offsets below
                // are measured in.
                val content1 = "1.为了帮您统计设备维度数据分析、保障软件与服务的正常运行，我们需要申请收集读取AndroidiD等信息。" +
                        "包括IMEI、IMSI、设备MAC地址、软件安装列表、位置、联系人、通话记录、日历、短信、本机电话号码、图片、音视频等个人信息" +
                        "\n2.为了软件中的保存相册功能使用，我们会申请调用您的存储权限。" +
                        "\n3.为了拍摄图片、方便反馈及客服，我们会申请摄像头、语音权限，均不会默认或强制开启收集信息，您可以拒绝向我们提供上述权限，但如果您拒绝，则相关功能可能会受影响，但不影响您使用软件的其他功能。" +
                        "\n4.您可以查看完整版《用户协议》及《隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。"
                val content2 = "1.为了帮您统计设备维度数据分析、保障软件与服务的正常运行，我们需要申请收集读取AndroidiD等信息。" +
                        "包括IMEI、IMSI、设备MAC地址、软件安装列表、位置、联系人、通话记录、日历、短信、本机电话号码、图片、音视频等个人信息" +
                        "\n2.为了软件中的保存相册功能使用，我们会申请调用您的存储权限。" +
                        "\n3.为了拍摄图片、方便反馈及客服，我们会申请摄像头、语音权限，均不会默认或强制开启收集信息，您可以拒绝向我们提供上述权限，但如果您拒绝，则相关功能可能会受影响，但不影响您使用软件的其他功能。" +
                        "\n4.您可以查看完整版《用户协议》及《隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。"
                // The offsets come from content1 while the displayed text is content2. The two
                // strings are identical, so each range falls on the title in the shown text, and
                // indexOf finds it at its single occurrence in point 4.
                val content = buildAnnotatedString {
                    append(content2)
                    // The annotation tags a range with a payload that onClick looks up later, and
                    // the following addStyle paints the same range blue. Both use the same start
                    // and end, so the blue text is exactly the tappable text; for example, end is
                    // start plus 6, the length of 《用户协议》.
                    addStringAnnotation(
                        tag = "clickable",
                        annotation = "action1",
                        start = content1.indexOf("《用户协议》"),
                        end = content1.indexOf("《用户协议》") + "《用户协议》".length
                    )
                    addStyle(
                        style = SpanStyle(
                            color = Color(0xFF16A8FF)
                        ),
                        start = content1.indexOf("《用户协议》"),
                        end = content1.indexOf("《用户协议》") + "《用户协议》".length
                    )
                    addStringAnnotation(
                        tag = "clickable",
                        annotation = "action2",
                        start = content1.indexOf("《隐私政策》"),
                        end = content1.indexOf("《隐私政策》") + "《隐私政策》".length
                    )
                    addStyle(
                        style = SpanStyle(
                            color = Color(0xFF16A8FF)
                        ),
                        start = content1.indexOf("《隐私政策》"),
                        end = content1.indexOf("《隐私政策》") + "《隐私政策》".length
                    )
                }
                // onClick receives the character offset of the tap. Querying annotations with
                // start and end both set to that offset returns those whose range covers it.
                // firstOrNull gives null for a tap on plain text, so nothing happens then.
                ClickableText(
                    text = content,
                    style = TextStyle(
                        color = Color(0xFFCCCCCC),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 20.sp
                    ),
                    onClick = {
                        // Opens the agreement page for the tapped link: 2 = user agreement, 1 = privacy policy
                        content.getStringAnnotations("clickable", it, it).firstOrNull()?.let { result ->
                            if (result.item == "action1") {
                                // Each tap builds a new Intent carrying an int extra under the key
                                // index, which is the only thing that tells the two links apart
                                // once AgreementActivity is started.
                                val intent = Intent(activity, AgreementActivity::class.java)
                                intent.putExtra("index", 2)
                                activity.startActivity(intent)
                            } else if (result.item == "action2") {
                                val intent = Intent(activity, AgreementActivity::class.java)
                                intent.putExtra("index", 1)
                                activity.startActivity(intent)
                            }
                        }
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The dialog does not close itself after onAgree runs; it stays while it is still
                // composed, so the caller must stop showing it.
                GradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp),
                    text = "同意",
                    brush = Brush.linearGradient(
                        listOf(
                            Color(0xFF82CCF8),
                            Color.White,
                            Color(0xFFBEB8FF)
                        )
                    ),
                    textColor = Color.Black,
                    onClick = { onAgree() }
                )
                Spacer(modifier = Modifier.height(15.dp))
                // The disagree option is plain clickable text rather than a button, and it calls
                // the same onDisagree used for dismissal.
                Text(
                    "不同意",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    color = Color(0xFF999999),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = { onDisagree() })
                )
                // This bottom spacer matches the 10dp spacer at the top of the column.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    )
}
