/*
 * Mutable settings holder; enabled defaults to true, priority to 1 and the text fields to empty.
 */
package unnamed

class SettingsData {
    var enabled: Boolean = true
    var priority: Int = 1
    var name: String = ""
    var title: String? = ""
    var subtitle: String? = ""
    var url: String? = ""
    var imageUrl: String? = ""
}
