/*
 * Creates MainViewModel with the scope's ServiceInterface; because that service is a single, this
 * view model shares it with every other view model in AppModule.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.ui.MainViewModel

object MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        return MainViewModel(scope.get<ServiceInterface>())
    }
}
