package imagevector.cache

import A0.g_2

/**
 * Entry pairing an image vector with its configuration flags.
 */
 data class ImageVectorEntry(val imageVector: g_2, val configFlags: Int)
