package app.model.menu;

/**
 * An item shown on a map, categorized by {@link MapItemType}.
 */
public abstract class MapItem {

    /**
     * Returns the category of this map item.
     */
    public abstract MapItemType getKind();
}
