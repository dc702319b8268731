package di

import android.content.Context

class ContextModule(private val androidContext: Context) : (aj.a_2) -> Unit {
    override fun invoke(module: aj.a_2) {
        // Every resolution of Context yields the exact context given to the constructor.
        ej.b_2.a(
            module.a,
            wi.a_2(
                module.a,
                Context::class,
                { _: bj.a_2 -> androidContext },
                1,
                module.a(false),
            ),
        )
    }
}
