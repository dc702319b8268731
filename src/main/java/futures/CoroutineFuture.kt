package futures

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import th.t0
import th.y0_2

/**
 *  A thin wrapper around a job providing the listenable future interface
 */
class CoroutineFuture<R>(
    val deferred: t0
) : fd.a_2<R> {
    /**
     * Every override below delegates to this future; the job's completion handler fills in failure
     * or cancellation.
     */
    private val future = e2.c_2<R>()

    init {
        // Handle the job being completed at any point
        (deferred as y0_2).r { t ->
            when {
                // Null means normal completion, and require throws if no value was set; other
                // non-cancellation failures are passed on as their cause when present.
                t == null -> {
                    // Reaching here in normal circumstances means that the value was already set.
                    require(future.isDone)
                }
                t is CancellationException -> {
                    // We want to reflect the cancellation to the containing `future` field
                    future.cancel(true)
                }
                else -> future.l(t.cause ?: t)
            }
        }
    }

    // Start future overrides

    override fun isCancelled(): Boolean = future.a is e2.a_2.b_2

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun f(runnable: Runnable, executor: Executor) {
        future.f(runnable, executor)
    }

    override fun get(): R {
        return future.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return future.get(timeout, unit)
    }

    override fun isDone(): Boolean {
        return future.isDone
    }

    // End future overrides
}
