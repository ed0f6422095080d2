package com.obroria.goodmorningimage;

/**
 * The NEW tab of ScrollableTabsActivity1: the catalog's apps of uid 1.
 */
public class NewFragment extends CatalogFragment {

    public NewFragment() {
        super(1);
    }
}
