package search

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface

/**
 * The search screen's model; the screen reads its banners from the index.
 */
class SearchViewModel(val service: ServiceInterface) : ViewModel()
