/*
 * Holds a suggestion's display text with an optional location, option list and context.
 */
package app.ridesharing.suggestion

import android.content.Context
import app.geo.SituationDto

class SuggestionItem(val displayText: String, val location: SituationDto?,
                     val options: List<SituationDto>?, val context: Context?)
