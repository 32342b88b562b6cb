package menu

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

/**
 * MyRecordingActivity's row menu, opened at offset (where the row's "more" icon sits): "重命名"
 * hands on to onRename, "删除" to onDelete; a tap outside closes it (onDismiss).
 */
@Composable
fun RecordingMenu(context: Context, offset: IntOffset, onDismiss: () -> Unit, onRename: () -> Unit, onDelete: () -> Unit) {
    Popup(offset = offset, onDismissRequest = onDismiss) {
        Column(modifier = Modifier.background(Color(0xFF2A2A2A), RoundedCornerShape(8.dp)).padding(vertical = 5.dp)) {
            Text("重命名", color = Color.White, fontSize = 14.sp, modifier = Modifier.clickable { onRename() }.padding(horizontal = 20.dp, vertical = 8.dp))
            Text("删除", color = Color.White, fontSize = 14.sp, modifier = Modifier.clickable { onDelete() }.padding(horizontal = 20.dp, vertical = 8.dp))
        }
    }
}
