package video

typealias VideoCallback = app.ads.intro.DismissAction
