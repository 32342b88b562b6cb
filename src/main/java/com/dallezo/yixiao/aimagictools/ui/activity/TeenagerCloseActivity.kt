/*
 * Shows a full-screen confirmation that teenager mode has been turned off, with one button that
 * closes the screen. renderBody stacks three layers in a single Box: a stretched background image,
 * the status column built by drawClosedStatus, and a bottom-anchored button. Later Box children
 * draw over earlier ones. Only the top inset from paddingValues is used, and the button is placed
 * with fixed offsets instead. renderContent is left empty, so everything visible comes from
 * renderBody.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import widget.GradientButton as ButtonComposable

class TeenagerCloseActivity:BaseActivity() {


    @Composable
    fun drawClosedStatus(paddingValues: PaddingValues){
       // The top inset is applied before the 50dp spacer, so the icon clears any top bar and then
       // gets a fixed gap; with a 24dp inset the icon starts 74dp from the top.
       Column(modifier = Modifier.fillMaxWidth().padding(top = paddingValues.calculateTopPadding()), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(50.dp))

            Image(painter = painterResource(R.drawable.icon_add_kid), contentDescription = "")

            Spacer(modifier = Modifier.height(20.dp))

            Text(text = "已关闭", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)

           Spacer(modifier = Modifier.height(10.dp))

            Text(text = "青少年模式已成功关闭", color = Color(0xFF999999), fontSize = 13.sp, fontWeight = FontWeight.Medium)

        }
    }
    @Composable
    override fun renderContent() {

    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {

        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF11121C))){
            // FillBounds stretches the image to the whole Box without keeping its aspect ratio;
            // the dark background colour shows only through transparent parts of the image.
            Image(painter = painterResource(R.drawable.teenager_bg), contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds)
            drawClosedStatus(paddingValues)
            // Bottom spacing is applied twice, 50dp here and 50dp in the button's own modifier, so
            // the button's 50dp content area ends 100dp above the screen bottom.
            Box(modifier = Modifier.fillMaxWidth().padding(bottom = 50.dp).align(Alignment.BottomCenter)) {
                // Horizontal padding comes before fillMaxWidth, so the button is the screen width
                // minus 30dp, e.g. 330dp on a 360dp screen; the height of 50dp is measured inside
                // the padding. Tapping it only calls finish().
                ButtonComposable(text = "完成", brush = Brush.verticalGradient(listOf(Color(0xFF82CCF8),Color(0xFFFFFFFF),Color(0xFFBEB8FF))), cornerRadius = 12.dp, textColor = Color.Black,modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 50.dp).fillMaxWidth().height(50.dp),
                    onClick = {
                        finish()
                    })
            }
        }


    }
}
