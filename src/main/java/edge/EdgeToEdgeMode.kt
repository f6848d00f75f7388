package edge

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** androidx.activity's EdgeToEdge.enable under the names its callers use. */
object EdgeToEdgeMode {
    @JvmStatic
    fun enable(activity: ComponentActivity) = activity.enableEdgeToEdge()
    @JvmStatic
    fun applyEdgeToEdge(activity: ComponentActivity) = enable(activity)
    @JvmStatic
    fun setUp(activity: ComponentActivity) = enable(activity)
}

typealias NativeAdBinding = EdgeToEdgeMode
