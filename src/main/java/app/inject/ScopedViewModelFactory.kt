/*
 * Creates view models that have no saved state by resolving params' class and qualifier in a Koin
 * scope, passing the caller's parameter factory through unchanged.
 */
package app.inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope

class ScopedViewModelFactory<T : Any>(private val scope: Scope, private val params: ViewModelParams<T>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return scope.get(
            params.kClass,
            params.qualifier,
            params.parametersFactory
        ) as T
    }
}
