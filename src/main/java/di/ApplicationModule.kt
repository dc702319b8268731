/*
 * Invoked on a Koin module, registers the stored context as its Application singleton.
 */
package di

import android.app.Application
import android.content.Context
import org.koin.core.module.Module

class ApplicationModule(private val androidContext: Context) : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // The cast fails unless the context is an Application.
            single<Application>(
                definition = {
                    androidContext as Application
                },
            )
        }
    }
}
