/*
 * Shows a modal confirmation with a title, a warning that deletion cannot be undone, and cancel
 * and delete actions. The composable keeps no state of its own. It reports the user's choice only
 * through the two callbacks and stays on screen for as long as the caller keeps composing it.
 */
package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * Asks before the selected works are deleted: 取消 and a tap outside call onDismiss, 删除 calls
 * onConfirm (the caller hides the dialog).
 */
@Composable
fun DeleteWorksDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // onDismissRequest runs on a back press or a tap outside, so those end up in the same callback
    // as the cancel text.
    Dialog(onDismissRequest = onDismiss) {
        // A dark rounded panel, full width with 20dp of padding, stacks the title, message and
        // action row 20dp apart and centred.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222), RoundedCornerShape(10.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Text("提示", color = Color.White, fontSize = 16.sp)
            Text("你确定要删除所选项吗？删除后将不可恢复。", color = Color(0xFF999999), fontSize = 14.sp)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Both actions are clickable texts spread evenly across one row, and each only
                // invokes its own callback.
                Text("取消", color = Color.White, fontSize = 15.sp, modifier = Modifier.clickable { onDismiss() })
                Text("删除", color = Color(0xFF82CCF8), fontSize = 15.sp, modifier = Modifier.clickable { onConfirm() })
            }
        }
    }
}
