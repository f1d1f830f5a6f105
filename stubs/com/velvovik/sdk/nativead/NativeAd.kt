// Stands in for the CAS native ad type.
package com.velvovik.sdk.nativead

abstract class NativeAd
