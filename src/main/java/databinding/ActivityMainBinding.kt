/*
 * The fields start null and are typed Any, so each reader must cast and must run after they are
 * assigned.
 */
package databinding

/** Binding of activity_main, filled in by MainActivity.onCreate; kind is unused. */
class ActivityMainBinding(val kind: Int) {
    var root: Any? = null
    var game1: Any? = null
    var game2: Any? = null
    var cardView: Any? = null
    var game3: Any? = null
    var settingsIcon: Any? = null
    var menuIcon: Any? = null
    var chckUpdate: Any? = null
    var playGame: Any? = null
}
