/*
 * Checks the two Koin-backed ViewModel factories on a Robolectric activity. The saved-state
 * factory puts a SavedStateHandle ahead of the caller's parameters, and the plain factory passes
 * the caller's parameters as given. Both tests share one Koin application with two NoteViewModel
 * definitions: an unqualified one taking a handle and a name, and one named "plain" taking only a
 * name.
 */
package app.inject

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScopedViewModelFactoryTest {
    class NoteViewModel(val handle: SavedStateHandle?, val name: String) : ViewModel()

    private val koin = koinApplication {
        modules(module {
            // The destructuring order is what the test relies on: the handle must arrive first and
            // the caller's value second.
            factory { (handle: SavedStateHandle, name: String) -> NoteViewModel(handle, name) }
            factory(named("plain")) { (name: String) -> NoteViewModel(null, name) }
        })
    }.koin
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun params(vararg values: Any, qualifier: Qualifier? = null) =
        ViewModelParams(NoteViewModel::class, qualifier, { parametersOf(*values) }, null, activity, activity)

    @Test
    fun theSavedStateFactoryHandsTheHandleFirstAndThePlainOneTheCallersValues() {
        val saved = ScopedSavedStateViewModelFactory(koin.getScope("-Root-"), params("notes"), activity, activity, null)
        val model = ViewModelProvider(activity, saved).get(NoteViewModel::class.java)
        assertEquals("notes", model.name)
        // A second provider on the same activity returns the instance already held in that
        // activity's ViewModel store, so the factory is not asked again.
        assertSame(model, ViewModelProvider(activity, saved).get(NoteViewModel::class.java))

        // The qualifier selects the one-parameter definition, so the single value "plain" reaches
        // the name.
        val plain = ScopedViewModelFactory(koin.getScope("-Root-"), params("plain", qualifier = named("plain")))
        assertEquals("plain", plain.create(NoteViewModel::class.java).name)
    }

    @Test(expected = DefinitionParameterException::class)
    fun moreThanFourValuesLeaveNoRoomForTheHandle() {
        // Five caller values plus the handle make six parameters, and Koin is expected to refuse
        // them with DefinitionParameterException.
        val saved = ScopedSavedStateViewModelFactory(koin.getScope("-Root-"), params(1, 2, 3, 4, 5), activity, activity, null)
        saved.create("key", NoteViewModel::class.java)
    }
}
