/*
 * Wraps an untyped list; ScanTask empties it before each scan.
 */
package app.media.scan.model;

import java.util.ArrayList;

public class ItemBuffer {
    public ArrayList<Object> items = new ArrayList<>();
}
