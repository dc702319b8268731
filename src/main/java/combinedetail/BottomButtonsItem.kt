package combinedetail

/**
 * The row of buttons under an outfit's products in its list.
 */
object BottomButtonsItem
