package com.app.sefamerve.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.app.sefamerve.api.ServiceInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends the stored push token (SPPARAM_PUSH_TOKEN) to the shop server: the settings call carries it
 * as device_id. A failed call is retried when the network allows.
 */
class SendDataWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params),
    KoinComponent {
    private val service: ServiceInterface by inject()

    override suspend fun doWork(): Result {
        return try {
            service.getSettings()
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
