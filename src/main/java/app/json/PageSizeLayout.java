/*
 * PageLayout subtype holding one final PageSizeSpec reference, with no logic.
 */
package app.json;

public final class PageSizeLayout extends PageLayout {
    public final PageSizeSpec value;

    public PageSizeLayout(PageSizeSpec value) {
        this.value = value;
    }
}
