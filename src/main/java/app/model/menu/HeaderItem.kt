/*
 * Holds a menu header row that reports its setting type as its kind and treats two headers as
 * equal only when the type, header string and spacing flag all match.
 */
package app.model.menu

class HeaderItem(
    val settingType: MapItemType,
    val headerString: String?,
    val addTopSpacing: Boolean
) : app.model.menu.MapItem() {
    override fun getKind(): MapItemType {
        return settingType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false

        val item = other as HeaderItem
        if (settingType != item.settingType) return false
        if (headerString != item.headerString) return false
        return addTopSpacing == item.addTopSpacing
    }

    override fun hashCode(): Int {
        var result = settingType.hashCode()
        // A null header string adds 0 here, so hashCode stays consistent with equals, which treats
        // two null strings as equal.
        result = 31 * result + (headerString?.hashCode() ?: 0)
        result = 31 * result + addTopSpacing.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderItem(settingType=$settingType, headerString=$headerString, addTopSpacing=$addTopSpacing)"
    }
}
