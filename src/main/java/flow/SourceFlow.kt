package flow

import kotlinx.coroutines.flow.Flow

/** The upstream flow a collection reads from (a kotlinx.coroutines Flow). */
interface SourceFlow : Flow<Any?>
