package noconnection

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface

/**
 * The no-connection screen's view model; the screen binds it and reads nothing from it.
 */
class NoConnectionViewModel(val service: ServiceInterface) : ViewModel()
