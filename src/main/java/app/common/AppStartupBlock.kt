package app.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block App launches once at start, after Koin is up. The first commit gives it no work of
 * its own, so it finishes at once.
 */
class AppStartupBlock(private val app: Application, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
