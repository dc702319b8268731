package favorite

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface

/**
 * Registered in AppModule; the favourites screen uses filter.FilterViewModel, which keeps its
 * saved state.
 */
class FavoriteViewModel(val service: ServiceInterface) : ViewModel()
