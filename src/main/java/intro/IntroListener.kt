package intro

/** Implemented by the host of IntroNativeAdFragment (IntroFpsActivity). */
interface IntroListener
