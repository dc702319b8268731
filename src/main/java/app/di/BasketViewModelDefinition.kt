/*
 * Creates a BasketViewModel whenever Koin resolves one, injecting the ServiceInterface singleton;
 * the definition parameters are ignored, so any passed values are dropped.
 */
package app.di

import basket.BasketViewModel
import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BasketViewModelDefinition : (Scope, DefinitionParameters) -> BasketViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BasketViewModel {
        return BasketViewModel(scope.get<ServiceInterface>())
    }
}
