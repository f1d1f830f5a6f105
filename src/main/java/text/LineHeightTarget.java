/*
 * Single-method contract for receiving a fixed line height as an int.
 */
package text;

public interface LineHeightTarget {
    void setFixedLineHeight(int lineHeight);
}
