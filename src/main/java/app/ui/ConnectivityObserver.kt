package app.ui

import android.net.NetworkInfo
import com.app.sefamerve.App

class ConnectivityObserver(val app: App) : (x9.a_2) -> Unit {
    override operator fun invoke(connectivity: x9.a_2) {
        com.blankj.utilcode.util.b_2.a("ReactiveNetwork", connectivity.toString())
        val state: NetworkInfo.State = connectivity.a
        // Only the NetworkInfo state is forwarded; the rest of the connectivity object is dropped.
        app.networkState.j(state)
    }
}
