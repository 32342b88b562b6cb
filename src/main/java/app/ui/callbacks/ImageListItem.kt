/*
 * Draws one lazy-list row: the entry at index p2 of items is loaded by Coil, cropped to fill a
 * fixed-height box, and overlaid with an icon whose click handler ImageListAction builds from the
 * same list and index.
 */
package app.ui.callbacks

import android.content.Context
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.dallezo.yixiao.aimagictools.R

/**
 * 图片列表项回调
 */
class ImageListItem(private val context: Context, private val items: SnapshotStateList<Any>) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        // The 70dp box holds a centered 68dp image, leaving 1dp above and below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
        ) {
            // p2 must be a valid index into items or the lookup throws; the Int overload of
            // RoundedCornerShape takes a percentage, so corners round by 6% of the shape size.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(items[p2])
                    .size(140, 140)
                    .build(),
                contentDescription = "图片",
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .height(68.dp)
                    .clip(RoundedCornerShape(6)),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(R.drawable.v20_delete_icon),
                contentDescription = "",
                modifier = Modifier.clickable(onClick = remember(items, p2) {
                    // Keyed on items and p2, so a row reused for another index gets a new handler.
                    ImageListAction(items, p2, 3) as () -> Unit
                })
            )
        }
    }
}
