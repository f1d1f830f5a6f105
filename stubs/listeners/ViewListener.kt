// Stand-in for the ad SDK's view listener (only its presence is checked).
package listeners

interface ViewListener
