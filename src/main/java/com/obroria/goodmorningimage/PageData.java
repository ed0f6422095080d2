package com.obroria.goodmorningimage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The images of the category that ShowImage pages through.
 */
public final class PageData {

    public static ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

    private PageData() {
    }
}
