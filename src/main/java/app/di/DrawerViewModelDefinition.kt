/*
 * Koin definition for DrawerViewModel; the DefinitionParameters passed in are ignored.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import drawer.DrawerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds DrawerViewModel with the shared ServiceInterface.
 */
object DrawerViewModelDefinition : (Scope, DefinitionParameters) -> DrawerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DrawerViewModel {
        // Each invocation constructs a new DrawerViewModel.
        return DrawerViewModel(scope.get<ServiceInterface>())
    }
}
