/*
 * Rebuilds objects from a Parcel for one of eighteen types, chosen by the int given to the
 * constructor, and makes typed arrays for that same type. Indexes 0 to 16 name specific types in
 * both methods, and any other value falls to SpendingAccountItem, so the two `when` blocks must
 * keep the same mapping. Types 0, 1 and 3 to 9 read a tagged layout: a bound from db.c_2.b0, a
 * loop that dispatches on each header int, and a closing db.c_2.A call with that bound. The other
 * types read fixed positional sequences, and nested values come through other types' CREATOR
 * objects.
 */
package app.parcel2

import android.graphics.Bitmap
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import app.filter.ProductListFilter
import app.map5.BookingDetail
import app.map5.DefaultParcelable
import app.map5.EmptyParcelable
import app.map5.GoogleMapUiSettings
import app.map5.MapConfig
import app.map5.MapSettings
import app.page.PageRecord
import app.page.PageState
import app.page.ResolvedCdt
import app.page.ScreenDeviceType
import app.spending.account.SpendingAccountItem

/**
 * Creator for several parcelable types, selected by [type].
 */
internal class ParcelableCreators(private val type: Int) : Parcelable.Creator<Any> {
    /**
     * Allocates an array whose runtime element type is the class picked by type, then casts it to
     * Array<Any?>. The cast succeeds because JVM arrays are covariant, but storing an object of
     * another class into the result throws ArrayStoreException. A const of 0 gives an empty array
     * and a negative one throws.
     */
    override fun newArray(const: Int): Array<Any?> {
        return when (type) {
            0 -> {
                val array = arrayOfNulls<re.t_2>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            1 -> {
                val array = arrayOfNulls<re.v_2>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            2 -> {
                val array = arrayOfNulls<ProductListFilter>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            3 -> {
                val array = arrayOfNulls<ve.b_2>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            4 -> {
                val array = arrayOfNulls<ve.a_2>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            5 -> {
                val array = arrayOfNulls<ve.c_2>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            6 -> {
                val array = arrayOfNulls<we.g_2>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            7 -> {
                val array = arrayOfNulls<we.h_2>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            8 -> {
                val array = arrayOfNulls<we.f_2>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            9 -> {
                val array = arrayOfNulls<we.d_2>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            10 -> {
                val array = arrayOfNulls<PageState>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            11 -> {
                val array = arrayOfNulls<PageRecord>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            12 -> {
                val array = arrayOfNulls<MapConfig>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            13 -> {
                val array = arrayOfNulls<BookingDetail>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            14 -> {
                val array = arrayOfNulls<EmptyParcelable>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            15 -> {
                val array = arrayOfNulls<DefaultParcelable>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            16 -> {
                val array = arrayOfNulls<GoogleMapUiSettings>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
            else -> {
                // Any type outside 0 to 16, negative values included, gets a SpendingAccountItem
                // array, which matches the fallback in createFromParcel.
                val array = arrayOfNulls<SpendingAccountItem>(const)
                @Suppress("UNCHECKED_CAST")
                array as Array<Any?>
            }
        }
    }

    override fun createFromParcel(p: Parcel): Any {
        return when (type) {
            0 -> {
                // The returned value is the loop's end bound: fields are read only while
                // dataPosition() stays below it, and it is handed back to db.c_2.A after the loop.
                // Fields that never appear keep the defaults set below (0, null, false).
                val state = db.c_2.b0(p)
                var tabPosition = 0
                var selectedIndex = 0
                var selectedNavItem: String? = null
                var cartBadgeVisible = false
                while (p.dataPosition() < state) {
                    val field = p.readInt()
                    // toChar() keeps only the low 16 bits of the header, so the id comes from
                    // those bits; a header of 0x00080003 becomes char 3 and sets selectedIndex.
                    // Any id not listed is passed with its header to db.c_2.Z.
                    when (field.toChar()) {
                        '\u0003' -> selectedIndex = db.c_2.S(field, p)
                        '\u0002' -> selectedNavItem = db.c_2.v(field, p)
                        '\u0001' -> cartBadgeVisible = db.c_2.K(field, p)
                        '\u0004' -> tabPosition = db.c_2.S(field, p)
                        else -> db.c_2.Z(field, p)
                    }
                }
                db.c_2.A(state, p)
                // Arguments go in as selectedIndex, tabPosition, selectedNavItem,
                // cartBadgeVisible, which is not the id order 1 to 4 used by the loop.
                re.t_2(selectedIndex, tabPosition, selectedNavItem, cartBadgeVisible)
            }
            1 -> {
                // Same tagged layout as type 0, with ids 1 to 4 filling text, binder, wallet and
                // getter. Ids may arrive in any order, and if one appears twice the later value
                // wins because each match just reassigns its variable.
                val end = db.c_2.b0(p)
                var wallet = false
                var text: String? = null
                var binder: IBinder? = null
                var getter = false
                while(p.dataPosition() < end) {
                    val field = p.readInt()
                    when (field.toChar()) {
                        '\u0001' -> {
                            text = db.c_2.v(field, p)
                        }

                        '\u0002' -> {
                            binder = db.c_2.R(field, p)
                        }

                        '\u0003' -> {
                            wallet = db.c_2.K(field, p)
                        }

                        '\u0004' -> {
                            getter = db.c_2.K(field, p)
                        }

                        else -> {
                            db.c_2.Z(field, p)
                        }
                    }
                }

                db.c_2.A(end, p)
                re.v_2(text, binder, wallet, getter)
            }
            2 -> {
                val bytes = p.createByteArray()
                ProductListFilter(bytes)
            }
            3 -> {
                // Id 2 holds one nested ve.a_2, read through its CREATOR by db.c_2.u and cast to
                // the nullable type; when id 2 never appears, selected stays null.
                val st = db.c_2.b0(p)
                var productId = 0
                var selected: ve.a_2? = null
                while (p.dataPosition() < st) {
                    val field = p.readInt()
                    when (field.toChar()) {
                        '\u0001' -> productId = db.c_2.S(field, p)
                        '\u0002' -> selected = db.c_2.u(p, field, ve.a_2.CREATOR) as ve.a_2?
                        else -> db.c_2.Z(field, p)
                    }
                }
                db.c_2.A(st, p)
                ve.b_2(productId, selected)
            }
            4 -> {
                // Id 2 is a list read by db.c_2.z with ve.c_2.CREATOR and stays null if absent.
                // The constructor takes the list first and the int second, the reverse of the id
                // order.
                val st = db.c_2.b0(p)
                var configId = 0
                var sections: ArrayList<ve.c_2>? = null
                while (p.dataPosition() < st) {
                    val field = p.readInt()
                    when (field.toChar()) {
                        '\u0001' -> configId = db.c_2.S(field, p)
                        '\u0002' -> sections = db.c_2.z(p, field, ve.c_2.CREATOR)
                        else -> db.c_2.Z(field, p)
                    }
                }
                db.c_2.A(st, p)
                ve.a_2(sections, configId)
            }
            5 -> {
                val end = db.c_2.b0(p)
                var first = 0
                var text: String? = null
                var second = 0
                while (p.dataPosition() < end) {
                    val field = p.readInt()
                    when (field.toChar()) {
                        '\u0001' -> first = db.c_2.S(field, p)
                        '\u0002' -> text = db.c_2.v(field, p)
                        '\u0003' -> second = db.c_2.S(field, p)
                        else -> db.c_2.Z(field, p)
                    }
                }
                db.c_2.A(end, p)
                ve.c_2(first, text, second)
            }
            6 -> {
                // Ids 1 to 3 fill sectionType, title and a nested we.a_2, and the constructor
                // receives them in reverse order: nested value, title, then sectionType.
                val end = db.c_2.b0(p)
                var sectionType = 0
                var title: String? = null
                var abstractFieldParser: we.a_2? = null
                while (p.dataPosition() < end) {
                    val field = p.readInt()
                    when (field.toChar()) {
                        '\u0001' -> sectionType = db.c_2.S(field, p)
                        '\u0002' -> title = db.c_2.v(field, p)
                        '\u0003' -> abstractFieldParser = db.c_2.u(p, field, we.a_2.CREATOR) as we.a_2?
                        else -> db.c_2.Z(field, p)
                    }
                }
                db.c_2.A(end, p)
                we.g_2(abstractFieldParser, title, sectionType)
            }
            7 -> {
                // Here id 2 is the list and id 3 the string, while type 8 swaps them (id 2 string,
                // id 3 list), so the two layouts must be kept apart when either one changes.
                val end = db.c_2.b0(p)
                var section = 0
                var xmlTagName: String? = null
                var fields: ArrayList<we.f_2>? = null
                while (p.dataPosition() < end) {
                    val field = p.readInt()
                    when (field.toChar()) {
                        '\u0001' -> section = db.c_2.S(field, p)
                        '\u0002' -> fields = db.c_2.z(p, field, we.f_2.CREATOR)
                        '\u0003' -> xmlTagName = db.c_2.v(field, p)
                        else -> db.c_2.Z(field, p)
                    }
                }
                db.c_2.A(end, p)
                we.h_2(section, xmlTagName, fields)
            }
            8 -> {
                // These types nest through each other's CREATOR: we.d_2 holds a we.h_2, which
                // holds a list of we.f_2, which holds a list of we.g_2, which holds a we.a_2.
                val end = db.c_2.b0(p)
                var section = 0
                var xmlTagName: String? = null
                var fields: ArrayList<we.g_2>? = null
                while (p.dataPosition() < end) {
                    val field = p.readInt()
                    when (field.toChar()) {
                        '\u0001' -> section = db.c_2.S(field, p)
                        '\u0002' -> xmlTagName = db.c_2.v(field, p)
                        '\u0003' -> fields = db.c_2.z(p, field, we.g_2.CREATOR)
                        else -> db.c_2.Z(field, p)
                    }
                }
                db.c_2.A(end, p)
                we.f_2(section, xmlTagName, fields)
            }
            9 -> {
                val end = db.c_2.b0(p)
                var section = 0
                var xmlBlob = null as Parcel?
                var schemaFields = null as we.h_2?
                while (p.dataPosition() < end) {
                    val field = p.readInt()
                    when (field.toChar()) {
                        '\u0001' -> section = db.c_2.S(field, p)
                        '\u0002' -> {
                            // Id 2 carries a raw block: the value from db.c_2.W is used as its
                            // byte count, and the block starts at the current position. A count of
                            // 0 leaves xmlBlob null.
                            val size = db.c_2.W(field, p)
                            val start = p.dataPosition()
                            if (size == 0) {
                                xmlBlob = null
                            } else {
                                // Copy the embedded parcel bytes and skip past them
                                val copy = Parcel.obtain()
                                // appendFrom copies into a new Parcel and leaves p's position
                                // where it was, so setDataPosition has to jump past the block;
                                // otherwise the loop would read the block's bytes as field
                                // headers. With start 40 and size 24, reading resumes at 64.
                                copy.appendFrom(p, start, size)
                                p.setDataPosition(start + size)
                                xmlBlob = copy
                            }
                        }
                        '\u0003' -> schemaFields = db.c_2.u(p, field, we.h_2.CREATOR) as we.h_2?
                        else -> db.c_2.Z(field, p)
                    }
                }
                db.c_2.A(end, p)
                we.d_2(section, xmlBlob, schemaFields)
            }
            10 -> {
                // Untagged layout read strictly in write order: pageKey, a presence int for the
                // previous list, the list, the filter map, the search path, the token, an optional
                // int, an optional filter, then a sparse array. A single mismatch shifts every
                // later read.
                val pageKey = p.readInt()
                val pageName = p.readInt()
                // pageName acts only as a presence flag. A value of 0 gives a null list; anything
                // else is followed by a count and that many PageState entries, so ints 1 then 2
                // read two entries.
                val previousPageKeys = if (pageName != 0) {
                    val size5 = p.readInt()
                    val previous = ArrayList<PageState>(size5)
                    repeat(size5) {
                        // The !! throws NullPointerException if readParcelable yields null for an
                        // entry, which aborts the whole read.
                        previous += p.readParcelable<PageState>(PageState::class.java.classLoader)!!
                    }
                    previous
                } else null
                // LinkedHashMap keeps entries in read order. Each entry is a PageState key
                // followed by a ProductListFilter with no presence int, and a repeated key
                // replaces the earlier value.
                val filterKeys = LinkedHashMap<PageState, ProductListFilter>()
                val capacity6 = p.readInt()
                val filterMap = filterKeys
                repeat(capacity6) {
                    val key = p.readParcelable<PageState>(PageState::class.java.classLoader)!!
                    val value = ProductListFilter.CREATOR.createFromParcel(p)
                    filterMap[key] = value
                }
                val capacity7 = p.readInt()
                val searchPath = ArrayList<PageState>(capacity7)
                repeat(capacity7) {
                    searchPath += p.readParcelable<PageState>(PageState::class.java.classLoader)!!
                }
                val searchToken = p.readString()
                // Each optional value is a flag int followed by the value only when the flag is
                // nonzero. The optional int is passed as pageZero and the optional filter as
                // productListFilter.
                val defaultPageKey = if (p.readInt() == 0) null else p.readInt()
                val pageZero = if (p.readInt() != 0) ProductListFilter.CREATOR.createFromParcel(p) else null
                val capacity8 = p.readInt()
                // Entries are an int key and then a filter; put overwrites on a repeated key, and
                // the count only sizes the initial capacity.
                val sparseProducts = SparseArray<ProductListFilter>(capacity8)
                repeat(capacity8) {
                    sparseProducts.put(p.readInt(), ProductListFilter.CREATOR.createFromParcel(p))
                }
                PageState(
                    pageKey = pageKey,
                    previousPageKeys = previousPageKeys,
                    filterKeys = filterKeys,
                    searchPath = searchPath,
                    searchToken = searchToken,
                    pageZero = defaultPageKey,
                    productListFilter = pageZero,
                    currentProductListFilter = sparseProducts
                )
            }
            11 -> {
                // Every nullable field is preceded by a flag int, and 0 means null with nothing
                // more read for that field. Enums are stored by name and rebuilt with valueOf,
                // which throws IllegalArgumentException for an unknown name.
                val pageZeroLimit = p.readInt()
                val idGenerationSequence = p.readLong()
                val pageItemKey = if (p.readInt() == 0) null else PageState.CREATOR.createFromParcel(p)
                val skipCount = if (p.readInt() == 0) null else p.readInt()
                val currentPageZero = if (p.readInt() == 0) null else ScreenDeviceType.valueOf(p.readString()!!)
                val targetPlatform = if (p.readInt() == 0) null else ble.Phy.valueOf(p.readString()!!)
                val selectedPlatform = if (p.readInt() == 0) null else p.readInt()
                val requestedPageZero = if (p.readInt() == 0) null else p.readInt()
                // Two ints encode a nullable Boolean: flag 0 gives null, flag 1 then 0 gives
                // false, and flag 1 then 7 gives true because any nonzero value counts.
                val pageZeroFirst = if (p.readInt() == 0) null else p.readInt() != 0
                val isTablet = if (p.readInt() == 0) null else p.readInt() != 0
                val tabletDeviceId = if (p.readInt() == 0) null else ResolvedCdt.valueOf(p.readString()!!)
                // Values map to parameters by read position, not by variable name: skipCount feeds
                // screenWidthDp, currentPageZero feeds screenDeviceType, pageItemKey feeds
                // productListFilter, and so on.
                PageRecord(
                    pageZeroLimit = pageZeroLimit,
                    idGenerationSequence = idGenerationSequence,
                    productListFilter = pageItemKey,
                    screenWidthDp = skipCount,
                    screenDeviceType = currentPageZero,
                    screenOrientation = targetPlatform,
                    screenWidth = selectedPlatform,
                    screenHeight = requestedPageZero,
                    isTabletSizeClass = pageZeroFirst,
                    isHandheldSizeClass = isTablet,
                    resolvedCdt = tabletDeviceId,
                )
            }
            12 -> {
                // MapSettings is read with MapConfig's class loader and may be null. A run of ints
                // follows, where each boolean is any nonzero value.
                val config = p.readParcelable<MapSettings>(MapConfig::class.java.classLoader)
                val isMutedConfig = p.readInt() != 0
                val sizeOfPaddingPercent = p.readInt()
                val controlPadding = p.readInt()
                val zoomControls = p.readInt() != 0
                val trafficEnabled = p.readInt() != 0
                val zoomLevel = p.readInt() != 0
                val layoutResources = p.readInt()
                val mapType = p.readInt()
                val markersVisible = p.readInt() != 0
                val isScrollEnabled = p.readInt() != 0
                val isRotationEnabled = p.readInt() != 0
                val displayDensity = p.readInt()
                // The UI settings are always present here, with no flag int in front, and are read
                // through their CREATOR before the trailing fields.
                val googleMapUiSettings = GoogleMapUiSettings.CREATOR.createFromParcel(p)

                // The last three arguments read from the parcel inside the call. Kotlin evaluates
                // arguments in source order, so autoCareUiSettings, trafficStyle and displayHeight
                // are read in that order after the UI settings.
                MapConfig(
                    config = config,
                    isMutedConfig = isMutedConfig,
                    sizeOfPaddingPercent = sizeOfPaddingPercent,
                    controlPadding = controlPadding,
                    zoomControls = zoomControls,
                    trafficEnabled = trafficEnabled,
                    zoomLevel = zoomLevel,
                    layoutResources = layoutResources,
                    mapType = mapType,
                    markersVisible = markersVisible,
                    isScrollEnabled = isScrollEnabled,
                    isRotationEnabled = isRotationEnabled,
                    displayDensity = displayDensity,
                markerViewHashCode = googleMapUiSettings,
                autoCareUiSettings = p.readInt() != 0,
                trafficStyle = p.readString(),displayHeight = p.readInt() != 0
                )
            }
            13 -> {
                // A string that may be null, then a flag-prefixed Boolean; the string is passed as
                // pageKey.
                val objBooking = p.readString()
                val objBookingNumber = if (p.readInt() == 0) null else p.readInt() != 0
                BookingDetail(pageKey = objBooking, objBookingNumber = objBookingNumber)
            }
            14 -> {
                // Reads one int and discards it, so the position moves past it, then returns the
                // shared object instead of building a new one.
                p.readInt()
                EmptyParcelable
            }
            15 -> {
                // Same as type 14, but yields DefaultParcelable.
                p.readInt()
                DefaultParcelable
            }
            16 -> {
                // Eight booleans in fixed order, each any nonzero int, passed to the constructor
                // in the order they were read.
                val zoomControlsEnabled = p.readInt() != 0
                val indoorLevelPickerEnabled = p.readInt() != 0
                val mapToolbarEnabled = p.readInt() != 0
                val myLocationButtonEnabled = p.readInt() != 0
                val myLocationEnabled = p.readInt() != 0
                val rotateGesturesEnabled = p.readInt() != 0
                val zoomGesturesEnabled = p.readInt() != 0
                val compassEnabled = p.readInt() != 0
                GoogleMapUiSettings(zoomControlsEnabled, indoorLevelPickerEnabled, mapToolbarEnabled, myLocationButtonEnabled, myLocationEnabled, rotateGesturesEnabled, zoomGesturesEnabled, compassEnabled)
            }
            else -> {
                // Fallback for every type outside 0 to 16: a string, a flag-prefixed int, a Bitmap
                // that may be null, then another string.
                val accountId = p.readString()
                val accountImage = if (p.readInt() == 0) null else p.readInt()
                val bitmap = p.readParcelable<Bitmap>(SpendingAccountItem::class.java.classLoader)
                val accountName = p.readString()
                SpendingAccountItem(accountId, accountImage, bitmap, accountName)
            }

        }
    }
}
