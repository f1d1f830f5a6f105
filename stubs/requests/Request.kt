// Stand-in for the ad networking request a body is sent for.
package requests

class Request(@JvmField val url: String)
