package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.GsonHolder
import coil.compose.AsyncImage
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.SceneData
import com.ql.recovery.bean.getRatio

/**
 * A square card's scene (the extra "selectedItem"): its photo and title, and 生成同款, which opens the
 * scene's generator as home's scene templates do (ClickActionLambda kind 3: 照片跳舞 the dancing screen,
 * AI创意特效 the photo effects, with the scene list and position; here the list is this one scene).
 */
class MakeGuidesActivity : BaseActivity() {

    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        val scene = intent.getSerializableExtra("selectedItem") as? SceneData ?: SceneData()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF0E0F12))
                .padding(top = paddingValues.calculateTopPadding() + 10.dp, start = 15.dp, end = 15.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AsyncImage(
                model = scene.photoUrl,
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().aspectRatio(scene.getRatio()).clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop,
            )
            Text(scene.title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(
                "生成同款",
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .background(Color(0xFF7B5CFA), RoundedCornerShape(20.dp))
                    .clickable { openGenerator(scene) }
                    .padding(horizontal = 40.dp, vertical = 10.dp),
            )
        }
    }

    private fun openGenerator(scene: SceneData) {
        val generator = when (scene.classify) {
            "照片跳舞" -> AIDancingActivity::class.java
            "AI创意特效" -> AIPhotoEffectActivity::class.java
            else -> return
        }
        val intent = Intent(this, generator)
        intent.putExtra("scene_list", GsonHolder.gson.toJson(listOf(scene)))
        intent.putExtra("scene_position", 0)
        startActivity(intent)
    }
}
