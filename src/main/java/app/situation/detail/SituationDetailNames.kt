package app.situation.detail

/** The situation-detail fragment's name for its host ([situation.SituationDetailHost]). */
typealias SituationDetailListener = situation.SituationDetailHost
