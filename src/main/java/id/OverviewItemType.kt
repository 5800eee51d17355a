package id

/** How LegOverviewView shows a leg overview item: a leg card (no duration) or a compact modality item. */
enum class OverviewItemType {
    LEG,
    MODALITY,
}
