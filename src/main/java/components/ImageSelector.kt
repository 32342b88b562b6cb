/*
 * A tappable rounded cell shows either a label or a picked photo. A tap launches an ACTION_PICK
 * intent for images through an activity-result launcher. When the picker returns a uri, it goes to
 * onImageChanged. The cell shows the new photo only after the caller passes it back as image.
 */
package components

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
 * A frame picker cell: its label ("+" without one) until a photo is picked, then the photo. A tap
 * opens the system photo picker and hands the picked photo to onImageChanged.
 */
@Composable
fun ImageSelector(image: Any?, size: Dp, label: String?, onImageChanged: (Uri) -> Unit) {
    // If the result has no data or no uri, as when the pick is cancelled, the callback is skipped
    // and the current image stays.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { onImageChanged(it) }
    }
    Box(
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(8.dp))
            .clickable { launcher.launch(Intent(Intent.ACTION_PICK).setType("image/*")) },
        contentAlignment = Alignment.Center
    ) {
        // Null and Uri.EMPTY both count as no photo; the label shows, or "+" when the label is
        // null. Any other value becomes the model for AsyncImage.
        if (image == null || image == Uri.EMPTY) {
            Text(label ?: "+", color = Color.White, fontSize = 14.sp)
        } else {
            // Crop scales the photo to cover the whole cell and trims whatever overflows; the
            // label doubles as its content description.
            AsyncImage(model = image, contentDescription = label, contentScale = ContentScale.Crop, modifier = Modifier.size(size))
        }
    }
}
