/*
 * Holds the pair MovieAdapter binds: name becomes the chip text, value is handed to the tap
 * listener.
 */
package app.core.model;

/**
 * A chip: the name it shows and the value a tap hands on (a genre id or a page number).
 */
public class GenreItem {
    public String name;
    public String value;
}
