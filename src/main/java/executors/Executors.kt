package executors

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Runs work off the calling thread. */
interface WorkerExecutor {
    fun execute(runnable: Runnable)
}

/** Runs work now or after a delay (slice workers and their retries). */
interface Scheduler : WorkerExecutor {
    /** False when the scheduler no longer takes work. */
    fun schedule(delayMillis: Long, runnable: Runnable): Boolean
}

/** One background thread shared by the downloads' own bookkeeping (starting, releasing). */
class BackgroundExecutor : WorkerExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "gdownload-background").apply { isDaemon = true }
    }

    override fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    fun shutDown() {
        executor.shutdown()
    }
}

/**
 * Up to maxThreads slice workers at once. When the owner's lifecycle is destroyed it takes no more
 * work, and delayed work (pending retries) is dropped.
 */
class TaskExecutor(maxThreads: Int, lifecycle: Lifecycle?) : Scheduler, DefaultLifecycleObserver {
    private val executor = ScheduledThreadPoolExecutor(maxThreads) { r ->
        Thread(r, "gdownload-slice").apply { isDaemon = true }
    }.apply { executeExistingDelayedTasksAfterShutdownPolicy = false }

    init {
        lifecycle?.addObserver(this)
    }

    override fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    override fun schedule(delayMillis: Long, runnable: Runnable): Boolean {
        return try {
            executor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS)
            true
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            false
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        executor.shutdown()
    }
}
