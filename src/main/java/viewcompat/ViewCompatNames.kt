package viewcompat

typealias InsetsControllerApi26 = views.ViewFinder
typealias InsetsControllerApi35 = views.ViewFinder
typealias InsetsControllerImpl = views.ViewFinder
