/*
 * Koin factory for ProfileViewModel, which receives the scope's ServiceInterface and nothing from
 * the definition parameters passed by the requester.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import profile.ProfileViewModel

object ProfileViewModelDefinition : (Scope, DefinitionParameters) -> ProfileViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileViewModel {
        return ProfileViewModel(scope.get<ServiceInterface>())
    }
}
