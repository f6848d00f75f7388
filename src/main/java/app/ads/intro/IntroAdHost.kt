package app.ads.intro

/** Implemented by the host of IntroAdFragment (IntroFpsActivity). */
interface IntroAdHost
