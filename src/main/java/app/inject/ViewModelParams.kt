/*
 * Holds what the factories need to resolve a view model: the class and optional qualifier to look
 * up, an optional definition-parameter factory, default arguments, and the store and saved-state
 * owners.
 */
package app.inject

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ViewModelParams<T : Any>(
    val kClass: KClass<T>,
    val qualifier: Qualifier?,
    val parametersFactory: (() -> DefinitionParameters)?,
    val defaultArgs: Bundle?,
    val storeOwner: ViewModelStoreOwner,
    val savedStateOwner: SavedStateRegistryOwner
)
