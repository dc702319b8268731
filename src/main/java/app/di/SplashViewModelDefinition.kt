/*
 * Koin definition for SplashViewModel: it resolves the ServiceInterface registered as a single in
 * AppModule and passes it to the constructor.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.splash.init.SplashViewModel

object SplashViewModelDefinition : (Scope, DefinitionParameters) -> SplashViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModel {
        return SplashViewModel(scope.get<ServiceInterface>())
    }
}
