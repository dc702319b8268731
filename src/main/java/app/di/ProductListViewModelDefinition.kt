/*
 * Creates a ProductListViewModel from two sources: the SavedStateHandle the caller hands over as a
 * definition parameter, and the ServiceInterface singleton held by the Koin scope.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import productlist.ProductListViewModel

object ProductListViewModelDefinition : (Scope, DefinitionParameters) -> ProductListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductListViewModel {
        // The first definition parameter is supplied by the caller
        return ProductListViewModel(parameters.get<SavedStateHandle>(), scope.get<ServiceInterface>())
    }
}
