// Stands in for the loading-mode holder name under package n3.
package n3

typealias ConfigHolder = config.ConfigHolder
