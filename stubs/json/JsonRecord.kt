// Stand-in for the ad networking JSON record; text is its serialized form.
package json

class JsonRecord(@JvmField val text: String)
