/*
 * Wraps a fragment with mutable settings and compares instances by those settings alone, so
 * configs wrapping different fragments can be equal and share a hash.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentConfig(var fragment: Fragment) {
    /**
     * All int settings start at 0 and the tag at null until a setter runs.
     */
    var containerId: Int = 0
    var enterAnim: Int = 0
    var exitAnim: Int = 0
    var popEnterAnim: Int = 0
    var tag: String? = null
    var addToBackStack: Boolean = false

    // The tab list (DramaMainPresenterRequestTab11, MainTabAdapter, DramaMainFragment) reads this
    // class as a main tab: tag = title, addToBackStack = selected, exitAnim/containerId = selected/
    // unselected text colour, popEnterAnim/enterAnim = selected/unselected icon.
    val isAddToBackStack: Boolean get() = addToBackStack
    /**
     * Selection shares storage with addToBackStack, so setSelected(true) also makes
     * isAddToBackStack true.
     */
    fun isSelected(): Boolean = addToBackStack
    fun setSelected(selected: Boolean) { addToBackStack = selected }
    /**
     * Each explicit setter is renamed on the JVM because Kotlin already generates a setter with
     * the same signature for the var; without JvmName the two declarations would clash.
     */
    @JvmName("setTagValue") fun setTag(tag: String?) { this.tag = tag }
    @JvmName("setAddToBackStackValue") fun setAddToBackStack(addToBackStack: Boolean) { this.addToBackStack = addToBackStack }
    @JvmName("setExitAnimValue") fun setExitAnim(exitAnim: Int) { this.exitAnim = exitAnim }
    @JvmName("setContainerIdValue") fun setContainerId(containerId: Int) { this.containerId = containerId }
    @JvmName("setPopEnterAnimValue") fun setPopEnterAnim(popEnterAnim: Int) { this.popEnterAnim = popEnterAnim }
    @JvmName("setEnterAnimValue") fun setEnterAnim(enterAnim: Int) { this.enterAnim = enterAnim }

    // The fragment itself is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match rather than an instance check, so a subclass instance
        // never equals a plain FragmentConfig.
        if (javaClass != other?.javaClass) return false

        other as FragmentConfig

        if (addToBackStack != other.addToBackStack) return false
        if (tag != other.tag) return false
        if (exitAnim != other.exitAnim) return false
        if (containerId != other.containerId) return false
        if (enterAnim != other.enterAnim) return false
        if (popEnterAnim != other.popEnterAnim) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal configs get equal hashes; a null tag
        // contributes 0.
        var result = addToBackStack.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + exitAnim
        result = 31 * result + containerId
        result = 31 * result + enterAnim
        result = 31 * result + popEnterAnim
        return result
    }
}
