package app.common

/** Holds the screen that a listener works on. */
open class ContextHolder(val owner: Any)
