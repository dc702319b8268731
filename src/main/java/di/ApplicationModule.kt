package di

import android.app.Application
import android.content.Context

class ApplicationModule(private val androidContext: Context) : (aj.a_2) -> Unit {
    override fun invoke(module: aj.a_2) {
        with(module) {
            // The cast runs only when the binding is resolved and throws ClassCastException if the
            // context is not an Application.
            ej.b_2.a(
                a,
                wi.a_2(
                    a,
                    Application::class,
                    { _: bj.a_2 ->
                        androidContext as Application
                    },
                    1,
                    a(false),
                ),
            )
        }
    }
}
