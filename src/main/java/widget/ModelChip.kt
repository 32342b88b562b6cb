/*
 * Draws a compact rounded label for an AIModel: a 16 dp icon, a 5 dp gap and the model's name in
 * white. model.icon is passed to painterResource, so it must be a drawable resource id.
 */
package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ql.recovery.bean.AIModel

/**
 * The chip that shows the model in use: its icon and name.
 */
@Composable
fun ModelChip(model: AIModel) {
    // Background comes before padding, so the dark pill extends 8 dp past the content on each side
    // and 5 dp above and below. The 30 dp radius is capped at half the chip's height, which rounds
    // its ends fully.
    Row(
        modifier = Modifier
            .background(Color(0xFF242121), RoundedCornerShape(30.dp))
            .padding(horizontal = 8.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(model.icon), "", modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(5.dp))
        Text(model.name, color = Color.White, fontSize = 12.sp)
    }
}
