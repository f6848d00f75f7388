package insets

typealias InsetsControllerGeneric = views.ViewFinder
typealias InsetsControllerV26 = views.ViewFinder
typealias InsetsControllerV35 = views.ViewFinder
