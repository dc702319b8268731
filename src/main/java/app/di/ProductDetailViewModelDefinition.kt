/*
 * Returns a new ProductDetailViewModel built around the scope's ServiceInterface; unlike the
 * product list definition, it needs no SavedStateHandle from the caller.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.productdetail.handlers.ProductDetailViewModel

object ProductDetailViewModelDefinition : (Scope, DefinitionParameters) -> ProductDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductDetailViewModel {
        return ProductDetailViewModel(scope.get<ServiceInterface>())
    }
}
