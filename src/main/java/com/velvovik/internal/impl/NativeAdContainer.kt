/*
 * Hosts native ad views in a FrameLayout whose content lives in innerLayout, which is added as the
 * first direct child. Later children are routed into innerLayout. wrapInto can move innerLayout
 * into another container, and removeAllViews or removeView undo that wrapping. Each attach
 * schedules a delayed cleanup.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.sdk.base.SdkExecutor
import com.velvovik.sdk.nativead.NativeAd
import k9.Checks
import java.lang.ref.WeakReference

internal abstract class NativeAdContainer(
    context: Context
) : FrameLayout(context, null, 0) {

    internal var pendingAd: WeakReference<NativeAd>? = null

    internal val innerLayout = FrameLayout(context, null, 0, 0)

    init {
        super.addView(innerLayout)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // During init the child count is 0, so innerLayout becomes the direct child. After that,
        // any other view, for example an ad title added later, goes into innerLayout.
        if (super.getChildCount() == 0 || innerLayout == child) {
            super.addView(child, index, params)
        } else {
            innerLayout.addView(child, index, params)
        }
    }

    /**
     * Afterward the hierarchy is this → container → innerLayout. The container is detached from
     * any earlier parent first, and the old direct children and the click listener are dropped.
     */
    fun wrapInto(container: FrameLayout) {
        Checks.removeFromParent(container)
        setOnClickListener(null)
        super.removeAllViews()

        val inner = innerLayout
        Checks.removeFromParent(inner)
        container.addView(
            inner, -1, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        super.addView(container, -1, generateDefaultLayoutParams())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Two seconds after each attach, a view that has left the window again has
        // innerLayout's children cleared and innerLayout put back as a direct child.
        SdkExecutor.postDelayed(2_000) {
            if (!isAttachedToWindow) removeAllViews()
        }
    }

    override fun removeAllViews() {
        setOnClickListener(null)
        val inner = innerLayout
        inner.removeAllViews()
        // If innerLayout is still a direct child, clearing its children is enough. Otherwise,
        // after wrapInto, the wrapper is dropped, and innerLayout is re-added through addView,
        // which places it directly because the child count is then 0.
        if (indexOfChild(inner) >= 0) return
        super.removeAllViews()
        Checks.removeFromParent(inner)
        addView(inner, -1, generateDefaultLayoutParams())
    }

    override fun removeView(child: View) {
        val inner = innerLayout
        // Views other than innerLayout are only ever looked up inside innerLayout.
        if (child != inner) {
            inner.removeView(child)
            return
        }
        val mediaParent = child.parent as? ViewGroup
        if (mediaParent == null) return
        // When innerLayout sits inside a wrapper, it is detached from that wrapper and the wrapper
        // is removed from this view.
        if (mediaParent == this) {
            super.removeView(child)
        } else {
            mediaParent.removeView(child)
            super.removeView(mediaParent)
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // WRAP_CONTENT in either dimension only logs an error with a stack trace, and the params
        // are still applied.
        if (params != null && (params.height == ViewGroup.LayoutParams.WRAP_CONTENT || params.width == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            val error = Error()
            Log.e(
                "CAS.AI",
                "Native View does not support LayoutParams.WRAP_CONTENT size.: " + error.javaClass.name,
                error
            )
        }
        super.setLayoutParams(params)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
