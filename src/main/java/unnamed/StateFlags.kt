/*
 * Mutable data class of thirteen boolean flags, all false by default, so copy, equality and
 * toString cover every flag. Getters are renamed to isX for Java callers.
 */
package unnamed

data class StateFlags(
    @get:JvmName("isEnabled") var enabled: Boolean = false,
    @get:JvmName("isVisible") var visible: Boolean = false,
    @get:JvmName("isClickable") var clickable: Boolean = false,
    @get:JvmName("isFocusable") var focusable: Boolean = false,
    @get:JvmName("isChecked") var checked: Boolean = false,
    @get:JvmName("isSelected") var selected: Boolean = false,
    @get:JvmName("isExpanded") var expanded: Boolean = false,
    @get:JvmName("isLoading") var loading: Boolean = false,
    @get:JvmName("isDismissible") var dismissible: Boolean = false,
    @get:JvmName("isAnimated") var animated: Boolean = false,
    @get:JvmName("isPressed") var pressed: Boolean = false,
    @get:JvmName("isHovered") var hovered: Boolean = false,
    @get:JvmName("isDragging") var dragging: Boolean = false,
) {

    /**
     * Turns on only these four flags; the other nine keep their current values and are not reset.
     */
    fun activateDefaults() {
        enabled = true
        checked = true
        selected = true
        expanded = true
    }
}
