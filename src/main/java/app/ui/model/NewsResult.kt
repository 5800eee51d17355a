package app.ui.model

/**
 * One emission of a news-entry stream ([Success] carries the loaded entry).
 */
interface NewsResult
