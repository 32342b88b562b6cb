package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.callbacks.ResourceLauncher
import com.ql.recovery.bean.ResourceExt

/** One video tool of the guide: its picture, name and subtitle; a tap opens the tool as home does. */
@Composable
fun VideoGuideItem(guide: ResourceExt, context: Context) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp).clickable(onClick = ResourceLauncher(guide, context, 1)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(guide.icon), contentDescription = null, modifier = Modifier.size(60.dp))
        Column(modifier = Modifier.padding(start = 10.dp)) {
            Text(guide.name, color = Color.White, fontSize = 16.sp)
            Text(guide.subtitle, color = Color.Gray, fontSize = 12.sp)
        }
    }
}
