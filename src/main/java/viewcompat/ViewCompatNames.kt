package viewcompat

typealias InsetsControllerApi26 = views.InsetsController
typealias InsetsControllerApi35 = views.InsetsController
typealias InsetsControllerImpl = views.InsetsController
