package noservice

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface

/**
 * The no-service screen's view model; the screen binds it and reads nothing from it.
 */
class NoServiceViewModel(val service: ServiceInterface) : ViewModel()
