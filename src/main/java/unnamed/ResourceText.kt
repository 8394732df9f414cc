package unnamed

class ResourceText {
    companion object {
        val outerText: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    }
}
