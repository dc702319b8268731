/*
 * Feeds an ExpandableListView from two structures that must agree by position. titles gives each
 * group's FilterResponse, and details maps that same group position to its value list. Group rows
 * use the platform's expandable list item, and child rows use a checked list item whose check
 * mirrors the value's selection flag.
 */
package filteradapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import com.app.sefamerve.api.response.FilterItemResponse
import com.app.sefamerve.api.response.FilterResponse

/**
 * The filter panel: a group per filter (titles, by position) with its values (details, keyed by
 * the group's position), each value checked while selected.
 */
class FilterExpandableListAdapter(
    private val context: Context,
    private val titles: List<FilterResponse>,
    private val details: Map<Int, List<FilterItemResponse>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = titles.size

    /**
     * A group position with no entry in details reports zero children instead of failing.
     */
    override fun getChildrenCount(groupPosition: Int): Int = details[groupPosition]?.size ?: 0

    override fun getGroup(groupPosition: Int): FilterResponse = titles[groupPosition]

    /**
     * getChild throws NullPointerException for a group missing from details, because of the !!. A
     * child index past that group's list throws IndexOutOfBoundsException.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): FilterItemResponse =
        details[groupPosition]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Ids are the positions themselves, so child ids repeat across groups. This is why
     * hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as it is, so the group name is written on every call.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = getGroup(groupPosition).name
        return view
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_checked, parent, false)
        val item = getChild(groupPosition, childPosition)
        val textView = view.findViewById<CheckedTextView>(android.R.id.text1)
        textView.text = item.value
        // The check shows _isSelected as it was when the row was drawn, so a change to the item
        // appears only after the list redraws that row.
        textView.isChecked = item._isSelected
        return view
    }
}
