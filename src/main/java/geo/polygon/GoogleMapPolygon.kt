/*
 * Holds one polygon as an outer ring of points, the hole rings cut from it, and its fill color;
 * toString spells out all three.
 */
package geo.polygon

import androidx.compose.ui.graphics.Color
import app.model.LatLng2

data class GoogleMapPolygon(
    val outerRing: List<LatLng2>,
    val holes: List<List<LatLng2>>,
    val fillColor: Color
){
    override fun toString(): String{
        val colorText : String = fillColor.toString()
        return "GoogleMapPolygon(outerRing="+outerRing+", holes="+holes+", fillColor="+colorText+")"
    }
}
