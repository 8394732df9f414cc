package unnamed

class UrlConstants {
    companion object {
        @JvmField
        val primaryUrl: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondaryUrl: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    }
}
