package unnamed

class ConstantsHolder {
    companion object {
        @JvmField
        val defaultUrl: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    }
}
