package androidx.emoji2.text

import androidx.emoji2.text.flatbuffer.MetadataList
import java.nio.ByteBuffer

/** Reads the emoji metadata table of a font file (package-private MetadataListReader.read). */
fun readMetadataList(buffer: ByteBuffer): MetadataList = MetadataListReader.read(buffer)
