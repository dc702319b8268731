/*
 * Logs each resource state it receives: the data on success, the error on failure, and then the
 * raw status code for every state.
 */
package com.app.sefamerve

import com.blankj.utilcode.util.LogUtils
import resource.ResourceState

object StatusCallback : Function1<ResourceState<*>, Unit> {
    override fun invoke(state: ResourceState<*>) {
        // status 2 is a successful result, status 3 a failed one
        when (state.status) {
            2 -> LogUtils.d("STATUS_SUCCESS", state.data)
            3 -> LogUtils.d("STATUS_ERROR", state.error)
            else -> {}
        }
        LogUtils.d("status", state.status)
    }
}
