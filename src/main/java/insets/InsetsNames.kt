package insets

typealias InsetsControllerGeneric = views.InsetsController
typealias InsetsControllerV26 = views.InsetsController
typealias InsetsControllerV35 = views.InsetsController
