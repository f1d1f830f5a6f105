// Stand-in for the UI library's image scale enum.
package eb;

public enum fk { FILL, NO_SCALE, FIT, STRETCH }
