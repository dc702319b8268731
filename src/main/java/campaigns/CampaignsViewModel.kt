package campaigns

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface

/**
 * The campaigns screen's model; the screen reads its banners from the index.
 */
class CampaignsViewModel(val service: ServiceInterface) : ViewModel()
