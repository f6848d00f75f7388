package callback

/**
 * The pending reward of the exit flow. [target] is the screen whose done screen ends the flow,
 * whether the reward was earned or not.
 */
class RewardListener(val target: Any, val kind: Int)
