/*
 * Builds a WebViewViewModel whenever Koin resolves one, taking its ServiceInterface from the
 * scope; any definition parameters the caller supplies are not read.
 */
package app.di

import com.app.sefamerve.api.ServiceInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.webbridge.WebViewViewModel

object WebViewViewModelDefinition : (Scope, DefinitionParameters) -> WebViewViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WebViewViewModel {
        return WebViewViewModel(scope.get<ServiceInterface>())
    }
}
