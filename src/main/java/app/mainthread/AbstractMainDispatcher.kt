/*
 * Declares an abstract main-thread coroutine dispatcher that also supports delays.
 */
package app.mainthread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

abstract class AbstractMainDispatcher : MainCoroutineDispatcher(), Delay
