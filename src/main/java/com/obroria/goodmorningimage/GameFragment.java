package com.obroria.goodmorningimage;

/**
 * The GAME tab of ScrollableTabsActivity1: the catalog's apps of uid 4.
 */
public class GameFragment extends CatalogFragment {

    public GameFragment() {
        // Lists catalog items whose "uid" parses to 4.
        super(4);
    }
}
