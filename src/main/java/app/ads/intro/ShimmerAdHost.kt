package app.ads.intro

/** Implemented by the host of ShimmerAdFragment (IntroFpsActivity). */
interface ShimmerAdHost
