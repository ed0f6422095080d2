package com.obroria.goodmorningimage;

/**
 * The HOT tab of ScrollableTabsActivity1: the catalog's apps of uid 2.
 */
public class HotFragment extends CatalogFragment {

    public HotFragment() {
        // Lists catalog items whose "uid" parses to 2.
        super(2);
    }
}
