/*
 * Supplies a float width and height for the item at a position, given its view and host ViewGroup.
 */
package items;

import android.view.View;
import android.view.ViewGroup;

public interface ItemSizeProvider {

  float getItemWidth(int position, View itemView, ViewGroup hostView);

  float getItemHeight(int position, View itemView, ViewGroup hostView);
}
