package com.obroria.goodmorningimage;

/**
 * The POPULAR tab of ScrollableTabsActivity1: the catalog's apps of uid 3.
 */
public class PopularFragment extends CatalogFragment {

    public PopularFragment() {
        super(3);
    }
}
