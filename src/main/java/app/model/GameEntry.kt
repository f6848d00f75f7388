/*
 * Grid cell model in which only selected can change after construction; it starts false, so every
 * cell begins unticked.
 */
package app.model

/**
 * One cell of the game grid: icon drawable, shown name, and whether the user has ticked it. The
 * position and the repeated name given to the constructor are not kept.
 */
class GameEntry(@JvmField val icon: Int, @JvmField val name: String, position: Int, title: String) {
    @JvmField
    var selected: Boolean = false
}
