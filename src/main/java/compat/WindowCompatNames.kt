package compat

typealias WindowControllerApi26 = views.ViewFinder
typealias WindowControllerApi30 = views.ViewFinder
typealias WindowControllerApi35 = views.ViewFinder
