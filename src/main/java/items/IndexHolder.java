/*
 * Holds a single immutable int index, with no other state or behavior.
 */
package items;

public final class IndexHolder {

  public final int index;

  public IndexHolder(int index) {
    this.index = index;
  }

}
