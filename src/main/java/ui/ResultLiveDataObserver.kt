package ui

import androidx.lifecycle.Observer

/**
 * Hands each observed value to function; SplashActivity gives kind 4 for its index result.
 */
class ResultLiveDataObserver<T>(private val function: (T) -> Unit, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
