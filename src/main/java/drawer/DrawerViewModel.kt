package drawer

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface

/**
 * The side menu's model; the menu reads its entries from the index.
 */
class DrawerViewModel(val service: ServiceInterface) : ViewModel()
