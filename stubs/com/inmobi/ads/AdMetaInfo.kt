// Stand-in for InMobi AdMetaInfo: creative id and bid info.
package com.inmobi.ads

import org.json.JSONObject

class AdMetaInfo(@JvmField val creativeID: String?, @JvmField val bidInfo: JSONObject?)
