package N5

typealias g_2<T> = Sequence<T>
