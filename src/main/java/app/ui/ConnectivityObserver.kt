/*
 * Receives each connectivity change from ReactiveNetwork, logs it, and publishes its NetworkInfo
 * state to the app's networkState.
 */
package app.ui

import android.net.NetworkInfo
import com.app.sefamerve.App
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity

class ConnectivityObserver(val app: App) : (Connectivity) -> Unit {
    override operator fun invoke(connectivity: Connectivity) {
        com.blankj.utilcode.util.LogUtils.d("ReactiveNetwork", connectivity.toString())
        val state: NetworkInfo.State = connectivity.state()
        app.networkState.setValue(state)
    }
}
