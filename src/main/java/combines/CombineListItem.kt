package combines

import com.app.sefamerve.api.response.CombineModelResponse

/**
 * One outfit of the outfit list.
 */
data class CombineListItem(val combine: CombineModelResponse?)
