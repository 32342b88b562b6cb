package common

/**
 * The generation function a tool screen asks for; value is the func_type the loading screen
 * submits by.
 */
enum class VideoFunctionType(val value: String) {
    BananaImage2Image("img2ImageBanana"),
    BananaPro("nanoBananaPro"),
    SeeDream40("seedream40"),
    SeeDream45("seedream45"),
    SeeDream5LITE("seedream5Lite"),
    GlmImage("glmImage"),
    FluxImageToImage("img2Image"),
}
