package navigation

/** A screen that a ViewFactory builds. */
interface Screen
