package category

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface

/**
 * The categories screen's model; the screen reads its tree from the stored index.
 */
class CategoryViewModel(val service: ServiceInterface) : ViewModel()
