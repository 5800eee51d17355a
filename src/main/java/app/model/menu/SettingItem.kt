/*
 * Holds a menu setting row that reports its setting type as its kind and can be compared, hashed
 * and sent through a Parcel. writeToParcel and the CREATOR write and read the eight fields in one
 * fixed order, so a field added to one must be added at the same position in the other. Equality
 * and the hash cover all eight fields, including the mutable enabled flag and the change callback.
 */
package app.model.menu

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class SettingItem(
    val settingType: MapItemType,
    val tspId: String? = null,
    val settingLabel: String?,
    var isSettingEnabled: Boolean,
    val icon: Bitmap? = null,
    val iconResource: Int? = null,
    val isVisible: Boolean = false,
    val onSettingChangedAction: Function1<*, *>?
) : app.model.menu.MapItem(), Parcelable {
    override fun getKind(): MapItemType {
        return settingType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingItem) return false

        val item = other
        if (settingType != item.settingType) return false
        if (tspId != item.tspId) return false
        if (settingLabel != item.settingLabel) return false
        if (isSettingEnabled != item.isSettingEnabled) return false
        if (icon != item.icon) return false
        if (iconResource != item.iconResource) return false
        if (isVisible != item.isVisible) return false
        return onSettingChangedAction == item.onSettingChangedAction
    }

    override fun hashCode(): Int {
        var result = settingType.hashCode()
        result = 31 * result + (tspId?.hashCode() ?: 0)
        result = 31 * result + (settingLabel?.hashCode() ?: 0)
        result = 31 * result + isSettingEnabled.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (iconResource?.hashCode() ?: 0)
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + (onSettingChangedAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettingItem(settingType=$settingType, tspId=$tspId, settingLabel=$settingLabel, isSettingEnabled=$isSettingEnabled, icon=$icon, iconResource=$iconResource, isVisible=$isVisible, onSettingChangedAction=$onSettingChangedAction)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name, and createFromParcel rebuilds it with valueOf, which
        // throws if the name matches no MapItemType constant.
        dest.writeString(settingType.name)
        dest.writeString(tspId)
        dest.writeString(settingLabel)
        dest.writeInt(if (isSettingEnabled) 1 else 0)
        dest.writeParcelable(icon, flags)
        // A presence flag comes before the resource id because a nullable Int can't be written
        // directly: null writes just 0, while 42 writes 1 and then 42.
        if (iconResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconResource)
        }
        dest.writeInt(if (isVisible) 1 else 0)
        // The callback must be null or Serializable, since any other function object fails this
        // cast with a ClassCastException.
        dest.writeSerializable(onSettingChangedAction as Serializable?)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingItem> = object : Parcelable.Creator<SettingItem> {
            override fun createFromParcel(source: Parcel): SettingItem {
                return SettingItem(
                    settingType = MapItemType.valueOf(source.readString()!!),
                    tspId = source.readString(),
                    settingLabel = source.readString(),
                    isSettingEnabled = source.readInt() != 0,
                    icon = source.readParcelable(null),
                    iconResource = if (source.readInt() == 0) null else source.readInt(),
                    isVisible = source.readInt() != 0,
                    onSettingChangedAction = source.readSerializable() as Function1<*, *>?
                )
            }

            override fun newArray(size: Int): Array<SettingItem?> {
                return arrayOfNulls<SettingItem>(size)
            }
        }
    }
}
