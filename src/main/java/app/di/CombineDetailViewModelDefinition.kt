/*
 * Supplies CombineDetailViewModel instances to Koin, each built with the single ServiceInterface
 * from the scope and no caller parameters, unlike the combine list definition.
 */
package app.di

import combinedetail.CombineDetailViewModel
import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CombineDetailViewModelDefinition : (Scope, DefinitionParameters) -> CombineDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CombineDetailViewModel {
        return CombineDetailViewModel(scope.get<ServiceInterface>())
    }
}
