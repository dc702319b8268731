/*
 * Creates a SearchViewModel on demand, resolving its ServiceInterface dependency from the scope
 * Koin passes to invoke rather than constructing one.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import search.SearchViewModel

object SearchViewModelDefinition : (Scope, DefinitionParameters) -> SearchViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchViewModel {
        return SearchViewModel(scope.get<ServiceInterface>())
    }
}
