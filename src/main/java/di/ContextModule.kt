/*
 * Invoked on a Koin module, registers the stored context as its single Context definition.
 */
package di

import android.content.Context
import org.koin.core.module.Module

class ContextModule(private val androidContext: Context) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Context>(
            definition = { androidContext },
        )
    }
}
