package com.torrevan.gdownload

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import executors.WorkerExecutor
import java.util.Collections

/**
 * Handles lifecycle aware callbacks, posting them to the main thread or running them directly or on the executor.
 */
open class CallbacksHandler(
    lifecycle: Lifecycle?, val executor: WorkerExecutor?, val postImmediately: Boolean
) {
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val lifecycleHandler: InternalHandler = InternalHandler(lifecycle)

    /**
     * Post this runnable to be executed as per the lifecycle status of calling component.
     *
     * @param runnable to be executed.
     */
    fun post(runnable: Runnable) {
        val handler = lifecycleHandler
        val lifecycle = handler.lifecycle
        // No lifecycle or a resumed owner dispatches at once. A destroyed owner drops the
        // runnable, and any other state queues it until resume.
        when {
            lifecycle == null -> handler.dispatch(runnable)
            lifecycle.currentState == Lifecycle.State.RESUMED -> handler.dispatch(runnable)
            lifecycle.currentState == Lifecycle.State.DESTROYED -> return
            else -> handler.pending.add(runnable)
        }
    }

    inner class InternalHandler(val lifecycle: Lifecycle?) : DefaultLifecycleObserver {

        /**
         * Synchronized because post may add entries while the resume handler drains the list.
         */
        val pending: MutableList<Runnable> =
            Collections.synchronizedList(ArrayList())

        init {
            lifecycle?.addObserver(this)
        }

        override fun onResume(owner: LifecycleOwner) {
            // Hands over the callbacks held back while the owner was not resumed.
            dispatch(Runnable {
                // Iterates a snapshot so additions during dispatch do not disturb the loop.
                val copy = pending.toList()
                for (runnable in copy) {
                    dispatch(runnable)
                    pending.remove(runnable)
                }
            })
        }

        /**
         * With postImmediately it always posts to the main thread. Otherwise a background caller
         * runs it inline and a main-thread caller hands it to the executor, or nothing runs when
         * the executor is null.
         */
        fun dispatch(runnable: Runnable) {
            if (postImmediately) {
                mainHandler.post(runnable)
            } else {
                if (Looper.myLooper() !== Looper.getMainLooper()) {
                    runnable.run()
                } else
                    executor?.execute(runnable)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Queued callbacks are discarded on destroy, and post stops queueing once the state is
            // DESTROYED.
            pending.clear()
        }
    }
}
