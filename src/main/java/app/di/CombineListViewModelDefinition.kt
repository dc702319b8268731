package app.di

import androidx.lifecycle.SavedStateHandle as f0_2
import combinelist.CombineListViewModel
import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs a caller-supplied f0_2 as the first parameter, like the product list and filter
 * definitions.
 */
object CombineListViewModelDefinition : (Scope, DefinitionParameters) -> CombineListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CombineListViewModel {
        return CombineListViewModel(parameters.get<f0_2>(), scope.get<ServiceInterface>())
    }
}
