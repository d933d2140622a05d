/*
 * Serves as the model read from the country JSON; getCountry returns the list as filled in, or
 * null if none was.
 */
package com.mitario.translationtool.model;

import java.util.List;

/**
 * Root of assets/country.json: the languages offered on the main screen's sheet.
 */
public class Countries {
    private List<Country> country;

    public List<Country> getCountry() {
        return country;
    }
}
