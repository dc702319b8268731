package app.common

import androidx.lifecycle.MutableLiveData
import resource.ResourceState

/**
 * The app-wide stream of request states that App hands to StatusCallback.
 */
object StatusEvents {
    @JvmStatic
    val status = MutableLiveData<ResourceState<*>>()
}
