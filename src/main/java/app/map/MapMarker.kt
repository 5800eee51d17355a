package app.map

import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** Map markers as the map adds them: the marker data with its icon loaded. */
object MapMarker {
    /** Loads the marker's bitmap (MapMarkerData.getBitmap: cached, sized for its selection state) as its icon. */
    suspend fun loadIcon(data: MapMarkerData): MarkerOptionsFactory =
        MarkerOptionsFactory(BitmapDescriptorFactory.fromBitmap(data.getBitmap()), data)
}
