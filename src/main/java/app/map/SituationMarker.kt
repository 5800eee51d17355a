/*
 * Descriptor carrying a SituationDto, whose hash becomes part of MapMarkerData.cacheKey.
 */
package app.map

import app.geo.SituationDto
import app.startup.ScreenComposables

data class SituationMarker(val situationInfo: SituationDto) : ScreenComposables()
