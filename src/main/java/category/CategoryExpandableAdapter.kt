/*
 * Reads its data only through the constructor's list and map and never changes them, so the list
 * shows whatever the caller built. Both row builders go through row, which reuses a recycled view
 * or inflates a platform layout.
 */
package category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.app.sefamerve.api.response.CategoryBannerResponse
import com.app.sefamerve.api.response.CategoryChildResponse

/**
 * The category tree: group i is titles[i], its children are detail[i]; rows show the names.
 */
class CategoryExpandableAdapter(
    private val context: Context,
    private val titles: List<CategoryBannerResponse>,
    private val detail: HashMap<Int, List<CategoryChildResponse>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount() = titles.size

    /**
     * A group with no key in detail counts as having zero children instead of failing, so the map
     * may leave out empty groups.
     */
    override fun getChildrenCount(groupPosition: Int) = detail[groupPosition]?.size ?: 0

    override fun getGroup(groupPosition: Int) = titles[groupPosition]

    /**
     * This needs the group's key in detail, while getChildrenCount reports zero for a missing key.
     */
    override fun getChild(groupPosition: Int, childPosition: Int) = detail[groupPosition]!![childPosition]

    /**
     * Ids are plain positions, which is why hasStableIds is false: after the lists change, the
     * same id can name a different item.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    /**
     * Child ids repeat across groups; the first child of every group has id 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    /**
     * Groups use the platform's expandable row layout and children use the plain one-line layout.
     * Both layouts hold android.R.id.text1, so one lookup in row serves both.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View =
        row(android.R.layout.simple_expandable_list_item_1, convertView, parent, getGroup(groupPosition).name)

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View =
        row(android.R.layout.simple_list_item_1, convertView, parent, getChild(groupPosition, childPosition).name)

    private fun row(layout: Int, convertView: View?, parent: ViewGroup, text: String): View {
        // A recycled row is kept as it is and only its text is reset. The new view is not attached
        // to parent, because the list adds it itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = text
        return view
    }
}
