package viewlookup

typealias ViewFinder = views.ViewFinder
