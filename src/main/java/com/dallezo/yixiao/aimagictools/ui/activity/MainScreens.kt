package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.SceneValue

/*
 * The four tabs of MainActivity. Home lists the scenes of the server's UI config; the other tabs
 * show their titles until their screens join them.
 */

@Composable
fun HomeScreen(viewModel: MainViewModel, onBottomBarHiddenChange: (Boolean) -> Unit) {
    LaunchedEffect(Unit) {
        viewModel.loadUiConfig()
        onBottomBarHiddenChange(false)
    }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("首页", color = Color.White, fontSize = 20.sp)
        viewModel.homeScenes.forEach { scene ->
            Text((scene as SceneValue).name, color = Color.White, fontSize = 16.sp)
        }
    }
}

@Composable
fun SquareScreen(viewModel: MainViewModel) {
    TabTitle("灵感广场")
}

@Composable
fun RecordsScreen(viewModel: MainViewModel) {
    TabTitle("我的作品")
}

@Composable
fun MineScreen(modifier: Modifier, viewModel: MainViewModel, onBack: () -> Unit) {
    TabTitle("我的")
}

@Composable
private fun TabTitle(title: String) {
    Column(modifier = Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
        Text(title, color = Color.White, fontSize = 20.sp)
    }
}
