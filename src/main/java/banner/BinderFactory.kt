/*
 * Builds the multitype ItemBinders for the banner lists: single banner rows, and slider rows that
 * hold their own inner banner list. Every onBind loads the banner image with Glide. Every onClick
 * passes the banner's link to AppUtils.handleLinkResponse, so outer and inner rows open links the
 * same way.
 */
package banner

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.util.AppUtils
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import databinding.ItemAutocompleteImageBinding
import databinding.ItemDiscoverBannerBinding
import databinding.ItemDiscoverBannerSliderBinding
import databinding.ItemDiscoverBannerSliderItemBinding
import multitype.BindingViewHolder
import multitype.ItemBinder
import multitype.MultiTypeAdapter

/**
 * The list binders of the banner screens (home, campaigns, search): a banner shows its image and a
 * tap opens its link; a slider shows its title over a sideways row of banners.
 */
object BinderFactory {

    /** isSearchItem picks the search screen's row; isRatio sizes the image from the banner's ratio. */
    fun createBannerBinder(activity: MainActivity, isSearchItem: Boolean, isRatio: Boolean): ItemBinder<ViewDataBinding> {
        // The two layouts have different binding classes, which bannerOf tells apart.
        val layout = if (isSearchItem) R.layout.item_autocomplete_image else R.layout.item_discover_banner
        val binder = ItemBinder<ViewDataBinding>(layout)
        // With isRatio, the height is screen width divided by ratio: a 1080 px screen with ratio
        // 2.0 gives 540 px.
        binder.onBind = { holder ->
            val item = bannerOf(holder.binding)
            val imageView = holder.itemView.findViewById<ImageView>(R.id.imageView)
            if (isRatio) imageView.layoutParams.height = (ScreenUtils.getScreenWidth() / item.ratio).toInt()
            Glide.with(holder.itemView).load(item.image).into(imageView)
        }
        // The banner is read from the binding at tap time, so a recycled row opens the banner it
        // now shows.
        binder.onClick = { holder -> openLink(activity, holder, bannerOf(holder.binding)) }
        return binder
    }

    fun createSliderBinder(activity: MainActivity): ItemBinder<ItemDiscoverBannerSliderBinding> {
        val binder = ItemBinder<ItemDiscoverBannerSliderBinding>(R.layout.item_discover_banner_slider)
        // Each bind builds a new inner adapter. The inner image height is 300 dp in pixels divided
        // by contentRatio, so a ratio of 1.5 gives 200 dp.
        binder.onBind = { holder ->
            val slider = holder.binding.item as SliderItem
            holder.binding.titleTextView.text = slider.title
            holder.binding.titleTextView.visibility = if (slider.title.isEmpty()) View.GONE else View.VISIBLE
            val bannerBinder = ItemBinder<ItemDiscoverBannerSliderItemBinding>(R.layout.item_discover_banner_slider_item)
            bannerBinder.onBind = { itemHolder ->
                val imageView = itemHolder.binding.imageView
                imageView.layoutParams.height = (SizeUtils.dp2px(300f) / slider.contentRatio).toInt()
                Glide.with(itemHolder.itemView).load((itemHolder.binding.item as BannerItem).image).into(imageView)
            }
            bannerBinder.onClick = { itemHolder -> openLink(activity, itemHolder, itemHolder.binding.item as BannerItem) }
            val adapter = MultiTypeAdapter(slider.banners)
            adapter.binders[BannerItem::class.java] = bannerBinder
            holder.binding.sliderRecyclerView.adapter = adapter
        }
        return binder
    }

    /**
     * Any binding that is not the search row is cast as the banner row; a non-BannerItem item
     * makes the cast throw.
     */
    private fun bannerOf(binding: ViewDataBinding) = when (binding) {
        is ItemAutocompleteImageBinding -> binding.item
        else -> (binding as ItemDiscoverBannerBinding).item
    } as BannerItem

    /** The link opens from the list the row is in. */
    private fun openLink(activity: MainActivity, holder: BindingViewHolder<*>, item: BannerItem) {
        AppUtils.handleLinkResponse(item.link, activity, (holder.itemView.parent as View).id)
    }
}
