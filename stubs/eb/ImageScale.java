// Stand-in for the UI library's image scale enum.
package eb;

public enum ImageScale { FILL, NO_SCALE, FIT, STRETCH }
