package app.model

/**
 * The kinds of work the server makes, by the funcType key it reports, with the label a user reads.
 */
object AIMode {
    class Mode(val key: String, val label: String)

    // 写真：场景取自 ui_config 的 aiGeneratePhoto
    val PHOTO = Mode("aiGeneratePhoto", "AI写真")

    // 照片特效与照片跳舞：场景取自 ui_config 首页中 en 相同的一项
    val Template2Video = Mode("Template2Video", "AI创意特效")
    val PhotoDance = Mode("PhotoDance", "照片跳舞")

    // 场景取自 ui_config 首页中 en 相同的一项
    val Reference2Video = Mode("Reference2Video", "参考生视频")
    val Text2Video = Mode("Text2Video", "AI视频生成")
    val Img2Video = Mode("Img2Video", "AI视频生成")
    @JvmField val AIImageGenerator = Mode("AIImageGenerotor", "AI图片生成")
    val StartEndToVideo = Mode("StartEndToVideo", "首尾帧生视频")

    val modes = listOf(
        Mode("text2Image", "AI图片生成"),
        Mode("img2Image", "AI图片生成"),
        Mode("aiFixImage", "AI改图"),
        Mode("img2ImageBanana", "AI图片生成"),
        Mode("txt2ImageBanana", "AI图片生成"),
        Mode("nanoBananaPro", "AI图片生成"),
        Mode("seedream45", "AI图片生成"),
        Mode("seedream40An", "AI图片生成"),
        Mode("seedream50LiteAn", "AI图片生成"),
        Mode("glmImage", "AI图片生成"),
        Mode("img2Video", "AI视频生成"),
        Mode("wanImg2VideoAn", "AI视频生成"),
        Mode("wanTxt2VideoAn", "AI视频生成"),
        Mode("generateVideoExtend", "AI视频生成"),
        Mode("startEndToVideo", "首尾帧生视频"),
        Mode("reference2video", "参考生视频"),
        Mode("template2video", "AI创意特效"),
        Mode("store2Vedio", "小说推文成片"),
        Mode("123dgMan", "123数字人"),
    )
}
