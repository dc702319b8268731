/*
 * Builds view models from a Koin scope and gives each one the SavedStateHandle that the AndroidX
 * saved-state base class creates for it. The base class calls create with a handle tied to the
 * owner's registry. Create asks the scope for the class and qualifier in params and passes a
 * parameters provider. When Koin invokes that provider, it takes the caller's own definition
 * parameters and puts the handle first, so matching definitions must take the handle as their
 * first parameter.
 */
package app.inject

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ScopedSavedStateViewModelFactory(
    private val scope: Scope,
    private val params: ViewModelParams<*>,
    private val savedStateOwner: SavedStateRegistryOwner,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {

        // The cast is unchecked: the scope's definition for params.kClass decides the real type,
        // and a mismatch only fails where the result is used as T.
        return scope.get(params.kClass, params.qualifier, paramsProvider(handle)) as T
    }

    // When invoked, puts the SavedStateHandle in front of the definition parameters
    private inner class paramsProvider(private val handle: SavedStateHandle) : () -> DefinitionParameters {
        override fun invoke(): DefinitionParameters {
            // Without a parameters factory, the handle becomes the only parameter.
            val parameters = params.parametersFactory?.invoke() ?: DefinitionParameters()
            val values = parameters.values.toMutableList()
            // Adding the handle must leave at most five values. For example, four caller values
            // become five with the handle at index 0, while five would become six and are refused
            // here.
            if (values.size > 4) {
                throw DefinitionParameterException(
                    "Can't add SavedStateHandle to your definition function parameters, as you already have " +
                        values.size + " elements: " + values
                )
            }
            // Index 0 is what makes the handle the first definition parameter.
            values.add(0, handle)
            val array = values.toTypedArray()
            if (array.size > 5) {
                throw DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments")
            }
            return DefinitionParameters(array.toList())
        }
    }
}
