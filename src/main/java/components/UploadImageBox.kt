/*
 * A square picker cell on a dark grey rounded background shows "+" until a photo is chosen. A tap
 * sends an ACTION_PICK intent for images through an activity-result launcher, and the returned uri
 * goes to onImageSelected. The cell shows the photo only once the caller passes it back as uri.
 */
package components

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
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
 * A square photo cell: the picked photo, or "+" while uri is Uri.EMPTY. A tap opens the system
 * photo picker and hands the picked photo to onImageSelected.
 */
@Composable
fun UploadImageBox(uri: Uri, size: Dp, onImageSelected: (Uri) -> Unit) {
    // A cancelled pick returns no data, so the callback is skipped and the current photo stays.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { onImageSelected(it) }
    }
    Box(
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF2C2C2C))
            .clickable { launcher.launch(Intent(Intent.ACTION_PICK).setType("image/*")) },
        contentAlignment = Alignment.Center
    ) {
        // Only Uri.EMPTY means empty; uri cannot be null, so callers pass Uri.EMPTY as the
        // no-photo value.
        if (uri == Uri.EMPTY) {
            Text("+", color = Color.White, fontSize = 24.sp)
        } else {
            // Crop scales the photo to cover the whole square and trims whatever overflows.
            AsyncImage(model = uri, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(size))
        }
    }
}


