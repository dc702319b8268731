/*
 * Builds a RegisterViewModel with the shared ServiceInterface; this is a separate definition from
 * LoginAndRegisterViewModel, which receives the same service.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import register.RegisterViewModel

object RegisterViewModelDefinition : (Scope, DefinitionParameters) -> RegisterViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterViewModel {
        return RegisterViewModel(scope.get<ServiceInterface>())
    }
}
