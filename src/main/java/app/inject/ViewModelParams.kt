package app.inject

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass

/**
 * Holds what a scoped lookup needs: the class, an optional qualifier and parameters, plus the
 * owners.
 */
class ViewModelParams<T>(
    val kClass: KClass<T>,
    val qualifier: Qualifier?,
    val parametersFactory: (() -> DefinitionParameters)?,
    val defaultArgs: Bundle?,
    val storeOwner: ViewModelStoreOwner,
    val savedStateOwner: SavedStateRegistryOwner
)
