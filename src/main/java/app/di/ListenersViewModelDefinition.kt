/*
 * Definition object for ListenersViewModel: each invocation resolves ServiceInterface from the
 * scope and returns a new view model holding it.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import listeners.ListenersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ListenersViewModelDefinition : (Scope, DefinitionParameters) -> ListenersViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ListenersViewModel {
        return ListenersViewModel(scope.get<ServiceInterface>())
    }
}
