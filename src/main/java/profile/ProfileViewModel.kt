package profile

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface

/**
 * Registered in AppModule with the shared ServiceInterface; no screen asks for it.
 */
class ProfileViewModel(val service: ServiceInterface) : ViewModel()
