package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ql.recovery.bean.KuHuTimbre
import util.formatDuration

/**
 * One cloned voice of AINumberCloneActivity's list: its name and length, highlighted when selected,
 * the play icon showing whether its sample is the one playing. A tap hands on to onClick.
 */
@Composable
fun CloneVoiceItem(item: KuHuTimbre, isSelected: Boolean, isPlaying: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) Color(0xFF4A4460) else Color(0xFF222222), RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(horizontal = 15.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(if (isPlaying) 2131231417 else 2131231418), "")
        Spacer(Modifier.width(10.dp))
        Text(item.recordName, color = Color.White, fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text(formatDuration(item.recordTime), color = Color(0xFF999999), fontSize = 12.sp)
    }
}

/** AINumberCloneActivity's place for the voice list while the user has no cloned voice. */
@Composable
fun RenderEmptyView() {
    Box(modifier = Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
        Text("暂无音色", color = Color(0xFF999999), fontSize = 12.sp)
    }
}
