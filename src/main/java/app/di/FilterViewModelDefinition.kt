package app.di

import androidx.lifecycle.SavedStateHandle
import com.app.sefamerve.api.ServiceInterface
import filter.FilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers must pass a SavedStateHandle first; the ServiceInterface still comes from the scope.
 */
object FilterViewModelDefinition : (Scope, DefinitionParameters) -> FilterViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FilterViewModel {
        return FilterViewModel(parameters.get<SavedStateHandle>(), scope.get<ServiceInterface>())
    }
}
