/*
 * Builds a FavoriteViewModel with the ServiceInterface looked up in the given scope; invoke takes
 * no input from the caller's definition parameters.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import favorite.FavoriteViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FavoriteViewModelDefinition : (Scope, DefinitionParameters) -> FavoriteViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavoriteViewModel {
        return FavoriteViewModel(scope.get<ServiceInterface>())
    }
}
