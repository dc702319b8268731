/*
 * Fills one autocomplete row. It colors the first case-insensitive match of the view model's last
 * query inside the insight text, shows the result as spannable text, and sets a click listener
 * that carries that insight.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.InsightResponse
import com.blankj.utilcode.util.Utils
import databinding.ItemAutocompleteBinding
import multitype.BindingViewHolder

class InsightHolderBinder(
    private val activity: MainActivity
) : Function1<BindingViewHolder<*>, Unit> {

    override fun invoke(viewHolder: BindingViewHolder<*>) {
        val binding = viewHolder.binding as ItemAutocompleteBinding
        // Throws if the row's binding was given no insight.
        val insight: InsightResponse = binding.insight!!

        val spannableString = SpannableString(insight.value)
        // Example: value "Aspirin" with query "pir" (or "PIR") gives start 2 and end 5, so only
        // "pir" is colored.
        val indexOfQuery = insight.value.indexOf(activity.viewModel.lastQuery, ignoreCase = true)
        val endIndexOfQuery = indexOfQuery + activity.viewModel.lastQuery.length

        // A start of -1 means there is no match, and the text is shown without color.
        if (indexOfQuery != -1 && endIndexOfQuery != -1) {
            val context = Utils.getApp()
            val color = ContextCompat.getColor(context, R.color.autoCompleteSelectedColor)
            val foregroundColorSpanSelected = ForegroundColorSpan(color)
            spannableString.setSpan(
                foregroundColorSpanSelected,
                indexOfQuery,
                endIndexOfQuery,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The SPANNABLE buffer type keeps the color span on the displayed text.
        binding.textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        binding.container.setOnClickListener(
            InsightClickListener(activity, insight)
        )
    }
}
