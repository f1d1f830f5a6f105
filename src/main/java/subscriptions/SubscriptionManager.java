/*
 * Lifecycle-aware contract to add SubscriptionEvent subscriptions, drop them all at once, and list
 * the current ones.
 */
package subscriptions;

import lifecycle.LifecycleAware;

import events.SubscriptionEvent;

import java.util.List;

public interface SubscriptionManager extends LifecycleAware {

  void subscribe(SubscriptionEvent subscription);

  void unsubscribeAll();

  List getSubscriptions();
}
