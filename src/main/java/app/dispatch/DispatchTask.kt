/*
 * Routes several unrelated callbacks through one object whose kind, payload and extra are fixed at
 * construction and decide what each shared entry point does. Payload and extra are cast to
 * whatever the chosen kind expects, so a mismatched pair fails with a ClassCastException only when
 * the callback runs. The callbacks cover ad view results and MRAID or video ad actions, per-track
 * info lists for a track selector, reads of expiring stored values from a cached JSON repository,
 * applying a ready bitmap as wallpaper from two fragments, and turning player analytics events
 * into platform media metrics reports. The analytics parts share one metrics listener: load events
 * park pending format updates in video, audio and text slots, a video size event may fill in a
 * missing height, and the batched-event handler later reports and clears those slots alongside
 * error, network and playback-state events.
 */
package app.dispatch

import ab.StorageStatement
import android.content.Intent
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.Point
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.Uri
import android.os.SystemClock
import android.system.ErrnoException
import android.system.OsConstants
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.arch.core.util.Function
import app.wallpaper.AppUtils
import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.applovin.impl.tl
import com.chartboost.sdk.impl.AddViewResult
import com.chartboost.sdk.impl.DprLayout
import com.chartboost.sdk.impl.ld_2
import com.velvovik.adapters.exchange.rendering.models.InterstitialMediator
import com.velvovik.adapters.exchange.rendering.mraid.methods.ExpandHandler
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidExpand
import com.velvovik.adapters.exchange.rendering.sdk.ManagersResolver
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player.PLAYBACK_SUPPRESSION_REASON_NONE
import com.google.android.exoplayer2.Player.STATE_BUFFERING
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.exoplayer2.Player.STATE_READY
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.KeysExpiredException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidContentTypeException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.common.collect.ImmutableList
import f4.Player
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import k0.ErrorInfo
import l8.ComponentHolder
import org.json.JSONException
import t5.VideoTrackInfo
import tA.stAeel.wellaFen.MainActivity
import tA.stAeel.wellaFen.R
import ta.StoredValueProvider
import v6.ImmutableLists
import x5.Util
import x5.NetworkTypeObserver
import app.dispatch3.VideoSize
import app.graph.LoadResult
import wellaFen.Fragments.FavoritesFragment
import wellaFen.Fragments.SwiperFragment

// Bundles several unrelated callbacks; kind selects the behaviour of the shared entry points.
class DispatchTask(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : Function<Any?, Any?>, ld_2.b_2, ExpandHandler, ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>, t5.TrackInfoFactory, StoredValueProvider, qd.BitmapReadyListener {

    /**
     * Kind 2 hands a layout and its add result to DprLayout.setResult, and kind 3 opens a clicked
     * video ad. Every other kind, not only one specific value, treats payload as an MraidExpand
     * and extra as a nullable ExpandHandler.
     */
    override fun a() {
        when (kind) {
            2 -> {
                val dprLayout = payload as DprLayout
                val addResult = extra as AddViewResult
                // Nothing else happens for kind 2; the static helper receives both values exactly
                // as passed in.
                DprLayout.setResult(dprLayout, addResult)
            }
            3 -> {
                // Payload carries the click data with the video url, and extra is the ad web view
                // whose context is used to launch any activity.
                val videoClick = payload as com.velvovik.adapters.exchange.rendering.models.internal.VideoClickData
                val exchangeAdView: View = extra as com.velvovik.adapters.exchange.rendering.views.webview.AdWebView
                val url = videoClick.videoUrl
                val context = exchangeAdView.context
                // A null or empty url is only logged at error level, and no intent is built.
                if (TextUtils.isEmpty(url)) {
                    gc.c0_2.log(Log.ERROR, "h", "playVideo(): Failed. Provided url is empty or null")
                } else {
                    // The device manager is looked up before the context check, but its logTag is
                    // only read on the null-context path below.
                    val deviceDataManager = ManagersResolver.instance.deviceManager as com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceInfoManager
                    if (context != null) {
                        // The in-app browser activity is tried first, with the video flag and the
                        // url passed as extras.
                        val adIntent = Intent(context, AdBrowserActivity::class.java)
                        adIntent.putExtra("EXTRA_IS_VIDEO", true)
                        adIntent.putExtra("EXTRA_URL", url)
                        if (ld.a_2.canStartActivity(context, adIntent)) {
                            ld.a_2.startActivity(context, adIntent)
                        } else if (url != null) {
                            val viewIntent = Intent(Intent.ACTION_VIEW)
                            // Setting the data and the type in a single call keeps both values,
                            // which lets any app that handles video match the intent.
                            viewIntent.setDataAndType(Uri.parse(url), "video/*")
                            ld.a_2.startActivity(context, viewIntent)
                        }
                    } else {
                        // Without a context nothing can be launched, so the failure is only logged
                        // under the device manager's tag.
                        Log.e(deviceDataManager.logTag, "Can't play video as context is null")
                    }
                }
            }
            else -> {
                // Payload is the MraidExpand whose holder provides the ad model, and extra is the
                // handler that performs the expand.
                val mraidExpand = payload as MraidExpand
                val handler = extra as ExpandHandler?
                if (handler != null) {
                    // The handler runs first, so its work comes before the ad model lookup and the
                    // debug log. A null handler skips the whole branch, including the log.
                    handler.a()
                    // The holder's ad model must be an InterstitialMediator, or this cast throws
                    // after the handler has already run.
                    val exchangeAd: com.velvovik.adapters.exchange.rendering.models.AdModel = mraidExpand.holder.adModel as InterstitialMediator
                    gc.c0_2.log(Log.DEBUG, "i", "MRAID ad expanded")
                    val baseViewExtension = exchangeAd.adView
                    if (baseViewExtension != null) {
                        (baseViewExtension as com.velvovik.adapters.exchange.rendering.views.AdView).displayListener
                    }
                }
            }
        }
    }

    /**
     * Builds one track info for every track in the group, in track order. Kind 16 builds text
     * track infos, and every other kind builds video track infos after working out a
     * viewport-based pixel limit. formatSupport is indexed by track, so it needs at least
     * trackGroup.length entries.
     */
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): ImmutableList<Any> {
        return when (kind) {
            16 -> {
                // Language comes from extra and may be null. It is passed unchanged to each text
                // track info.
                val parameters = payload as t5.Parameters
                val language = extra as String?
                com.bumptech.glide.c_2.v(4, "initialCapacity")
                // The list is collected by hand into a growable array, starting at capacity 4. The
                // count and array are handed to ImmutableLists.firstItems, which reads the first
                // count slots.
                var items = arrayOfNulls<Any>(4)
                // Index walks the tracks and count is the number of filled slots. Both advance
                // together, so count ends equal to trackGroup.length.
                var index = 0
                var count = 0
                while (index < trackGroup.length) {
                    // Each TextTrackInfo receives its own track's formatSupport entry along with
                    // the shared parameters and language.
                    val item = t5.TextTrackInfo(rendererIndex, trackGroup, index, parameters, formatSupport[index], language)
                    val newCount = count + 1
                    // The array is copied only when the next slot would not fit. For example, the
                    // fifth track gives newCount 5 against size 4 and triggers a copy to the size
                    // returned by d_2.J.
                    if (items.size < newCount) {
                        items = Arrays.copyOf(items, com.bumptech.glide.d_2.J(items.size, newCount))
                    }
                    items[count] = item
                    index++
                    count = newCount
                }
                ImmutableLists.firstItems(count, items)
            }
            else -> {
                // Extra is the per-renderer support array and must have an entry at rendererIndex.
                // Its value is shared by every video track info built below.
                val parameters = payload as t5.Parameters
                val rendererSupports = extra as IntArray
                val rendererSupport = rendererSupports[rendererIndex]
                val viewportWidth = parameters.viewportWidth
                // Int.MAX_VALUE means no limit. It stays that way when either viewport side is
                // unset, or when no format passes the coverage test.
                var pixelLimit = Int.MAX_VALUE
                // Smallest pixel count among formats that still cover the viewport.
                if (viewportWidth != Int.MAX_VALUE) {
                    val viewportHeight = parameters.viewportHeight
                    if (viewportHeight != Int.MAX_VALUE) {
                        for (index in 0 until trackGroup.length) {
                            val format: Format = trackGroup.getFormat(index)
                            val width = format.width
                            // Formats whose width or height is zero or negative, which includes
                            // unknown sizes, are left out of the limit search.
                            if (width > 0) {
                                val height = format.height
                                if (height > 0) {
                                    val maxWidth: Int
                                    val maxHeight: Int
                                    // When the viewport may rotate and the format's orientation
                                    // differs from the viewport's, the viewport is rotated by
                                    // swapping its sides.
                                    if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                        // For example, a 1920x1080 landscape viewport and a
                                        // portrait 720x1280 format, with rotation allowed, give
                                        // maxWidth 1080 and maxHeight 1920.
                                        maxHeight = viewportWidth
                                        maxWidth = viewportHeight
                                    } else {
                                        maxWidth = viewportWidth
                                        maxHeight = viewportHeight
                                    }
                                    // Aspect ratios are compared by cross-multiplying. A format
                                    // that is relatively wider fills maxWidth and its height is
                                    // scaled with ceiling division; otherwise the height fills
                                    // maxHeight. For example, 1280x720 in a 1920x1080 box gives
                                    // 1382400 >= 1382400, so the result is Point(1920, 1383679 /
                                    // 1280) = (1920, 1080).
                                    val scaledOutputSize = if (width * maxHeight >= height * maxWidth) {
                                        Point(maxWidth, (height * maxWidth + width - 1) / width)
                                    } else {
                                        Point((width * maxHeight + height - 1) / height, maxHeight)
                                    }
                                    // The pixel count is the format's own area, not the scaled
                                    // size.
                                    val pixelCount = format.width * height
                                    // A format qualifies when both of its sides reach 98% of the
                                    // scaled size, truncated to an int. For a scaled size of
                                    // 1920x1080 the thresholds are 1881 and 1058, so a 1280x720
                                    // format fails and a 1920x1080 format passes with 2073600
                                    // pixels.
                                    if (format.width >= (scaledOutputSize.x * 0.98f).toInt() &&
                                        height >= (scaledOutputSize.y * 0.98f).toInt() &&
                                        pixelCount < pixelLimit
                                    ) {
                                        // Keeping the minimum means the limit ends up as the
                                        // smallest format that still roughly fills the viewport.
                                        pixelLimit = pixelCount
                                    }
                                }
                            }
                        }
                    }
                }
                // The second pass collects a VideoTrackInfo for every track, including tracks
                // skipped by the limit search. It grows its array the same way as the text branch.
                com.bumptech.glide.c_2.v(4, "initialCapacity")
                var items = arrayOfNulls<Any>(4)
                var index = 0
                var count = 0
                while (index < trackGroup.length) {
                    val format: Format = trackGroup.getFormat(index)
                    val width = format.width
                    // If either side is -1, the size is treated as unknown and the pixel count is
                    // marked as -1.
                    val pixelCount = if (width != -1 && format.height != -1) width * format.height else -1
                    // For example, with a limit of 2073600, a 1280x720 track (921600) is within
                    // the limit, a 3840x2160 track (8294400) is not, and a track of unknown size
                    // is not either. With no limit, every track counts as within.
                    val withinLimit = pixelLimit == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= pixelLimit
                    // The flag is handed to the track info; the renderer support value is the same
                    // for every track of this renderer.
                    val item = VideoTrackInfo(rendererIndex, trackGroup, index, parameters, formatSupport[index], rendererSupport, withinLimit)
                    val newCount = count + 1
                    if (items.size < newCount) {
                        items = Arrays.copyOf(items, com.bumptech.glide.d_2.J(items.size, newCount))
                    }
                    items[count] = item
                    index++
                    count = newCount
                }
                ImmutableLists.firstItems(count, items)
            }
        }
    }

    // Reads a stored value; an expired one is deleted from storage and yields null.
    override fun get(name: String): Any? {
        // Payload supplies the stored values and their repository, and extra is the collector that
        // receives storage, type and parse errors instead of having them thrown.
        val host = payload as ComponentHolder
        val collector = extra as m9.ErrorCollector
        val storedValues = host.storedValues
        // The same prefixed key is used for the cache lookup, the storage read and the expiry
        // delete, so all three refer to one record.
        val key = "stored_value_".plus(name)
        val lazyRepository = storedValues.repository
        // The lazy repository is resolved here and resolved again in the expiry path.
        val repository = lazyRepository.value as ya.JsonRepository
        val ids = listOf(key)
        val result: LoadResult
        // An empty id list skips storage entirely and yields the empty result LoadResult.EMPTY.
        if (!ids.isEmpty()) {
            // Missing ids start as all the requested ids. Each cache hit is removed, so only cache
            // misses reach storage.
            val missingIds = ids.toMutableSet()
            val found = ArrayList<Any?>(ids.size)
            val cache = repository.cache
            for (id in ids) {
                val raw = cache.get(id as String) as bb.RawJson?
                if (raw != null) {
                    found.add(raw)
                    missingIds.remove(id)
                }
            }
            var loaded: List<*> = emptyList<Any?>()
            // Storage is read only when at least one id missed the cache.
            if (!missingIds.isEmpty()) {
                val errors = ArrayList<Any?>()
                val storage = repository.storage as ya.JsonStorage
                val message = "Read raw jsons with ids: " + missingIds
                val exceptions = ArrayList<Any?>()
                // An SQLException or IllegalStateException from the read becomes a storage error
                // and does not propagate. In that case loaded stays empty.
                try {
                    loaded = storage.read(missingIds)
                } catch (e: SQLException) {
                    exceptions.add(ya.JsonStorage.storageError(storage, e, message))
                } catch (e: IllegalStateException) {
                    exceptions.add(ya.JsonStorage.storageError(storage, e, message))
                }
                errors.addAll(ya.JsonRepository.storageErrors(exceptions))
                val loadResult = LoadResult(loaded, errors)
                // Records read from storage are cached under their own ids, so the next get for
                // the same name is served from the cache until expiry removes the entry.
                for (item in loaded) {
                    val raw = item as bb.RawJson
                    cache.put(raw.id, raw)
                }
                // Cache hits come before storage hits in the combined list, and the errors come
                // from the storage read.
                val all = found + loaded
                result = LoadResult(all, loadResult.errors)
            } else {
                // When every id was a cache hit, the result has no errors, because the second
                // argument is the still-empty loaded list.
                result = LoadResult(found, loaded)
            }
        } else {
            result = LoadResult.EMPTY
        }
        // Errors are logged before the value is inspected. A failed read therefore reports its
        // errors and then returns null, because it has no records.
        for (error in result.errors) {
            collector.logError(error as ya.StorageException)
        }
        // Only the first record is used. When there are no records, or the record has no data, the
        // method returns null.
        val raw = result.records.firstOrNull() as bb.RawJson?
        var storedValue: gc.c0_2? = null
        if (raw != null) {
            val data = raw.data
            if (data != null) {
                // Expiry compares milliseconds against the current time, and equality counts as
                // expired. For example, with an expiration_time of 1000 and a current time of
                // 1000, the record is deleted and null is returned.
                if (data.has("expiration_time")) {
                    val expirationTime = data.getLong("expiration_time")
                    if (System.currentTimeMillis() >= expirationTime) {
                        val currentRepository = lazyRepository.value as ya.JsonRepository
                        val predicate = n8.IdPredicate(key, 0)
                        val storage = currentRepository.storage as ya.JsonStorage
                        val removedIds = LinkedHashSet<Any?>()
                        // The delete statement gathers the ids it removes into removedIds. The
                        // executor then runs two calls in order, and the ids gathered by the first
                        // call are used afterwards to evict cache entries.
                        val statements = arrayOf<StorageStatement>(ab.WrappedStatement(p0.DeleteStatement(storage, predicate, removedIds), 1))
                        val executor = storage.executor
                        executor.execute(1, Arrays.copyOf(statements, 1))
                        val errors = executor.execute(2, ab.WrappedStatement(removedIds, 0)).errors as List<*>
                        ya.JsonRepository.storageErrors(errors)
                        // Evicting the removed ids keeps a later get from returning the stale
                        // cached record.
                        for (id in removedIds) {
                            currentRepository.cache.remove(id as String)
                        }
                        // An expired value returns null before its type is ever read.
                        return null
                    }
                }
                try {
                    // The type is read from the string field "type". A d_2.L result of 0 is logged
                    // as an unknown type and yields no value.
                    val typeName = data.getString("type")
                    val type = com.bumptech.glide.d_2.L(typeName)
                    if (type != 0) {
                        // The parser receives the JSON data, the resolved type and the unprefixed
                        // name.
                        storedValue = n8.StoredValueParser.parse(data, type, name)
                    } else {
                        collector.logError(
                            n8.StoredValueException(
                                "Stored value '" + name + "' declaration failed because of unknown type '" +
                                    typeName + "'", null, 2
                            )
                        )
                        storedValue = null
                    }
                } catch (e: JSONException) {
                    // A JSONException thrown while reading "type" or while parsing is logged with
                    // its message, and the method returns null.
                    collector.logError(
                        n8.StoredValueException(
                            StringBuilder("Stored value '").append(name).append("' declaration failed: ")
                                .append(e.message).toString(), e
                        )
                    )
                    storedValue = null
                }
            }
        }
        // When nothing was parsed, the result is null; otherwise it is whatever K() returns for
        // the parsed value.
        return storedValue?.K()
    }

    /**
     * Kind 21 serves the favorites fragment and every other kind serves the swiper fragment.
     * Target is passed unchanged to setWallpaper or to the crop dialog, and extra is the view
     * handed to that dialog.
     */
    override fun onBitmapReady(bitmap: Bitmap, target: Int) {
        when (kind) {
            21 -> {
                val fragment = payload as FavoritesFragment
                val view = extra as View?
                if (!fragment.prefs.getBoolean("shp_switch_position", true) &&
                    fragment.prefs.getInt("shp_radio_button_crop_position", 0) != 1
                ) {
                    // The wallpaper is set directly only when shp_switch_position is false (its
                    // default is true) and the crop position is not 1 (its default is 0). For
                    // example, with fresh preferences the switch is true, so the crop dialog opens
                    // instead.
                    AppUtils.setWallpaper(fragment.requireContext(), bitmap, target)
                    // An interstitial follows only when adManager exists and it has an interstitial loaded.
                    if ((fragment.requireActivity() as MainActivity).adManager != null &&
                        (fragment.requireActivity() as MainActivity).adManager.hasLoadedInterstitial()
                    ) {
                        (fragment.requireActivity() as MainActivity).showAd(fragment.adCallback)
                    }
                } else {
                    // The favorites path passes true to the crop dialog, where the swiper path
                    // passes fragment.adShown.
                    AppUtils.showCropDialog(fragment.requireActivity(), view, target, bitmap, true, fragment.adCallback)
                }
            }
            else -> {
                // This path also runs the network check and the review prompt, neither of which
                // the favorites path has.
                val fragment = payload as SwiperFragment
                val view = extra as View?
                if (!AppUtils.isNetworkAvailable(fragment.requireContext()) && !fragment.fromFavorites) {
                    // Offline and not opened from favorites: only a toast is shown. The bitmap is
                    // not applied, and no ad or review flow starts.
                    AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.need_internet), false).show()
                } else {
                    if (!fragment.prefs.getBoolean("shp_switch_position", true) &&
                        fragment.prefs.getInt("shp_radio_button_crop_position", 0) != 1
                    ) {
                        AppUtils.setWallpaper(fragment.requireContext(), bitmap, target)
                        // Unlike the favorites path, the swiper path also requires adShown before
                        // it shows an interstitial.
                        if (fragment.adShown && (fragment.requireActivity() as MainActivity).adManager != null &&
                            (fragment.requireActivity() as MainActivity).adManager.hasLoadedInterstitial()
                        ) {
                            (fragment.requireActivity() as MainActivity).showAd(fragment.adCallback)
                        }
                    } else {
                        AppUtils.showCropDialog(
                            fragment.requireActivity(), view, target, bitmap, fragment.adShown, fragment.adCallback
                        )
                    }
                    // The review flow starts after the wallpaper or dialog step, and only when no
                    // ad was shown, reviewPrompt is set and reviewInfo is present.
                    if (!fragment.adShown && fragment.reviewPrompt && fragment.reviewInfo != null) {
                        fragment.reviewManager.launchReviewFlow(fragment.requireActivity(), fragment.reviewInfo)
                    }
                }
            }
        }
    }

    /**
     * Kind 10 stores a pending format update from load data. Any kind not listed fills in a
     * missing video size on the pending video update.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            // These listener events need no handling here.
            5, 6, 7, 9, 11, 12, 13, 14 -> {
                listener as AnalyticsListener
            }
            10 -> {
                // Payload is the event time that places the load in a period, and extra is the
                // load data that carries the format and track type.
                val eventTime = payload as AnalyticsListener.EventTime
                val loadData = extra as MediaLoadData
                val metrics = listener as g4.MediaMetricsListener
                // A load without a media period id records nothing.
                if (eventTime.mediaPeriodId != null) {
                    // checkNotNull throws an IllegalStateException when the load has no track
                    // format.
                    val format = checkNotNull(loadData.trackFormat)
                    val sessions = metrics.sessions
                    val periodId = checkNotNull(eventTime.mediaPeriodId)
                    val timeline = eventTime.timeline
                    // The session id is resolved while holding the sessions lock, the same lock
                    // used by the timeline update in invoke(listener, flags).
                    val sessionId = synchronized(sessions) {
                        // The session is found, or created through getOrAddSession, from the
                        // window index that the period's uid maps to in this event's timeline.
                        sessions.getOrAddSession(timeline.getPeriodByUid(periodId.periodUid, sessions.period).windowIndex, periodId).sessionId
                    }
                    // The update carries the format, the selection reason and the resolved session
                    // id. The batch handler later reports it from the matching slot.
                    val update = b0.PendingFormatUpdate(format, loadData.trackSelectionReason, sessionId, 2)
                    // Types 0 and 2 share the pending video slot, 1 fills the audio one and 3 the
                    // text one. Other types are dropped.
                    when (loadData.trackType) {
                        0, 2 -> metrics.pendingVideo = update
                        1 -> metrics.pendingAudio = update
                        3 -> metrics.pendingText = update
                    }
                }
            }
            else -> {
                // Payload is not used here; extra holds the new video size.
                val videoSize = extra as VideoSize
                val metrics = listener as g4.MediaMetricsListener
                val pending = metrics.pendingVideo
                // If there is no pending video update, the size is ignored.
                if (pending != null) {
                    val format = pending.format as Format
                    // Only a pending format with unknown height (-1) takes its width and height
                    // from the video size. Its other values are kept.
                    if (format.height == -1) {
                        // For example, a pending format with height -1 and a size of 1920x1080 is
                        // rebuilt as 1920x1080, keeping the same selection reason and session id.
                        val builder = format.buildUpon()
                        builder.setWidth(videoSize.width)
                        builder.setHeight(videoSize.height)
                        metrics.pendingVideo = b0.PendingFormatUpdate(builder.build(), pending.selectionReason, pending.sessionId as String?, 2)
                    }
                }
            }
        }
    }

    // Turns the player's batched events into media metrics reports.
    override fun invoke(o: Any, flags: FlagSet) {
        // Payload is the collector whose eventTimes map each flag to its EventTime, and extra is
        // the player whose current state is read. Each flag in the set needs a non-null entry, or
        // the cast fails.
        val collector = payload as g4.DefaultAnalyticsCollector
        val player = extra as Player
        val listener = o as AnalyticsListener
        val eventTimes = collector.eventTimes
        // Event times are copied into a SparseArray keyed by flag, so later lookups read this
        // batch's snapshot.
        val events = SparseArray<AnalyticsListener.EventTime>(flags.size())
        for (i in 0 until flags.size()) {
            val flag = flags.get(i)
            val eventTime = eventTimes.get(flag) as AnalyticsListener.EventTime
            events.append(flag, eventTime)
        }
        val metrics = listener as g4.MediaMetricsListener
        // An empty flag set does nothing at all.
        if (flags.size() != 0) {
            // Every flag updates the sessions before any report is built, so the reports below see
            // sessions that are already up to date.
            for (i in 0 until flags.size()) {
                val flag = flags.get(i)
                val eventTime = events.get(flag)
                // A timeline change first refreshes sessions against the new timeline under the sessions
                // lock. Sessions that no longer exist in it, or that have finished, are removed.
                if (flag == AnalyticsListener.EVENT_TIMELINE_CHANGED) {
                    val sessions = metrics.sessions
                    synchronized(sessions) {
                        val previousTimeline = sessions.currentTimeline
                        sessions.currentTimeline = eventTime.timeline
                        val iterator = sessions.sessionsById.values.iterator()
                        while (iterator.hasNext()) {
                            val session = iterator.next() as g4.SessionDescriptor
                            if (session.stillExists(previousTimeline, sessions.currentTimeline) && !session.isFinishedAt(eventTime)) {
                                continue
                            }
                            iterator.remove()
                            // Only active sessions are reported on removal. The current session
                            // id is cleared when it belongs to the removed session.
                            if (session.isActive) {
                                if (session.sessionId == sessions.currentSessionId) {
                                    sessions.currentSessionId = null
                                }
                                (sessions.listener as g4.MediaMetricsListener).onSessionFinished(eventTime, session.sessionId)
                            }
                        }
                        // After pruning, the current session is recomputed from this timeline
                        // event, still under the lock.
                        sessions.updateCurrentSession(eventTime)
                    }
                } else if (flag == AnalyticsListener.EVENT_POSITION_DISCONTINUITY) {
                    // Discontinuities use the reason stored earlier on metrics, not a value read
                    // from the event itself.
                    metrics.sessions.updateSessionsWithDiscontinuity(eventTime, metrics.discontinuityReason)
                } else {
                    // Every other flag goes through the general session update.
                    metrics.sessions.updateSessions(eventTime)
                }
            }
            // One timestamp is taken for the whole batch, so all events reported here share the
            // same offset from metrics.startTime.
            val now = SystemClock.elapsedRealtime()
            // Timeline metadata is refreshed only when a metrics builder exists.
            if (flags.contains(AnalyticsListener.EVENT_TIMELINE_CHANGED)) {
                val eventTime = events.get(AnalyticsListener.EVENT_TIMELINE_CHANGED)
                if (metrics.metricsBuilder != null) {
                    metrics.maybeUpdateTimelineMetadata(eventTime.timeline, eventTime.mediaPeriodId)
                }
            }
            if (flags.contains(AnalyticsListener.EVENT_TRACKS_CHANGED) && metrics.metricsBuilder != null) {
                // The search looks for DRM init data on selected tracks only, stopping at the
                // first one that has it.
                val groups = player.currentTracks.groups.listIterator(0)
                var drmInitData: DrmInitData? = null
                search@ while (groups.hasNext()) {
                    val group = groups.next()
                    for (j in 0 until group.length) {
                        if (group.isTrackSelected(j)) {
                            drmInitData = group.mediaTrackGroup.getFormat(j).drmInitData
                            if (drmInitData != null) {
                                break@search
                            }
                        }
                    }
                }
                // If no selected track carries DRM data, no DRM type is set.
                if (drmInitData != null) {
                    val builder = metrics.metricsBuilder as PlaybackMetrics.Builder
                    // The first recognised scheme in scheme-data order wins, and unknown schemes
                    // leave OTHER. For example, scheme data listing ClearKey and then Widevine
                    // gives CLEARKEY.
                    var drmType = PlaybackMetrics.DRM_TYPE_OTHER
                    for (j in 0 until drmInitData.schemeDataCount) {
                        val uuid = drmInitData.get(j).uuid
                        if (uuid == C.WIDEVINE_UUID) {
                            drmType = PlaybackMetrics.DRM_TYPE_WIDEVINE_L1
                            break
                        } else if (uuid == C.PLAYREADY_UUID) {
                            drmType = PlaybackMetrics.DRM_TYPE_PLAY_READY
                            break
                        } else if (uuid == C.CLEARKEY_UUID) {
                            drmType = PlaybackMetrics.DRM_TYPE_CLEARKEY
                            break
                        }
                    }
                    builder.setDrmType(drmType)
                }
            }
            if (flags.contains(AnalyticsListener.EVENT_AUDIO_UNDERRUN)) {
                // The counter goes up once per batch that contains the flag, however many
                // underruns the batch stands for.
                metrics.audioUnderruns++
            }
            val error = metrics.pendingError
            if (error != null) {
                // The manifest flag matters only for the two parsing causes below.
                val isManifestError = metrics.ioErrorType == C.DATA_TYPE_MANIFEST
                val errorCode = error.errorCode
                val errorInfo: ErrorInfo
                // A remote error skips cause inspection and maps directly to ERROR_PLAYER_REMOTE.
                if (errorCode != PlaybackException.ERROR_CODE_REMOTE_ERROR) {
                    var rendererFormatSupport = 0
                    var isRendererError = false
                    // Only an ExoPlaybackException supplies the renderer type and format support.
                    // Other errors leave these values at false and 0, which disables the renderer
                    // checks.
                    if (error is ExoPlaybackException) {
                        isRendererError = error.type == ExoPlaybackException.TYPE_RENDERER
                        rendererFormatSupport = error.rendererFormatSupport
                    }
                    // checkNotNull throws an IllegalStateException when the error has no cause.
                    val cause = checkNotNull(error.cause)
                    // IOException causes are sorted by their class. Other causes are sorted by
                    // renderer format support first, then by exception type.
                    if (cause is IOException) {
                        if (cause is InvalidResponseCodeException) {
                            // The HTTP status is kept as the sub code; for example, a 404 gives
                            // (ERROR_IO_BAD_HTTP_STATUS, 404).
                            errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_IO_BAD_HTTP_STATUS, cause.responseCode)
                        } else if (cause is InvalidContentTypeException || cause is ParserException) {
                            // For these two causes, a manifest load error selects the manifest code instead
                            // of the container one.
                            errorInfo = ErrorInfo(if (isManifestError) PlaybackErrorEvent.ERROR_PARSING_MANIFEST_MALFORMED else PlaybackErrorEvent.ERROR_PARSING_CONTAINER_MALFORMED, 0)
                        } else {
                            val isHttpError = cause is HttpDataSourceException
                            if (isHttpError || cause is UdpDataSourceException) {
                                // When offline, an HTTP-style failure maps to ERROR_IO_NETWORK_UNAVAILABLE
                                // whatever its inner cause.
                                if (NetworkTypeObserver.getInstance(metrics.context).getNetworkType() == C.NETWORK_TYPE_OFFLINE) {
                                    errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_IO_NETWORK_UNAVAILABLE, 0)
                                } else {
                                    val innerCause = cause.cause
                                    errorInfo = if (innerCause is UnknownHostException) {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_IO_DNS_FAILED, 0)
                                    } else if (innerCause is SocketTimeoutException) {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_IO_CONNECTION_TIMEOUT, 0)
                                    } else if (!isHttpError || (cause as HttpDataSourceException).type != HttpDataSourceException.TYPE_OPEN) {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_IO_CONNECTION_CLOSED, 0)
                                    } else {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_IO_NETWORK_CONNECTION_FAILED, 0)
                                    }
                                }
                            } else if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                                // The behind-live-window code is checked through the error code,
                                // and only after HTTP and UDP causes have been ruled out.
                                errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_PLAYER_BEHIND_LIVE_WINDOW, 0)
                            } else if (cause !is DrmSession.DrmSessionException) {
                                // A file-not-found cause whose root cause is an ErrnoException
                                // with EACCES, on SDK 21 or later, is reported as a permission
                                // error. Any other file-not-found cause is reported as file not
                                // found.
                                if (cause is FileDataSourceException && cause.cause is FileNotFoundException) {
                                    val innerCause = checkNotNull(cause.cause)
                                    val rootCause = innerCause.cause
                                    errorInfo = if (Util.SDK_INT >= 21 && rootCause is ErrnoException &&
                                        rootCause.errno == OsConstants.EACCES
                                    ) {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_IO_NO_PERMISSION, 0)
                                    } else {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_IO_FILE_NOT_FOUND, 0)
                                    }
                                } else {
                                    errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_IO_OTHER, 0)
                                }
                            } else {
                                // A DRM session exception must have an inner cause; checkNotNull
                                // throws otherwise.
                                val innerCause = checkNotNull(cause.cause)
                                val sdkInt = Util.SDK_INT
                                if (sdkInt >= 21 && innerCause is MediaDrm.MediaDrmStateException) {
                                    // The sub code is parsed from the diagnostic info, and
                                    // drmErrorCode turns it into the main code.
                                    val subErrorCode = Util.getErrorCodeFromPlatformDiagnosticsInfo(innerCause.diagnosticInfo)
                                    errorInfo = ErrorInfo(g4.MediaMetricsListener.drmErrorCode(subErrorCode), subErrorCode)
                                } else {
                                    // The checks run in order and the first match wins. Version
                                    // gates keep each platform exception class from being tested
                                    // below the SDK level named in its check.
                                    errorInfo = if (sdkInt >= 23 && innerCause is MediaDrmResetException) {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_DRM_SYSTEM_ERROR, 0)
                                    } else if (sdkInt >= 18 && innerCause is NotProvisionedException) {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_DRM_PROVISIONING_FAILED, 0)
                                    } else if (sdkInt >= 18 && innerCause is DeniedByServerException) {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_DRM_DEVICE_REVOKED, 0)
                                    } else if (innerCause is UnsupportedDrmException) {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_DRM_SCHEME_UNSUPPORTED, 0)
                                    } else if (innerCause is KeysExpiredException) {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_DRM_CONTENT_ERROR, 0)
                                    } else {
                                        ErrorInfo(PlaybackErrorEvent.ERROR_DRM_OTHER, 0)
                                    }
                                }
                            }
                        }
                    } else if (isRendererError && (rendererFormatSupport == C.FORMAT_UNSUPPORTED_TYPE || rendererFormatSupport == C.FORMAT_UNSUPPORTED_SUBTYPE)) {
                        // The renderer format-support checks come before the codec exception
                        // checks, so an unsupported format wins over a decoder failure on the same
                        // error.
                        errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_DECODING_FORMAT_UNSUPPORTED, 0)
                    } else if (isRendererError && rendererFormatSupport == C.FORMAT_EXCEEDS_CAPABILITIES) {
                        errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_DECODING_FORMAT_EXCEEDS_CAPABILITIES, 0)
                    } else if (isRendererError && rendererFormatSupport == C.FORMAT_UNSUPPORTED_DRM) {
                        errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_DRM_SCHEME_UNSUPPORTED, 0)
                    } else if (cause is MediaCodecRenderer.DecoderInitializationException) {
                        // The decoder's diagnostic info is parsed into the sub code next to the
                        // init-failed main code.
                        val subErrorCode = Util.getErrorCodeFromPlatformDiagnosticsInfo(cause.diagnosticInfo)
                        errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_DECODER_INIT_FAILED, subErrorCode)
                    } else if (cause is MediaCodecDecoderException) {
                        val subErrorCode = Util.getErrorCodeFromPlatformDiagnosticsInfo(cause.diagnosticInfo)
                        errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_DECODING_FAILED, subErrorCode)
                    } else if (cause is OutOfMemoryError) {
                        // Running out of memory shares the decoding-failed main code, but with a
                        // sub code of 0.
                        errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_DECODING_FAILED, 0)
                    } else if (cause is AudioSink.InitializationException) {
                        // The audio track state becomes the sub code.
                        errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_AUDIO_TRACK_INIT_FAILED, cause.audioTrackState)
                    } else if (cause is AudioSink.WriteException) {
                        errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_AUDIO_TRACK_WRITE_FAILED, cause.errorCode)
                    } else if (Util.SDK_INT < 16 || cause !is MediaCodec.CryptoException) {
                        errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_PLAYER_OTHER, 0)
                    } else {
                        val cryptoErrorCode = cause.errorCode
                        // The crypto error code is both the sub code and, through drmErrorCode,
                        // the source of the main code.
                        errorInfo = ErrorInfo(g4.MediaMetricsListener.drmErrorCode(cryptoErrorCode), cryptoErrorCode)
                    }
                } else {
                    errorInfo = ErrorInfo(PlaybackErrorEvent.ERROR_PLAYER_REMOTE, 0)
                }
                // The event time is the batch timestamp minus metrics.startTime; the original
                // error is attached as the exception.
                val event: PlaybackErrorEvent = PlaybackErrorEvent.Builder().setTimeSinceCreatedMillis(now - metrics.startTime)
                    .setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode).setException(error).build()
                // Each error is reported once. Clearing it afterwards keeps the next batch from
                // reporting it again.
                metrics.playbackSession.reportPlaybackErrorEvent(event)
                metrics.reportedEventsForCurrentSession = true
                metrics.pendingError = null
            }
            if (flags.contains(AnalyticsListener.EVENT_TRACKS_CHANGED)) {
                val tracks: Tracks = player.currentTracks
                val hasVideo = tracks.isTypeSelected(C.TRACK_TYPE_VIDEO)
                val hasAudio = tracks.isTypeSelected(C.TRACK_TYPE_AUDIO)
                val hasText = tracks.isTypeSelected(C.TRACK_TYPE_TEXT)
                // When at least one type is selected, each unselected type reports a null format.
                // When no type is selected, nothing is reported.
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo) {
                        metrics.reportVideoFormat(now, null, 0)
                    }
                    if (!hasAudio) {
                        metrics.reportAudioFormat(now, null, 0)
                    }
                    if (!hasText) {
                        metrics.reportTextFormat(now, null, 0)
                    }
                }
            }
            // The video slot also waits for a known height. A pending format with an unknown
            // height stays queued until the size callback fills it in.
            if (metrics.canReport(metrics.pendingVideo)) {
                val pending = metrics.pendingVideo
                val format = pending.format as Format
                if (format.height != Format.NO_VALUE) {
                    metrics.reportVideoFormat(now, format, pending.selectionReason)
                    metrics.pendingVideo = null
                }
            }
            // The audio and text slots are reported and cleared as soon as canReport allows,
            // without a size check.
            if (metrics.canReport(metrics.pendingAudio)) {
                val pending = metrics.pendingAudio
                metrics.reportAudioFormat(now, pending.format as Format, pending.selectionReason)
                metrics.pendingAudio = null
            }
            if (metrics.canReport(metrics.pendingText)) {
                val pending = metrics.pendingText
                metrics.reportTextFormat(now, pending.format as Format, pending.selectionReason)
                metrics.pendingText = null
            }
            // Maps getNetworkType() onto the reported type. Values not listed, including
            // NETWORK_TYPE_CELLULAR_UNKNOWN and NETWORK_TYPE_OTHER, give NetworkEvent.NETWORK_TYPE_OTHER.
            val networkType = when (NetworkTypeObserver.getInstance(metrics.context).getNetworkType()) {
                C.NETWORK_TYPE_UNKNOWN -> NetworkEvent.NETWORK_TYPE_UNKNOWN
                C.NETWORK_TYPE_OFFLINE -> NetworkEvent.NETWORK_TYPE_OFFLINE
                C.NETWORK_TYPE_WIFI -> NetworkEvent.NETWORK_TYPE_WIFI
                C.NETWORK_TYPE_2G -> NetworkEvent.NETWORK_TYPE_2G
                C.NETWORK_TYPE_3G -> NetworkEvent.NETWORK_TYPE_3G
                C.NETWORK_TYPE_4G -> NetworkEvent.NETWORK_TYPE_4G
                C.NETWORK_TYPE_ETHERNET -> NetworkEvent.NETWORK_TYPE_ETHERNET
                C.NETWORK_TYPE_5G_SA -> NetworkEvent.NETWORK_TYPE_5G_SA
                C.NETWORK_TYPE_5G_NSA -> NetworkEvent.NETWORK_TYPE_5G_NSA
                else -> NetworkEvent.NETWORK_TYPE_OTHER
            }
            // A network event is sent only when the mapped type differs from the last one
            // recorded.
            if (networkType != metrics.currentNetworkType) {
                metrics.currentNetworkType = networkType
                val event: NetworkEvent = NetworkEvent.Builder().setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(now - metrics.startTime).build()
                metrics.playbackSession.reportNetworkEvent(event)
            }
            // isSeeking survives only while the player is buffering. hasFatalError is cleared
            // whenever playerError is null and set only by a player error event.
            if (player.playbackState != STATE_BUFFERING) {
                // Any state other than buffering ends the seek marker.
                metrics.isSeeking = false
            }
            if (player.playerError == null) {
                metrics.hasFatalError = false
            } else if (flags.contains(AnalyticsListener.EVENT_PLAYER_ERROR)) {
                // For example, a player error plus the error flag in this batch sets the flag. A
                // later batch with the same error but without the flag leaves it as it was.
                metrics.hasFatalError = true
            }
            val playbackState = player.playbackState
            val state: Int
            // Priority order: isSeeking, then hasFatalError, then ended. After those come
            // buffering and ready, each split by playWhenReady and suppression. Idle gives
            // STATE_STOPPED only after some earlier state; anything else keeps the previous state.
            if (metrics.isSeeking) {
                state = PlaybackStateEvent.STATE_SEEKING
            } else if (metrics.hasFatalError) {
                state = PlaybackStateEvent.STATE_FAILED
            } else if (playbackState == STATE_ENDED) {
                // Ended comes before buffering and ready, so an ended player reports ENDED
                // whatever playWhenReady is.
                state = PlaybackStateEvent.STATE_ENDED
            } else if (playbackState == STATE_BUFFERING) {
                val current = metrics.currentPlaybackState
                // While buffering, a previous state of not started or joining stays joining. Other
                // previous states report the paused, suppressed or playing variant instead.
                state = if (current != PlaybackStateEvent.STATE_NOT_STARTED && current != PlaybackStateEvent.STATE_JOINING_FOREGROUND) {
                    if (!player.playWhenReady) {
                        PlaybackStateEvent.STATE_PAUSED_BUFFERING
                    } else if (player.playbackSuppressionReason != PLAYBACK_SUPPRESSION_REASON_NONE) {
                        PlaybackStateEvent.STATE_SUPPRESSED_BUFFERING
                    } else {
                        PlaybackStateEvent.STATE_BUFFERING
                    }
                } else {
                    PlaybackStateEvent.STATE_JOINING_FOREGROUND
                }
            } else if (playbackState == STATE_READY) {
                // For example, ready with playWhenReady true and no suppression gives
                // STATE_PLAYING; with playWhenReady false it gives STATE_PAUSED.
                state = if (!player.playWhenReady) {
                    PlaybackStateEvent.STATE_PAUSED
                } else if (player.playbackSuppressionReason != PLAYBACK_SUPPRESSION_REASON_NONE) {
                    PlaybackStateEvent.STATE_SUPPRESSED
                } else {
                    PlaybackStateEvent.STATE_PLAYING
                }
            } else if (playbackState == STATE_IDLE && metrics.currentPlaybackState != PlaybackStateEvent.STATE_NOT_STARTED) {
                // Idle before anything has started does not count as stopped and falls through to
                // the branch below.
                state = PlaybackStateEvent.STATE_STOPPED
            } else {
                // For example, idle while the state is still NOT_STARTED keeps NOT_STARTED.
                state = metrics.currentPlaybackState
            }
            // A state event is sent only on change, and the change also sets
            // reportedEventsForCurrentSession.
            if (metrics.currentPlaybackState != state) {
                metrics.currentPlaybackState = state
                metrics.reportedEventsForCurrentSession = true
                val event: PlaybackStateEvent = PlaybackStateEvent.Builder().setState(metrics.currentPlaybackState)
                    .setTimeSinceCreatedMillis(now - metrics.startTime).build()
                // The event carries the new state and its offset from metrics.startTime.
                metrics.playbackSession.reportPlaybackStateEvent(event)
            }
            // Player release is handled last, after every report for this batch has been sent.
            if (flags.contains(AnalyticsListener.EVENT_PLAYER_RELEASED)) {
                val sessions = metrics.sessions
                val eventTime = events.get(AnalyticsListener.EVENT_PLAYER_RELEASED)
                // All sessions are finished with the release event's time.
                sessions.finishAllSessions(eventTime)
            }
        }
    }

    /**
     * Passes payload and extra as two nullable strings, and the argument cast to tl, to
     * AppLovinAdImpl.create, then returns its result unchanged.
     */
    override fun apply(o: Any?): Any? {
        return AppLovinAdImpl.create(payload as String?, extra as String?, o as tl?)
    }
}
