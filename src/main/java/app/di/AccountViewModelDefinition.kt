/*
 * Koin definition that builds an AccountViewModel on request, passing it the shared
 * ServiceInterface resolved from the scope at creation time.
 */
package app.di

import account.AccountViewModel
import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountViewModelDefinition : (Scope, DefinitionParameters) -> AccountViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountViewModel {
        return AccountViewModel(scope.get<ServiceInterface>())
    }
}
