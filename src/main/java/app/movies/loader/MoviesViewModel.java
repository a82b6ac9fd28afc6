/*
 * Subclass of x whose constructor creates a p and keeps no reference to it.
 */
package app.movies.loader;

import b.p.p;
import b.p.x;

public class MoviesViewModel extends x {

    public MoviesViewModel() {
        new p<>();
    }

}
