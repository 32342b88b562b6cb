/*
 * Shows a rounded, tappable box that draws either the given images or a hint, and on tap launches
 * a multi-select image pick whose result is passed up as URIs. The box keeps no picked state of
 * its own: what it draws comes only from images, so it changes only when the caller feeds the
 * result of onImagesPicked back in.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * The reference images picker: the picked photos side by side, or the hint ("+" without one) while
 * none is picked. A tap opens the system photo picker for several photos and hands the picked
 * ones to onImagesPicked.
 */
@Composable
fun ImagePickerItem(images: Any?, size: Dp, hint: String?, onImagesPicked: (List<Uri>) -> Unit) {
    // A result with no data Intent returns early and reaches no callback.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@rememberLauncherForActivityResult
        val clip = data.clipData
        // Several photos arrive in clipData, one item each; a single pick may only fill data,
        // which listOfNotNull turns into a one-item or empty list.
        val picked = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
        if (picked.isNotEmpty()) onImagesPicked(picked)
    }
    // Non-lists, non-Uri elements and Uri.EMPTY entries are dropped, so null or a list holding
    // only EMPTY shows the hint.
    val shown = (images as? List<*>)?.filterIsInstance<Uri>()?.filter { it != Uri.EMPTY } ?: emptyList()
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                launcher.launch(Intent(Intent.ACTION_PICK).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
            },
        contentAlignment = Alignment.Center
    ) {
        if (shown.isEmpty()) {
            Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
                Text(if (hint.isNullOrEmpty()) "+" else hint, color = Color.White, fontSize = 24.sp)
            }
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each thumbnail is half of size, e.g. size 120.dp gives 60.dp images.
                shown.forEach { AsyncImage(model = it, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(size / 2)) }
            }
        }
    }
}
