package resource

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that AppUtils.launchRequest runs on the main dispatcher: it sets loading, runs the
 * block, then sets success with the block's result or failed with the error it threw.
 */
class RequestCoroutine<T>(
    private val liveData: MutableLiveData<ResourceState<T>>,
    unused: Any?,
    private val block: suspend () -> T,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        liveData.value = ResourceState.loading()
        try {
            liveData.value = ResourceState.success(block())
        } catch (e: Exception) {
            liveData.value = ResourceState.failed(e)
        }
    }
}
