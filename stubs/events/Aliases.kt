// Stands in for the event list name: the list is handlers.ActionHandler(9).
package events

typealias EventList = handlers.ActionHandler
