/*
 * Builds a NoConnectionViewModel through Koin, giving it the same ServiceInterface instance the
 * rest of the app resolves, with no caller-supplied parameters.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import noconnection.NoConnectionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoConnectionViewModelDefinition : (Scope, DefinitionParameters) -> NoConnectionViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoConnectionViewModel {
        return NoConnectionViewModel(scope.get<ServiceInterface>())
    }
}
