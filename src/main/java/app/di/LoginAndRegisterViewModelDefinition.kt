/*
 * Produces a LoginAndRegisterViewModel for Koin, wiring in the ServiceInterface singleton from the
 * scope; the caller's definition parameters are unused here.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import loginandregister.LoginAndRegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginAndRegisterViewModelDefinition : (Scope, DefinitionParameters) -> LoginAndRegisterViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginAndRegisterViewModel {
        return LoginAndRegisterViewModel(scope.get<ServiceInterface>())
    }
}
