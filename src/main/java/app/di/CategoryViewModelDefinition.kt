/*
 * Constructs a CategoryViewModel from the scope's ServiceInterface; resolution fails if no
 * ServiceInterface is registered in the Koin graph this scope can reach.
 */
package app.di

import category.CategoryViewModel
import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CategoryViewModelDefinition : (Scope, DefinitionParameters) -> CategoryViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoryViewModel {
        return CategoryViewModel(scope.get<ServiceInterface>())
    }
}
