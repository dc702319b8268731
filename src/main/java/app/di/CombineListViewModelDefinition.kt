package app.di

import androidx.lifecycle.SavedStateHandle
import combinelist.CombineListViewModel
import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs a caller-supplied SavedStateHandle as the first parameter, like the product list and filter
 * definitions.
 */
object CombineListViewModelDefinition : (Scope, DefinitionParameters) -> CombineListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CombineListViewModel {
        return CombineListViewModel(parameters.get<SavedStateHandle>(), scope.get<ServiceInterface>())
    }
}
