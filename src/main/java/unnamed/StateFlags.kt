package unnamed

data class StateFlags(
    var enabled: Boolean = false,
    var visible: Boolean = false,
    var clickable: Boolean = false,
    var focusable: Boolean = false,
    var checked: Boolean = false,
    var selected: Boolean = false,
    var expanded: Boolean = false,
    var loading: Boolean = false,
    var dismissible: Boolean = false,
    var animated: Boolean = false,
    var pressed: Boolean = false,
    var hovered: Boolean = false,
    var dragging: Boolean = false,
) {

    fun activateDefaults() {
        enabled = true
        checked = true
        selected = true
        expanded = true
    }
}
