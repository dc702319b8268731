package app.di

import changelanguage.ChangeLanguageViewModel
import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds ChangeLanguageViewModel from the scope's ServiceInterface; caller parameters are not read.
 */
object ChangeLanguageViewModelDefinition : (Scope, DefinitionParameters) -> ChangeLanguageViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangeLanguageViewModel {
        return ChangeLanguageViewModel(scope.get<ServiceInterface>())
    }
}
