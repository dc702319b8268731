/*
 * Koin definition for NoServiceViewModel that depends only on the ServiceInterface looked up in
 * the scope when the view model is created.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import noservice.NoServiceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoServiceViewModelDefinition : (Scope, DefinitionParameters) -> NoServiceViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoServiceViewModel {
        return NoServiceViewModel(scope.get<ServiceInterface>())
    }
}
