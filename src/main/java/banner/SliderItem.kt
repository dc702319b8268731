package banner

/**
 * A row of banners that scrolls sideways, under a title.
 */
class SliderItem(
    val title: String,
    val contentRatio: Double,
    val banners: List<BannerItem>
)
