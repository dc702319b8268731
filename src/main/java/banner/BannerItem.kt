package banner

import com.app.sefamerve.api.response.BannerResponse
import com.app.sefamerve.api.response.LinkResponse

/**
 * One banner row: its image, width-to-height ratio and the link a tap opens.
 */
class BannerItem(
    val image: String,
    val ratio: Double,
    val link: LinkResponse,
    val banner: BannerResponse
)
