/*
 * Koin calls invoke to create a HomeViewModel, handing it the scope's shared ServiceInterface
 * instead of building a new service each time.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelDefinition : (Scope, DefinitionParameters) -> HomeViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel {
        return HomeViewModel(scope.get<ServiceInterface>())
    }
}
