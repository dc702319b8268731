/*
 * Builds the ServiceInterface through ServiceBuilder; AppModule registers it as a single, so Koin
 * calls invoke at most once.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceInterfaceDefinition : (Scope, DefinitionParameters) -> ServiceInterface {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServiceInterface {
        return ServiceBuilder().build()
    }
}
