// Stands in for the CAS bid request handed to a bidding unit: the context to load in.
package com.velvovik.internal.bidding

import android.content.Context

class BidRequest(@JvmField val context: Context)
