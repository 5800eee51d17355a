package versioning

class BinaryVersion(vararg numbers: Int) : version.BinaryVersion(*numbers) {
    companion object {
        @JvmField
        val LATEST = BinaryVersion(1, 0, 7)

        init {
            // An empty version is built here but not kept
            BinaryVersion()
        }
    }
}
