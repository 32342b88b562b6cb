/*
 * Rebuilds the view model's shared model list for the chosen image task. It clears the list first,
 * so repeated calls replace the entries instead of appending to them.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.AIModel
import modes.AITaskType

suspend fun AIImageModelsCoroutine(
    model: AIViewModel,
    mode: AITaskType,
) {
    model.models.clear()
    // Text-to-image gets one extra entry at the front. Every other mode gets only the two entries
    // that follow.
    if (mode == AITaskType.TextToImage) {
        model.models.add(
            AIModel(
                "GLM-Image AI",
                "GlmImageAi",
                "超值文字生图，用最少的灵感描绘无限想象",
                2131231109
            )
        )
    }
    model.models.add(
        AIModel(
            "Seedream 5.0 Lite ",
            "SeeDream5LITE",
            "字节跳动新一代创作模型，毫秒级极速出图，灵感无需等待",
            2131231461
        )
    )
    model.models.add(
        AIModel(
            "Seedream 4.0",
            "SeeDream40",
            "字节跳动旗舰图像模型，极致 2K 影院级画质，细节控首选",
            2131231458
        )
    )
}
