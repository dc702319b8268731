package drawer

import com.app.sefamerve.api.response.LinkResponse

/**
 * One side-menu row: the menu item's icon, name and the link it opens.
 */
data class DrawerItem(
    val iconPath: String,
    val name: String,
    val link: LinkResponse
)
