/*
 * Declares an abstract screen type adding nothing to Screen.
 */
package base.screen

import core.Screen

abstract class BaseScreen : Screen()
