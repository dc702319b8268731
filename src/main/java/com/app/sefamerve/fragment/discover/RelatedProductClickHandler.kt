package com.app.sefamerve.fragment.discover

import androidx.navigation.a0_2
import databinding.ItemRelatedProductBinding
import w9.c_2

/**
 * One stateless instance serves every related-product binder.
 */
object RelatedProductClickHandler :
    (c_2<ItemRelatedProductBinding>) -> Unit {
    override fun invoke(vh: c_2<ItemRelatedProductBinding>) {
        // Requires a bound item; the link is passed with the clicked view's id.
        val link = vh.M.item!!.link
        a0_2.j(link, null, vh.itemView.id)
    }
}
