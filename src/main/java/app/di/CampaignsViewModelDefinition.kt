/*
 * Koin definition for CampaignsViewModel that reads only the scope, taking the registered
 * ServiceInterface from it.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import campaigns.CampaignsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds CampaignsViewModel with the shared ServiceInterface.
 */
object CampaignsViewModelDefinition : (Scope, DefinitionParameters) -> CampaignsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CampaignsViewModel {
        // Each invocation constructs a new CampaignsViewModel.
        return CampaignsViewModel(scope.get<ServiceInterface>())
    }
}
