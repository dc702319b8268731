package app.di

import androidx.lifecycle.SavedStateHandle as f0_2
import com.app.sefamerve.api.ServiceInterface
import filter.FilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers must pass an f0_2 first; the ServiceInterface still comes from the scope.
 */
object FilterViewModelDefinition : (Scope, DefinitionParameters) -> FilterViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FilterViewModel {
        return FilterViewModel(parameters.get<f0_2>(), scope.get<ServiceInterface>())
    }
}
