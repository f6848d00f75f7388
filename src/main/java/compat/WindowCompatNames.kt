package compat

typealias WindowControllerApi26 = views.InsetsController
typealias WindowControllerApi30 = views.InsetsController
typealias WindowControllerApi35 = views.InsetsController
