package futures

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job

/**
 *  A thin wrapper around a job providing the listenable future interface
 */
class CoroutineFuture<R>(
    val deferred: Job
) : ListenableFuture<R> {
    /**
     * Every override below delegates to this future; the job's completion handler fills in failure
     * or cancellation.
     */
    private val future = SettableFuture.create<R>()

    init {
        // Handle the job being completed at any point
        deferred.invokeOnCompletion { t ->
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
                else -> future.setException(t.cause ?: t)
            }
        }
    }

    // Start future overrides

    override fun isCancelled(): Boolean = future.isCancelled

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun addListener(runnable: Runnable, executor: Executor) {
        future.addListener(runnable, executor)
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
