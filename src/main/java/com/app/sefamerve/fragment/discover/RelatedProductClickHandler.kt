/*
 * Handles a click on a related-product row by passing that product's link to
 * AppUtils.handleLinkResponse.
 */
package com.app.sefamerve.fragment.discover

import app.util.AppUtils
import databinding.ItemRelatedProductBinding
import multitype.BindingViewHolder

object RelatedProductClickHandler :
    (BindingViewHolder<ItemRelatedProductBinding>) -> Unit {
    override fun invoke(vh: BindingViewHolder<ItemRelatedProductBinding>) {
        // The row must have a bound product, because item!! throws when it is null.
        val link = vh.binding.item!!.link
        AppUtils.handleLinkResponse(link, null, vh.itemView.id)
    }
}
