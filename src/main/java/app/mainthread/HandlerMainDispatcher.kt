package app.mainthread

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

/**
 * Main-thread dispatcher over a Handler: work is posted to it; the immediate one runs work at once
 * when already on the handler's thread; a delay is a delayed post, taken back on cancellation.
 */
class HandlerMainDispatcher(
    private val handler: Handler,
    private val invokeImmediately: Boolean = false
) : AbstractMainDispatcher() {

    override val immediate: HandlerMainDispatcher by lazy {
        if (invokeImmediately) this else HandlerMainDispatcher(handler, true)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { continuation.resumeWith(Result.success(Unit)) }
        handler.postDelayed(resume, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }

    override fun toString(): String = if (invokeImmediately) "HandlerMainDispatcher.immediate" else "HandlerMainDispatcher"
}
