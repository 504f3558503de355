/*
 * Snapshot of one saved template row, read from a cursor over BOGEN_OWN or SCHMIEGE_OWN. All
 * values are kept as the strings stored in those TEXT columns.
 */
package app.Rechner;

import android.database.Cursor;

/**
 * One saved template, read from the cursor's current row. type is "Bogen" (BOGEN_OWN) or
 * "Schmiege" (SCHMIEGE_OWN); the columns of the other table stay null.
 */
final class PartRecord {
    private String name, diameter, radius, segments, angle, ribs, seam, division, flattening, position, height;

    /**
     * Reads only the cursor's current row, so the caller must have moved the cursor to a valid
     * position first.
     */
    PartRecord(Cursor c, String type) {
        name = c.getString(c.getColumnIndexOrThrow("name"));
        diameter = c.getString(c.getColumnIndexOrThrow("durchmesser"));
        angle = c.getString(c.getColumnIndexOrThrow("winkel"));
        ribs = c.getString(c.getColumnIndexOrThrow("sicken"));
        seam = c.getString(c.getColumnIndexOrThrow("naht"));
        division = c.getString(c.getColumnIndexOrThrow("einteilung"));
        // Any type other than "Bogen" takes the Schmiege branch, and getColumnIndexOrThrow fails
        // if the cursor has no hoehe column. The type must therefore match the table the cursor
        // reads.
        if (type.equals("Bogen")) {
            radius = c.getString(c.getColumnIndexOrThrow("radius"));
            segments = c.getString(c.getColumnIndexOrThrow("segmente"));
            flattening = c.getString(c.getColumnIndexOrThrow("abflachung"));
            position = c.getString(c.getColumnIndexOrThrow("lage"));
        } else {
            height = c.getString(c.getColumnIndexOrThrow("hoehe"));
        }
    }

    String name() { return name; }
    String diameter() { return diameter; }
    String radius() { return radius; }
    String segments() { return segments; }
    String angle() { return angle; }
    String ribs() { return ribs; }
    String seam() { return seam; }
    String division() { return division; }
    String flattening() { return flattening; }
    String position() { return position; }
    String height() { return height; }
}
