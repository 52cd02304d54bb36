/*
 * Creates the main-thread coroutine dispatcher once, on an asynchronous handler for the main
 * looper. If creating it throws, the dispatcher stays null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandlers {
    private val dispatcher: AbstractMainDispatcher? = try {
        HandlerMainDispatcher(createMainHandler(Looper.getMainLooper()))
    } catch (e: Throwable) {
        null
    }
    /**
     * Volatile, so a value written on one thread is visible to others.
     */
    @Volatile
    private var choreographer: Choreographer? = null
 
 
    // Builds an asynchronous handler: public factory from API 28, hidden constructor before that.
    fun createMainHandler(looper: Looper): Handler {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
          return Handler::class.java.getDeclaredMethod("createAsync",Looper::class.java).invoke(null,looper) as Handler
      // If the three-argument constructor is missing, the handler falls back to an ordinary
      // synchronous one.
      val constructor: Constructor<Handler> = try {
          Handler::class.java.getDeclaredConstructor(Looper::class.java,Handler.Callback::class.java, java.lang.Boolean.TYPE)
      } catch (e: NoSuchMethodException) {
          return Handler(looper)
      }
      // The true argument turns on the asynchronous flag; the callback is left null.
      return constructor.newInstance(looper,null,true)
    }


}
