package x2

/**
 * The row of buttons under an outfit's products in its list.
 */
object BottomButtonsItem
