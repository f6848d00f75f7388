package errors

typealias BusException = org.greenrobot.eventbus.EventBusException
