/*
 * Plain fields that MovieListParser fills from one element of a posts array, read by the adapters
 * and the details screen.
 */
package app.core.model;

/**
 * One post of the catalogue, a movie or a show; links is set only on a post's details.
 */
public class Movie {
    public String postId;
    public String title;
    public String type;
    public String banner;
    public String poster;
    public String quality;
    public String links;
}
