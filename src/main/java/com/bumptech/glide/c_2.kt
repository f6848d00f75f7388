package com.bumptech.glide

import androidx.core.math.MathUtils
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.emoji2.text.readMetadataList
import java.nio.ByteBuffer

/** Static helpers merged under one name. */
object c_2 {
    /** Emoji metadata of the font in [buffer] (EmojiCompat's MetadataListReader.read). */
    fun q(buffer: ByteBuffer): MetadataList = readMetadataList(buffer)

    /** [value] clamped to [min]..[max]. */
    fun e(value: Int, min: Int, max: Int): Int = MathUtils.clamp(value, min, max)
}
