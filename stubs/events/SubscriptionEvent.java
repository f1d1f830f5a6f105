// Stands in for the library's disposable subscription handle (no members are called).
package events;

public interface SubscriptionEvent {
}
