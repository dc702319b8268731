/*
 * Fills a comment row: the escaped glyph is repeated selected_stars times, so 3 gives three
 * copies, followed by the customer name, date and text.
 */
package app.productdetail.handlers

import app.adapter.BindingViewHolder
import databinding.ItemCommentBinding

object CommentBinder : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val comment = (holder.binding as ItemCommentBinding).comment!!

        with(holder.binding as ItemCommentBinding) {
            starsTextView.text = "\uf005".repeat(comment.selected_stars)
            customerNameTextView.text = comment.customer_name
            dateTextView.text = comment.comment_date
            commentTextView.text = comment.comment
        }
    }
}
