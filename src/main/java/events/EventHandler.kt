package events

typealias EventHandler = org.greenrobot.eventbus.Subscribe
