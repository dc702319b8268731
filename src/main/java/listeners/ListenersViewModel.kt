package listeners

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface

/**
 * Registered in AppModule with the shared ServiceInterface; no screen asks for it.
 */
class ListenersViewModel(val service: ServiceInterface) : ViewModel()
