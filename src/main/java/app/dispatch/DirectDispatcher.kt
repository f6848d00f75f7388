package app.dispatch

/** A dispatcher that runs work where it is resumed, so it never needs dispatch (kotlinx's Unconfined). */
abstract class DirectDispatcher : AppDispatcher()
