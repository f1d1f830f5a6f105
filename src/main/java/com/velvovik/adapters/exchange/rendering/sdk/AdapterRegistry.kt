/*
 * A single class whose instances take on very different roles: a cache of ad network adapters
 * found by reflection, callbacks for script downloads and their stored markers, a file with a
 * backup twin, a relay that re-posts media source and DRM events, transport stream and program
 * stream readers, and window-inset and page indicator styling. The constructor used decides the
 * role by filling the untyped slots value and extra, and sometimes type. Methods cast those slots
 * to the types their role expects, so calling a method on an instance built for another role
 * throws. Only the secondary constructors, a, b and onApplyWindowInsets branch on type; the other
 * methods rely on which constructor built the instance.
 */
package com.velvovik.adapters.exchange.rendering.sdk

import com.google.gson.internal.ObjectConstructor
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.x0_2
import androidx.appcompat.app.TimestampSearchResult
import com.applovin.impl.LoadErrorEvent
import com.applovin.impl.os
import com.velvovik.mediation.AdNetworkAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.json.DivShapeCircle
import app.json.DivShapeRoundedRectangle
import app.json.DivRoundedRectangleShape
import app.json.DivIndicatorAnimation
import app.json.DivIndicator
import app.json.DivIndicatorItemPlacementDefault
import app.json.DivIndicatorItemPlacementStretch
import app.json.DivDefaultIndicatorItemPlacement
import app.json.DivSizeUnit
import f4.LoadEvent
import f4.DrmEvent
import com.google.android.exoplayer2.Format
import f4.MediaSourceHolder
import f4.MediaSourceList
import g9.o0_2
import gc.c0_2
import h5.MediaSourceEventListener
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ConcurrentModificationException
import java.util.Locale
import javax.crypto.NoSuchPaddingException
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import k4.DrmSessionEventListener
import k9.ClassLookup
import logging.Logger
import l4.ExtractorOutput
import l4.TrackOutput
import m3.j_2
import na.CircleShape
import na.RoundedRectShape
import org.json.JSONArray
import org.json.JSONException
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader
import com.google.android.exoplayer2.extractor.ts.SectionReader
import v4.TsExtractor
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator
import v5.ScriptsContext
import com.google.common.collect.ImmutableList
import n.DrmSessionAcquiredEvent
import expressions.ExpressionResolver
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.util.ParsableBitArray
import com.google.android.exoplayer2.util.HandlerWrapper
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util

/**
 * Shared implementation behind several callbacks and helpers; [type] selects
 * the behaviour of the callbacks that are shared between them.
 */
class AdapterRegistry(
    @JvmField
    var type: Int,
    @JvmField
    var value: Any?,
    @JvmField
    var extra: Any?
) : com.velvovik.adapters.exchange.rendering.loading.FileDownloadListener, OnApplyWindowInsetsListener,
    j_2, MediaSourceEventListener, DrmSessionEventListener, l4.TimestampSeeker, SectionPayloadReader, ObjectConstructor<Any> {

    /**
     * Fills the slots by type. Type 6 gets an empty map, the form getCachedAdapter, createAdapter
     * and isAdapterAvailable cast value to. Type 19 gets a 512-byte growable buffer with a data
     * stream writing into it. Any other type gets an empty set plus UrlHelper.defaultHandler.
     */
    constructor(type: Int) : this(
        type, null, null
    ) {
        when (type) {
            6 -> {
                value = HashMap<Any?, Any?>()
            }

            19 -> {
                value = ByteArrayOutputStream(512)
                extra = DataOutputStream(value as ByteArrayOutputStream)
            }

            else -> {
                value = HashSet<Any?>()
                extra = com.velvovik.adapters.exchange.rendering.utils.url.UrlHelper.defaultHandler
            }
        }
    }

    /**
     * The second argument is ignored, so value and extra start null whatever type is given.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(type: Int, marker: Int) : this(type, null, null)

    /**
     * The argument order differs from the primary constructor: extra comes first and type last.
     */
    constructor(
        extra: Any?,
        value: Any?,
        type: Int
    ) : this(type, value, extra)

    /**
     * Type 8 gets the named private preferences and a TokenCipher, the pair the final branch of a
     * encrypts into. Any other type gets the default preferences and the app files directory, the
     * pair branch 1 of a and the final branch of b work with.
     */
    constructor(
        context: Context,
        type: Int,
    ) : this(type, null, null) {
        if (type != 8) {
            value = PreferenceManager.getDefaultSharedPreferences(context)
            extra = context.filesDir
        } else {
            value = context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE)
            extra = a2.TokenCipher(11)
        }
    }

    /**
     * Type 21 pairs a file with a sibling whose path adds .bak. startWrite moves an existing file
     * to that backup before writing, and openRead moves the backup back when it exists.
     */
    constructor(file: File) : this(
        21,
        file, File(file.path + ".bak")
    )

    /**
     * Type 26 keeps the view that requestViewFocus works on; extra starts null.
     */
    constructor(ownerView: View) : this(
        26,
        ownerView, null
    )

    constructor(value: Int, fallbackValue: Number) : this(
        29,
        value, fallbackValue
    )

    /**
     * The argument is unboxed with !!, so null throws NullPointerException; the fallback is fixed
     * at 1.
     */
    constructor(value: Int?) : this(value!!, 1 as Number)

    /**
     * Type 5 keeps the manager id returned by r and a fresh ActionHandler returned by g.
     */
    constructor(managerId: String) : this(
        5,
        managerId, handlers.ActionHandler(9)
    )

    constructor(
        view: o0_2,
        state: i9.h_2
    ) : this(
        27,
        view, state
    )

    /**
     * Type 17 allocates one empty output slot per closed caption format; createTracks fills the
     * slots in the same index order.
     */
    constructor(closedCaptionFormats: List<*>) : this(
        17,
        closedCaptionFormats, arrayOfNulls<TrackOutput>(closedCaptionFormats.size)
    )

    constructor(nativeAd: t9.j_2) : this(
        28,
        nativeAd, null
    )

    /**
     * Type 16 pairs the adjuster that searchForTimestamp applies to each SCR with the scratch
     * buffer it peeks into; onSeekFinished empties that buffer.
     */
    constructor(timestampAdjuster: x5.TimestampAdjuster) : this(
        16,
        timestampAdjuster, ParsableByteArray()
    )

    /**
     * The marker is ignored; this behaves exactly like the single-argument adjuster constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(timestampAdjuster: x5.TimestampAdjuster, marker: Int) : this(timestampAdjuster)

    /**
     * Type 12 keeps the handler that dispatchDisabled posts to and the listener as extra.
     */
    constructor(handler: Handler, listener: f4.ComponentListener) : this(
        12,
        handler, listener
    )

    /**
     * The 4-byte array is scratch space for the bit reader used to decode each 4-byte program
     * entry in consume(sectionData).
     */
    constructor(tsExtractor: TsExtractor) : this(
        18,
        ParsableBitArray(ByteArray(4)),
        tsExtractor
    )

    /**
     * Type 13 starts with an empty set for dispatchDrmError and a null extra.
     */
    constructor() : this(
        13,
        HashSet<Any?>(), null
    )

    /**
     * True when either file exists, because openRead can recover from the backup alone.
     */
    val isCachedFileAvailable: Boolean
        get() = (value as File).exists() || (extra as File).exists()

    /**
     * Creates one output per format with a fresh track id and track type 3, and stores it in extra
     * at the same index. A format whose mime type is neither CEA-608 nor CEA-708 throws
     * IllegalArgumentException, leaving earlier slots filled. A format without an id draws a
     * second id from the generator for its format id, so such an entry advances the generator
     * twice.
     */
    fun createTracks(extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val outputs = extra as Array<TrackOutput?>
        for (i in outputs.indices) {
            idGenerator.generateNewId()
            val output = extractorOutput.track(idGenerator.trackId, 3)
            val channelFormat = (value as List<*>)[i] as Format
            val channelMimeType = channelFormat.sampleMimeType
            com.google.common.base.Preconditions.checkArgument(
                "application/cea-608" == channelMimeType || "application/cea-708" == channelMimeType,
                "Invalid closed caption mime type provided: $channelMimeType"
            )
            var formatId = channelFormat.id
            if (formatId == null) {
                idGenerator.generateNewId()
                formatId = idGenerator.formatId
            }
            val builder = Format.Builder()
            builder.setId(formatId)
            builder.setSampleMimeType(channelMimeType)
            builder.setSelectionFlags(channelFormat.selectionFlags)
            builder.setLanguage(channelFormat.language)
            builder.setAccessibilityChannel(channelFormat.accessibilityChannel)
            builder.setInitializationData(channelFormat.initializationData)
            output.format(builder.build())
            outputs[i] = output
        }
    }

    /**
     * Posts the disabled event to the handler in value when one is set; with a null handler
     * nothing is dispatched.
     */
    fun dispatchDisabled(counters: DecoderCounters) {
        synchronized(counters) {}
        val handler = value as Handler?
        if (handler != null) {
            handler.post(h4.AudioDisabledEvent(this, counters, 0))
        }
    }

    /**
     * On first call builds the object with the function stored in value and caches it in extra;
     * later calls return the cached object without calling the function again. If extra is null
     * again by the return, the call throws ConcurrentModificationException rather than returning
     * null.
     */
    fun getOrCreate(): Any {
        if (extra == null) {
            extra = (value as () -> Any).invoke()
        }
        return extra
            ?: throw ConcurrentModificationException("Set to null by another thread")
    }

    /**
     * Maps a child source's window index and period id into the playlist's terms. A null period id
     * passes through as null. Otherwise the id must match one of the holder's active period ids by
     * window sequence number, and is copied with a period uid pairing the holder uid with the
     * child's own period uid. With no match it returns null, and every event method below then
     * drops the event.
     */
    fun getMediaPeriodId(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?
    ): Pair<Int, MediaPeriodId?>? {
        var childMediaPeriodId: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            val holder = value as MediaSourceHolder
            for (i in 0 until holder.mediaPeriodIds.size) {
                if (holder.mediaPeriodIds[i].windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    childMediaPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid))
                    break
                }
            }
            if (childMediaPeriodId == null) {
                return null
            }
        }
        // Window indices are offset by the holder's first window index, e.g. window 2 with a first
        // window index of 5 becomes 7.
        return Pair.create(
            windowIndex + (value as MediaSourceHolder).firstWindowIndexInChild, childMediaPeriodId
        )
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * On first use looks up the analytics class by name, gets its instance for the app context,
     * and caches the instance in value and its logEvent method in extra; later calls reuse both.
     * Lookup failures reach the caller. When the class itself is missing, value stays null, so the
     * next call looks it up again.
     */
    fun logEvent(content: Bundle, eventName: String) {
        if (value == null) {
            val analyticsClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics")
            val instance = analyticsClass.getMethod("getInstance", Context::class.java)
                .invoke(
                    null,
                    com.velvovik.internal.services.ServiceRegistry.contextService.getContext()
                )
            value = instance!!
            extra = analyticsClass.getMethod("logEvent", String::class.java, Bundle::class.java)
        }
        val analytics = value
        if (analytics != null) {
            val logMethod = extra as Method?
            logMethod?.invoke(analytics, eventName, content)
        }
    }

    /**
     * Nothing to set up: consume uses only the bit reader and extractor given to the constructor.
     */
    override fun init(p0: com.google.android.exoplayer2.util.TimestampAdjuster, p1: com.google.android.exoplayer2.extractor.ExtractorOutput, p2: TrackIdGenerator) {
    }

    /**
     * Success callback; what it does depends on type.
     */
    override fun a(p0: String) {
        when (type) {
            // Download finished: the storage registry is told first, then the URL leaves the
            // in-progress set JsScriptsDownloader.inProgress.
            0 -> {
                c0_2.log(
                    Log.INFO,
                    "JsScriptsDownloader",
                    "JS scripts saved: " + value as String
                )
                (extra as AdapterRegistry).b(value as String)
                // Scripts are reloaded only when a current scripts context exists; otherwise this
                // step is skipped.
                ScriptsContext.current()?.let {
                    FriendlyObstruction.scriptsManager(it).reloadScripts()
                }
                JsScriptsDownloader.inProgress.remove(value as String)
            }

            // Type 1 treats p0 as a script name: it drops that preference key, which b of other
            // types sets to true, and deletes the file of the same name under the files directory.
            1 -> {
                (value as SharedPreferences).edit().remove(p0).apply()

                val file = File(extra as File, p0)
                // Any exception from delete is swallowed. The log line appears only when a file
                // was actually removed.
                try {
                    if (file.delete()) {
                        c0_2.log(
                            Log.INFO,
                            "JsScriptsStorage",
                            "Not fully downloaded file removed."
                        )
                    }
                } catch (th: Throwable) {
                }
            }

            else -> {
                // Any other type encrypts p0 and stores both parts of the result as a two-element
                // JSON array under key odt. Every failure reports the same encryption event with
                // the store-failure reason, and nothing is stored.
                val biddingEncryptionExceptionEvent = r3.BiddingEvent.ENCRYPTION_EXCEPTION
                // Below API 23 nothing is cached; only a log line is written and the method
                // returns.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    v3.BiddingLogger.log("Won't cache - low Android version")
                    return
                }

                try {
                    // The two parts of the result are written in order, first then second, so
                    // whatever reads odt must take them back in that order.
                    val encrypted = (extra as a2.TokenCipher).encrypt(p0)
                    (value as SharedPreferences).edit()
                        .putString("odt", JSONArray().put(encrypted.first).put(encrypted.second).toString())
                        .apply()
                } catch (e: IOException) {
                    r3.BiddingEventReporter.report(
                        biddingEncryptionExceptionEvent,
                        ld.a_2.describeError(e, r3.BiddingErrorReason.FAILED_STORE_ENCRYPTED_DATA)
                    )
                } catch (e2: InvalidAlgorithmParameterException) {
                    r3.BiddingEventReporter.report(
                        biddingEncryptionExceptionEvent,
                        ld.a_2.describeError(e2, r3.BiddingErrorReason.FAILED_STORE_ENCRYPTED_DATA)
                    )
                } catch (e3: NoSuchAlgorithmException) {
                    r3.BiddingEventReporter.report(
                        biddingEncryptionExceptionEvent,
                        ld.a_2.describeError(e3, r3.BiddingErrorReason.FAILED_STORE_ENCRYPTED_DATA)
                    )
                } catch (e4: NoSuchPaddingException) {
                    r3.BiddingEventReporter.report(
                        biddingEncryptionExceptionEvent,
                        ld.a_2.describeError(e4, r3.BiddingErrorReason.FAILED_STORE_ENCRYPTED_DATA)
                    )
                } catch (e5: InvalidKeyException) {
                    r3.BiddingEventReporter.report(
                        biddingEncryptionExceptionEvent,
                        ld.a_2.describeError(e5, r3.BiddingErrorReason.FAILED_STORE_ENCRYPTED_DATA)
                    )
                } catch (e6: Exception) {
                    // The catch-all for any remaining Exception means no Exception escapes this
                    // branch. All six handlers report identically.
                    r3.BiddingEventReporter.report(
                        biddingEncryptionExceptionEvent,
                        ld.a_2.describeError(e6, r3.BiddingErrorReason.FAILED_STORE_ENCRYPTED_DATA)
                    )
                }
            }
        }
    }

    /**
     * Parses a program association section. The table id must be 0 and the top bit of the next
     * byte set, otherwise the section is ignored. Each remaining 4-byte entry gives a program
     * number and a PID. Program 0 is skipped, and every other PID gets a PMT section reader unless
     * a reader is already registered for it. Afterwards the reader for PID 0 is removed.
     */
    override fun consume(sectionData: ParsableByteArray) {
        if (sectionData.readUnsignedByte() != 0) {
            return
        }
        if (sectionData.readUnsignedByte() and 0x80 == 0) {
            return
        }
        // Skips the rest of the fixed header: the low byte of the length, the 2-byte stream id,
        // and the version and section number bytes.
        sectionData.skipBytes(6)
        val programCount =
            (sectionData.limit() - sectionData.position) / 4
        for (i in 0 until programCount) {
            // Every entry reuses the same 4-byte bit reader, so its position must go back to 0
            // after each copy.
            val bitReader: ParsableBitArray = value as ParsableBitArray
            sectionData.readBytes(bitReader.data, 0, 4)
            bitReader.setPosition(0)
            // Each entry holds 16 bits of program number, 3 skipped bits, then 13 bits of PID.
            val programNumber = (value as ParsableBitArray).readBits(16)
            (value as ParsableBitArray).skipBits(3)
            // For program 0 the remaining 13 bits are skipped and no reader is registered.
            if (programNumber == 0) {
                (value as ParsableBitArray).skipBits(13)
                continue
            }
            val pid = (value as ParsableBitArray).readBits(13)
            // A reader is registered only for a PID not seen before, and the counter remainingPmts only counts
            // those new ones.
            if ((extra as TsExtractor).tsPayloadReaders.get(pid) == null) {
                val extractor: TsExtractor =
                    extra as TsExtractor
                extractor.tsPayloadReaders.put(
                    pid,
                    SectionReader(v4.PmtReader(extractor, pid))
                )
                ((extra as TsExtractor).remainingPmts) += 1
            }
        }
        ((extra as TsExtractor).tsPayloadReaders).remove(0)
    }

    /**
     * For type 0 this is the download failure callback; for other types it records a key as true.
     */
    override fun b(str: String) {
        when (type) {
            // Logs the failure, then has the storage instance in extra discard the script through
            // its a. That a removes the preference key the success path sets and deletes the
            // partial file.
            0 -> {
                c0_2.log(
                    Log.ERROR,
                    "JsScriptsDownloader",
                    os.appendAll(StringBuilder("Can't download script "), value as String, "(", str, ")")
                )
                (extra as AdapterRegistry).a(value as String)
                // Removing the URL last keeps it in the in-progress set until the storage cleanup
                // has run.
                JsScriptsDownloader.inProgress.remove(value as String)
            }

            else -> {
                (value as SharedPreferences).edit()
                    .putBoolean(str, true).apply()
            }
        }
    }

    /**
     * Creates an instance of the class in value without running any constructor, so its fields
     * hold JVM defaults. Any failure is rethrown as RuntimeException carrying the hint text.
     */
    override fun construct(): Any {
        try {
            return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(value as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + value + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    /**
     * Translates the ids with getMediaPeriodId and posts the error to the list's event handler;
     * events from an unmatched period are dropped.
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
        error: IOException?,
        wasCanceled: Boolean
    ) {
        val pair = getMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                LoadErrorEvent(
                    this,
                    pair,
                    loadEventInfo,
                    mediaLoadData,
                    error,
                    wasCanceled,
                    1
                )
            )
        }
    }

    /**
     * Scans up to 20000 bytes ahead of the input position for pack headers and compares each
     * pack's adjusted SCR with the target. The first pack later than the target ends the search.
     * If an earlier in-range pack was seen, its position is the answer; otherwise the result is -1
     * with that pack's time and the start position. If the window holds only earlier packs, the
     * result carries the last time found and the end of the last parsed pack.
     */
    override fun searchForTimestamp(input: l4.ExtractorInput, targetTimestamp: Long): TimestampSearchResult {
        val inputPosition: Long = input.position
        // Example: with 5000 bytes left in the input only 5000 are read; with 80000 left the
        // window is 20000.
        val bytesToSearch = Math.min(20000L, input.length - inputPosition).toInt()
        (extra as ParsableByteArray).reset(bytesToSearch)
        // peekFully leaves the input position unchanged, so every result position is inputPosition
        // plus a buffer offset.
        input.peekFully((extra as ParsableByteArray).data, 0, bytesToSearch)
        val buffer = extra as ParsableByteArray
        var endOfLastPackPosition = -1
        var lastScrTimeUsInRange = TIME_UNSET
        var lastScrPositionInRange = -1

        while (buffer.limit() - buffer.position >= 4) {
            // 0x1BA: pack start code
            if (o4.a_2.peekIntAtPosition(buffer.position, buffer.data) != 442) {
                // Resyncs one byte at a time until a pack start code lines up.
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            // A pack whose SCR reads as TIME_UNSET is not compared with the target, but it is
            // still skipped below.
            val scrValue = v4.PsDurationReader.readScrValueFromPack(buffer)
            if (scrValue != TIME_UNSET) {
                val scrTimeUs = (value as x5.TimestampAdjuster).adjustTsTimestamp(scrValue)
                // Example: with target 5,000,000 µs and packs at 4,850,000 and 5,050,000, the
                // second pack ends the search and the first pack's position is returned.
                if (scrTimeUs > targetTimestamp) {
                    return if (lastScrTimeUsInRange == TIME_UNSET) {
                        TimestampSearchResult(-1, scrTimeUs, inputPosition)
                    } else {
                        TimestampSearchResult.targetFoundResult(inputPosition + lastScrPositionInRange)
                    }
                }
                // A pack within 100000 µs below the target counts as found: 4,920,000 qualifies
                // for target 5,000,000, while 4,850,000 does not.
                if (100000L + scrTimeUs > targetTimestamp) {
                    return TimestampSearchResult.targetFoundResult(inputPosition + buffer.position)
                }
                lastScrPositionInRange = buffer.position
                lastScrTimeUsInRange = scrTimeUs
            }

            // Skip the rest of the pack: header stuffing, optional system header and PES packets.
            val packEnd = buffer.limit()
            // Fewer than 10 bytes left means the pack header is cut off, so the position jumps to
            // the limit and the scan loop ends.
            if (packEnd - buffer.position < 10) {
                buffer.setPosition(packEnd)
            } else {
                // Skips 9 bytes to the byte whose low 3 bits give the stuffing length, e.g. 0xFA
                // gives 2 bytes of stuffing.
                buffer.skipBytes(9)
                val stuffingLength = buffer.readUnsignedByte() and 7
                if (buffer.limit() - buffer.position < stuffingLength) {
                    buffer.setPosition(packEnd)
                } else {
                    buffer.skipBytes(stuffingLength)
                    if (buffer.limit() - buffer.position >= 4) {
                        var truncated = false
                        // 0x1BB: system header start code
                        if (o4.a_2.peekIntAtPosition(buffer.position, buffer.data) == 443) {
                            buffer.skipBytes(4)
                            // The system header length counts only the bytes after the length
                            // field, which is why the skip starts here.
                            val systemHeaderLength = buffer.readUnsignedShort()
                            if (buffer.limit() - buffer.position < systemHeaderLength) {
                                buffer.setPosition(packEnd)
                                truncated = true
                            } else {
                                buffer.skipBytes(systemHeaderLength)
                            }
                        }
                        if (!truncated) {
                            // PES packets are skipped by their length fields until another pack
                            // start, start code 441, or 4 bytes whose top 24 bits are not 1.
                            while (buffer.limit() - buffer.position >= 4) {
                                val nextStartCode = o4.a_2.peekIntAtPosition(buffer.position, buffer.data)
                                if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                                    break
                                }
                                buffer.skipBytes(4)
                                if (buffer.limit() - buffer.position < 2) {
                                    buffer.setPosition(packEnd)
                                    break
                                }
                                val pesPacketLength = buffer.readUnsignedShort()
                                // A PES length running past the buffer clamps the position to the
                                // limit, which ends the outer loop.
                                buffer.setPosition(Math.min(buffer.limit(), buffer.position + pesPacketLength))
                            }
                        }
                    } else {
                        buffer.setPosition(packEnd)
                    }
                }
            }
            // Updated after each walked pack, so the final result points just past the last pack
            // fully skipped.
            endOfLastPackPosition = buffer.position
        }
        // Only earlier packs in range give -2 with the last SCR time; a window with no usable SCR
        // gives the no-timestamp result.
        return if (lastScrTimeUsInRange != TIME_UNSET) TimestampSearchResult(
            -2, lastScrTimeUsInRange, inputPosition + endOfLastPackPosition
        ) else TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    /**
     * Same id translation as the load callbacks; posts DrmEvent variant 0 for a matched period.
     */
    override fun h(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                DrmEvent(this, it, 0)
            )
        }
    }

    /**
     * The format change is forwarded with the translated pair; an unmatched period drops it.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                androidx.emoji2.text.n_2(this, it, mediaLoadData, 8)
            )
        }
    }

    /**
     * Type 3 updates a sheet behaviour held by a SheetInsetsCallback. Any other type updates a
     * BottomSheetBehavior and pads the view from the initial padding in extra. Both return the
     * insets they were given, so later listeners still see them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetsImpl = insets
        return when (type) {
            3 -> {
                val callback = value as com.velvovik.internal.consent.SheetInsetsCallback
                val initialPadding = (extra as o6.PaddingHolder).initialPadding
                val systemBars = insetsImpl.getInsets(WindowInsetsCompat.Type.systemBars())
                val gestureInsets = insetsImpl.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
                val behavior = callback.behavior
                behavior.insetTop = systemBars.top
                ViewCompat.getLayoutDirection(view)
                val paddingBottom = view.paddingBottom
                val paddingLeft = view.paddingLeft
                val paddingRight = view.paddingRight
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
                val edgeToEdge = callback.edgeToEdge
                if (edgeToEdge) {
                    // The gesture inset is recorded only in edge-to-edge mode; otherwise the
                    // behaviour keeps its previous value.
                    behavior.gestureInsetBottom = gestureInsets.bottom
                }
                // The peek offset is recalculated, never below behavior.fitToContentsOffset when
                // behavior.fitToContents is set, and a layout pass is requested only in state 4.
                if (edgeToEdge && behavior.viewRef != null) {
                    val childHeight = behavior.calculatePeekHeight()
                    if (behavior.fitToContents) {
                        // Example: parent height 2000, peek height 400 and fitToContentsOffset
                        // 1700 give max(1600, 1700) = 1700.
                        behavior.peekOffset = Math.max(behavior.parentHeight - childHeight, behavior.fitToContentsOffset)
                    } else {
                        behavior.peekOffset = behavior.parentHeight - childHeight
                    }
                    if (behavior.state == 4) {
                        val sheet = behavior.viewRef.get() as View?
                        sheet?.requestLayout()
                    }
                }
                insets
            }

            else -> {
                val state = value as x0_2
                val initialPadding =
                    extra as com.google.android.material.internal.ViewUtils.RelativePadding
                val initialStart = initialPadding.start
                val behavior = state.c as BottomSheetBehavior<*>
                behavior.insetTop = insets.systemWindowInsetTop
                val isRtl = com.google.android.material.internal.ViewUtils.isLayoutRtl(view)
                var paddingBottom = view.paddingBottom
                var paddingLeft = view.paddingLeft
                var paddingRight = view.paddingRight
                // Each side is padded only when the behaviour asks for that inset. The new value
                // is the initial padding plus the inset, not the current padding, so repeated
                // inset passes never add up.
                val fitBottom = behavior.paddingBottomSystemWindowInsets
                if (fitBottom) {
                    behavior.insetBottom = insets.systemWindowInsetBottom
                    paddingBottom = behavior.insetBottom + initialPadding.bottom
                }
                val fitLeft = behavior.paddingLeftSystemWindowInsets
                val initialEnd = initialPadding.end
                if (fitLeft) {
                    // In right-to-left layout the left edge is the end side. Example: RTL with
                    // initial end 8 and left inset 24 gives 32.
                    paddingLeft = (if (isRtl) initialEnd else initialStart) + insets.systemWindowInsetLeft
                }
                if (behavior.paddingRightSystemWindowInsets) {
                    // The mirror case: in left-to-right layout the right edge uses the initial end
                    // padding.
                    val startPadding = if (!isRtl) initialEnd else initialStart
                    paddingRight = insets.systemWindowInsetRight + startPadding
                }
                view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
                if (state.b) {
                    behavior.gestureInsetBottom = insetsImpl.mandatorySystemGestureInsets.bottom
                }
                // The peek height is recomputed only when the bottom inset or the gesture inset
                // may have changed.
                if (fitBottom || state.b) {
                    behavior.updatePeekHeight(false)
                }
                insets
            }
        }
    }

    /**
     * Load completion is forwarded with the translated pair, like the other load callbacks.
     */
    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                LoadEvent(this, it, loadEventInfo, mediaLoadData, 2)
            )
        }
    }

    /**
     * Cancellation follows the same path as completion, with a different event variant.
     */
    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                LoadEvent(this, it, loadEventInfo, mediaLoadData, 1)
            )
        }
    }

    /**
     * The DRM manager error travels with the event; nothing is posted for an unmatched period.
     */
    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception?) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                androidx.emoji2.text.n_2(this, it, error, 9)
            )
        }
    }

    override fun p(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                DrmEvent(this, it, 3)
            )
        }
    }

    /**
     * The acquisition state is passed through unchanged inside the posted event.
     */
    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                DrmSessionAcquiredEvent(this, it, state, 4)
            )
        }
    }

    /**
     * Load start is forwarded the same way as the other load callbacks.
     */
    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                LoadEvent(this, it, loadEventInfo, mediaLoadData, 0)
            )
        }
    }

    override fun t(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                DrmEvent(this, it, 1)
            )
        }
    }

    override fun u(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        getMediaPeriodId(windowIndex, mediaPeriodId)?.let {
            ((extra as MediaSourceList).eventHandler as HandlerWrapper).post(
                DrmEvent(this, it, 2)
            )
        }
    }

    /**
     * Resets the buffer to the contents of Util.EMPTY_BYTE_ARRAY.
     */
    override fun onSeekFinished() {
        (extra as ParsableByteArray).reset(
            Util.EMPTY_BYTE_ARRAY,
            Util.EMPTY_BYTE_ARRAY.size
        )
    }

    /**
     * Builds the page indicator style from the div description. The inactive item is resolved
     * first because the active and minimum items fall back to scaling it. The animation and
     * placement are then chosen, and all five parts are set on the indicator in one call.
     */
    fun applyStyle(indicator: k9.PagerIndicatorView, resolver: ExpressionResolver, style: DivIndicator) {
        val displayMetrics: DisplayMetrics = indicator.resources.displayMetrics
        val activeShape = style.activeShape
        val activeScale = (style.activeItemSize.evaluate(resolver) as Number).toDouble().toFloat()
        val minimumScale = (style.minimumItemSize.evaluate(resolver) as Number).toDouble().toFloat()
        // Starts at 1; WORM changes it to 2 and SLIDER to 3, and any other animation keeps 1.
        var animation = 1
        val inactiveColor = style.inactiveItemColor
        val inactiveShape = style.inactiveShape
        val minimumShape = style.inactiveMinimumShape

        // Inactive size comes from the first source present: the inactive shape; the active shape
        // scaled by 1/activeScale (1.3 gives about 0.77); the minimum shape scaled by
        // 1/minimumScale; then the style's shape.
        val inactiveSize: com.bumptech.glide.d_2 = if (inactiveShape != null) {
            resolveFixedSize(inactiveShape, displayMetrics, resolver, inactiveColor, 1.0f)
        } else if (activeShape != null) {
            resolveFixedSize(activeShape, displayMetrics, resolver, inactiveColor, 1 / activeScale)
        } else {
            val minimumFallback = if (minimumShape != null) {
                resolveFixedSize(minimumShape, displayMetrics, resolver, inactiveColor, 1 / minimumScale)
            } else {
                null
            }
            // With no shape given at all, the style's own shape is used unscaled; for a circle the
            // radius is converted from dp to pixels.
            minimumFallback ?: when (val shape = style.shape) {
                is DivShapeRoundedRectangle -> resolveFixedSize(shape.value, displayMetrics, resolver, inactiveColor, 1.0f)

                is DivShapeCircle -> {
                    val radius = fd.SizeHelpers.dpToPx(shape.value.radius, displayMetrics, resolver)
                    val color = (inactiveColor.evaluate(resolver) as Number).toInt()
                    CircleShape(color, na.CircleSize(radius * 1.0f))
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        val activeColor = style.activeItemColor
        // Without an active shape, the active item is the inactive one scaled up, e.g. a 10 px
        // circle radius with scale 1.3 becomes 13 px. It uses the active color, or the inactive
        // color when that evaluates to null.
        val activeSize = if (activeShape != null) {
            resolveFixedSize(activeShape, displayMetrics, resolver, activeColor, 1.0f)
        } else {
            resolveItemSize(inactiveSize, activeScale, activeColor.evaluate(resolver) as Int?)
        }

        // Passing null as the color keeps the inactive item's color for the minimum item.
        val minimumSize = if (minimumShape != null) {
            resolveFixedSize(minimumShape, displayMetrics, resolver, inactiveColor, 1.0f)
        } else {
            resolveItemSize(inactiveSize, minimumScale, null)
        }

        val animationType = style.animation.evaluate(resolver) as DivIndicatorAnimation
        if (animationType == DivIndicatorAnimation.WORM) {
            animation = 2
        } else if (animationType == DivIndicatorAnimation.SLIDER) {
            animation = 3
        }

        var itemsPlacement = style.itemsPlacement
        // Without a placement, items use default spacing built from style.spaceBetweenCenters.
        if (itemsPlacement == null) {
            itemsPlacement = DivIndicatorItemPlacementDefault(DivDefaultIndicatorItemPlacement(style.spaceBetweenCenters))
        }
        val placement: na.ItemPlacement
        if (itemsPlacement is DivIndicatorItemPlacementDefault) {
            // Default placement keeps a fixed pixel distance between item centres.
            val spacing = fd.SizeHelpers.dpToPx(itemsPlacement.value.spaceBetweenCenters, displayMetrics, resolver)
            placement = na.DefaultItemPlacement(spacing)
        } else {
            if (itemsPlacement !is DivIndicatorItemPlacementStretch) {
                throw NoWhenBranchMatchedException()
            }
            val stretch = itemsPlacement.value
            val spacing = fd.SizeHelpers.dpToPx(stretch.itemSpacing, displayMetrics, resolver)
            // The expression yields a long; the lines below clamp it before it reaches
            // StretchItemPlacement.
            val maxVisibleItems = (stretch.maxVisibleItems.evaluate(resolver) as Number).toLong()
            // Clamp the long value into the int range
            val highBits = maxVisibleItems shr 31
            // Example: 5,000,000,000 shifted right by 31 is 2, so it clamps to Int.MAX_VALUE.
            // Values already in the int range shift to 0 or -1 and convert exactly.
            val itemCount = if (highBits != 0L && highBits != -1L) {
                if (maxVisibleItems > 0L) Int.MAX_VALUE else Int.MIN_VALUE
            } else {
                maxVisibleItems.toInt()
            }
            placement = na.StretchItemPlacement(spacing, itemCount)
        }
        indicator.setStyle(na.IndicatorStyle(animation, activeSize, inactiveSize, minimumSize, placement))
    }

    /**
     * Drops both slots; methods that cast them afterwards throw until they are set again.
     */
    fun clear() {
        value = null
        extra = null
    }

    /**
     * Clears extra and empties the set before notifying, and walks a copy so the loop is
     * unaffected if onError changes the set. The code passed is 1 when the error came from
     * MediaDrm, otherwise 3.
     */
    fun dispatchDrmError(error: Exception, thrownByMediaDrm: Boolean) {
        extra = null
        val sessions = ImmutableList.copyOf(value as MutableSet<Any>)
        (value as MutableSet<*>).clear()
        val sessionIterator = sessions.listIterator(0)
        while (sessionIterator.hasNext()) {
            val session = sessionIterator.next() as com.google.android.exoplayer2.drm.a_2
            session.onError(if (thrownByMediaDrm) 1 else 3, error)
        }
    }

    /**
     * If a backup exists, the main file is treated as unfinished: it is deleted and the backup
     * renamed over it before opening. With neither file present, the open throws
     * FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    fun openRead(): FileInputStream {
        if ((extra as File).exists()) {
            (value as File).delete()
            (extra as File).renameTo(value as File)
        }
        return FileInputStream(value as File)
    }

    /**
     * Acts only when extra is set and the view's window has focus. A shown view takes focus
     * itself; a hidden view that still holds focus hands it to its root view.
     */
    fun requestViewFocus() {
        if ((extra as f9.b_2?) != null && (value as View).hasWindowFocus()) {
            val view = value as View
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            if (view.isShown) {
                view.requestFocus()
            } else if (view.hasFocus()) {
                val rootView = view.rootView
                if (rootView != null) {
                    rootView.requestFocus(View.FOCUS_UP)
                }
            }
        }
    }

    /**
     * An existing file is moved to the backup only when no backup exists yet. If a backup already
     * exists, the main file is deleted instead, and the backup stays as the copy openRead will
     * restore. A failed rename is only logged.
     */
    @Throws(IOException::class)
    fun startWrite(): x5.AtomicFileOutputStream {
        if ((value as File).exists()) {
            if (!(extra as File).exists()) {
                if (!(value as File).renameTo(extra as File)) {
                    com.google.android.exoplayer2.util.Log.w(
                        "AtomicFile",
                        "Couldn't rename file " + value + " to backup file " + extra
                    )
                }
            } else {
                (value as File).delete()
            }
        }
        // If the stream cannot be opened, the parent directories are created once and the open is
        // retried. A failed mkdirs or a second failure throws IOException carrying the cause.
        try {
            return x5.AtomicFileOutputStream(value as File)
        } catch (e2: FileNotFoundException) {
            val parent = (value as File).parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create " + value, e2)
            }
            try {
                return x5.AtomicFileOutputStream(value as File)
            } catch (e3: FileNotFoundException) {
                throw IOException("Couldn't create " + value, e3)
            }
        }
    }

    /**
     * Returns only what createAdapter has cached: null both for networks never seen and for ones
     * whose creation failed.
     */
    fun getCachedAdapter(net: String): AdNetworkAdapter? {
        return (value as HashMap<String, AdNetworkAdapter?>)[net]
    }

    /**
     * Caches the result per network, null included, so a failed creation is tried only once.
     * containsKey tells a cached failure apart from an unseen name.
     */
    fun createAdapter(net: String): AdNetworkAdapter? {
        val cache =
            value as HashMap<String, AdNetworkAdapter?>
        var adapter = cache[net]
        if (adapter != null) return adapter
        if (cache.containsKey(net)) return null
        // A missing SDK, a missing adapter class and any other failure each log a warning and
        // leave adapter null.
        try {
            adapter = instantiateAdapter(net)
        } catch (e: NoClassDefFoundError) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "Create [" + net + "] " + "SDK not found: " + e.localizedMessage
            )
        } catch (e: ClassNotFoundException) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "Create [" + net + "] " + "adapter not found: " + e.localizedMessage
            )
        } catch (th: Throwable) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "Create [" + net + "] " + "failed: $th"
            )
        }
        cache[net] = adapter
        return adapter
    }

    /**
     * Checks whether an adapter for the specified network is cached or its class can be found.
     *
     * @param net The name of the network to check.
     * @return True if the adapter is available; otherwise, false.
     */
    fun isAdapterAvailable(net: String): Boolean {
        if (net.length == 0) {
            return false
        }
        // This one name counts as available without any cache entry or class lookup.
        if (net == "DSPExchange") {
            return true
        }

        val cache = value as HashMap<String, AdNetworkAdapter?>
        if (cache[net] != null) {
            return true
        }
        // A cached null marks an earlier creation failure, so the class lookup is not repeated.
        if (cache.containsKey(net)) {
            return false
        }

        // Example: net "foo" looks up com.velvovik.adapters.FooAdapter without creating an
        // instance.
        return ClassLookup.findClass("com.velvovik" + buildAdapterClassName(net)) != null
    }

    /**
     * Returns the ActionHandler set by the manager-id constructor; other roles throw on the cast.
     */
    override fun g(): handlers.ActionHandler {
        return extra as handlers.ActionHandler
    }

    override fun j() {}

    override fun k() {}

    /**
     * Returns the manager id from the string constructor.
     */
    override fun r(): String {
        return value as String
    }

    override fun v(activity: Activity, a: m3.a_2) {
    }

    /**
     * Always false for every role.
     */
    override fun x(): Boolean {
        return false
    }

    companion object {
        /**
         * Marks an absent time, equal to Long.MIN_VALUE + 1, so it can never equal a real SCR
         * value.
         */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Scales a resolved item shape. Rounded rectangles go through roundedRectSize keeping
         * their stroke; circles multiply the radius. A null color falls back to size.O(). Any
         * other shape type throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun resolveItemSize(
            size: com.bumptech.glide.d_2,
            scale: Float,
            color: Int?
        ): com.bumptech.glide.d_2 {
            if (size is RoundedRectShape) {
                val itemColor = color ?: size.O()
                val shape = size.itemSize
                return fd.SizeHelpers.roundedRectSize(itemColor, shape.itemWidth, shape.itemHeight, shape.cornerRadius, scale, size.strokeWidth, size.strokeColor)
            }
            if (size !is CircleShape) {
                throw NoWhenBranchMatchedException()
            }
            val itemColor = color ?: size.O()
            val radius = size.itemSize.radius
            return CircleShape(itemColor, na.CircleSize(radius * scale))
        }

        /**
         * Converts a rounded rectangle description to pixels at the given scale. The background
         * color falls back to defaultColor. With no stroke width, the stroke width and color are
         * null.
         */
        @JvmStatic
        fun resolveFixedSize(
            size: DivRoundedRectangleShape,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver,
            defaultColor: expressions.Expression,
            scale: Float
        ): RoundedRectShape {
            // The stroke unit defaults to DP when the stroke or its unit is absent.
            val unit = (size.stroke?.unit?.evaluate(resolver) as DivSizeUnit?) ?: DivSizeUnit.DP
            val stroke = size.stroke
            val strokeWidthExpression = stroke?.width
            val strokeWidth: Int? = if (strokeWidthExpression != null) {
                val width = (strokeWidthExpression.evaluate(resolver) as Number).toDouble()
                // Ordinals 0, 1 and 2 map to dip, sp and px. Example: a 2 dp stroke at density 2.5
                // gives 5 px after rounding.
                val unitType = when (unit.ordinal) {
                    0 -> TypedValue.COMPLEX_UNIT_DIP
                    1 -> TypedValue.COMPLEX_UNIT_SP
                    2 -> TypedValue.COMPLEX_UNIT_PX
                    else -> throw NoWhenBranchMatchedException()
                }
                Math.round(TypedValue.applyDimension(unitType, width.toFloat(), metrics))
            } else {
                null
            }
            val color = ((size.backgroundColor ?: defaultColor).evaluate(resolver) as Number).toInt()
            val width = fd.SizeHelpers.dpToPx(size.itemWidth, metrics, resolver)
            val height = fd.SizeHelpers.dpToPx(size.itemHeight, metrics, resolver)
            val cornerRadius = fd.SizeHelpers.dpToPx(size.cornerRadius, metrics, resolver)
            val strokeWidthValue = strokeWidth?.toFloat()
            val strokeColor = stroke?.color?.evaluate(resolver) as Int?
            return fd.SizeHelpers.roundedRectSize(color, width, height, cornerRadius, scale, strokeWidthValue, strokeColor)
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Loads the class by its built name and calls its no-argument constructor. A class that is
         * not an AdNetworkAdapter throws ClassCastException.
         */
        fun instantiateAdapter(net: String): AdNetworkAdapter {
            val adapter = Class.forName("com.velvovik" + buildAdapterClassName(net))
                .getDeclaredConstructor().newInstance()
            return adapter as AdNetworkAdapter
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun applyDefaultSettings(settings: com.velvovik.internal.mediation.AdapterInfo) {
            // Only two networks get a default value, and only when their JSON lacks the key;
            // existing values are kept and other networks are untouched.
            val network = settings.network
            if (network == "myTarget") {
                val json = settings.json()
                if (!json.has("sspId")) {
                    json.put("sspId", 129)
                }
            } else if (network == "Vungle") {
                val json = settings.json()
                if (!json.has("EndPointID")) {
                    json.put("EndPointID", "e4ac799")
                }
            }
        }

        @JvmStatic
        fun prepareAdapterSettings(
            settings: com.velvovik.internal.mediation.AdapterInfo,
            manager: com.velvovik.internal.ManagerSettings,
            adapter: AdNetworkAdapter
        ) {
            // An empty app ID is filled from the manager settings for two networks only, and stays
            // empty when the manager has no value.
            if (adapter.appID.length == 0) {
                val network = settings.network
                if (network == "AdMob") {
                    val admobAppId = manager.admobAppId
                    if (admobAppId != null) {
                        adapter.appID = admobAppId
                    }
                } else if (network == "AppLovin") {
                    val appLovinKey = manager.appLovinKey
                    if (appLovinKey != null) {
                        adapter.appID = appLovinKey
                    }
                }
            }
            // A settings failure never reaches the caller; it is logged only when
            // ServiceRegistry.isDebugMode is set.
            try {
                adapter.prepareSettings(settings)
            } catch (e: Throwable) {
                // The tag is computed even when the debug flag is off and nothing gets logged.
                val tag = settings.logTag()
                if (com.velvovik.internal.services.ServiceRegistry.isDebugMode) {
                    Logger.log(Log.DEBUG, tag, "Apply settings failed: $e")
                }
            }
        }

        /**
         * Capitalises the first letter in the English locale and wraps the name in the adapters
         * package path, e.g. "myNet" gives ".adapters.MyNetAdapter". An empty name throws
         * StringIndexOutOfBoundsException. isAdapterAvailable checks the length first, and in
         * createAdapter the catch-all logs it.
         */
        @JvmStatic
        fun buildAdapterClassName(net: String): String {
            var name = net
            val first = name[0]
            if (Character.isLowerCase(first)) {
                val locale = Locale.ENGLISH
                name = first.titlecase(locale) + name.substring(1)
            }
            return ".adapters." + name + "Adapter"
        }
    }
}
