// Stands in for the library's releasable-with-the-view interface (no members are called).
package lifecycle;

public interface LifecycleAware {
}
