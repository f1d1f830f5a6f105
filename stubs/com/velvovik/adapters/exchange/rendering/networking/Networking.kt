// Stands in for the exchange SDK's networking: request params, response, callback, the task that posts a request, and the win notice tracker that sends a bid's win events.
package com.velvovik.adapters.exchange.rendering.networking

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.loader.BidLoaderCallback
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class RequestParams {
    @JvmField var url: String? = null
    @JvmField var queryParams: String? = null
    @JvmField var requestType: String? = null
    @JvmField var userAgent: String? = null
    @JvmField var name: String? = null
}

/** body the response text, requestTime how long the request took in ms. */
class NetworkResponse(@JvmField val body: String, @JvmField val requestTime: Long)

interface ResponseCallback {
    fun onResponse(networkResponse: NetworkResponse)

    fun onFailure(exception: Exception)

    /** A plain string result: the failure text. */
    fun onSuccess(response: String)

    fun onFailure(message: String) = onSuccess(message)

    fun onError(exception: AdException) = onFailure(exception)
}

/**
 * Posts one request on the executor and hands the answer to the listener on the main thread.
 * Requests to the exchange's auction and its win events are answered by the local stand-in auction, not the network.
 */
class NetworkTask(private val listener: ResponseCallback?) {
    private var future: Future<*>? = null
    @Volatile
    var isCancelled = false
        private set

    fun executeOnExecutor(executor: Executor, vararg params: RequestParams) {
        val task = FutureTask<Unit> {
            val start = System.currentTimeMillis()
            val result = runCatching { LocalAuction.answer(params[0]) }
            val time = System.currentTimeMillis() - start
            Handler(Looper.getMainLooper()).post {
                if (isCancelled || listener == null) return@post
                result.fold({ listener.onResponse(NetworkResponse(it, time)) }, { listener.onFailure(it as? Exception ?: Exception(it)) })
            }
        }
        future = task
        executor.execute(task)
    }

    fun cancel(interrupt: Boolean): Boolean {
        isCancelled = true
        return future?.cancel(interrupt) ?: false
    }
}

/** The bid whose markup a win notice may replace. */
open class BidHolder(@JvmField var adm: String?)

/** Sends a bid's win events, its urls one after another: each answer goes to BidLoaderCallback(this, 1), which sends the next. sent counts the calls. */
class WinEventTracker(@JvmField val bidHolder: BidHolder, vararg urls: String) {
    private val pending = ArrayDeque(urls.asList())
    @JvmField var sent = 0

    fun send() {
        sent++
        val url = pending.removeFirstOrNull() ?: return
        val params = RequestParams().also { it.url = url; it.requestType = "GET" }
        NetworkTask(BidLoaderCallback(this, 1)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params)
    }
}

/** Loads a stored bid response's creative and reports to the load listener on the main thread. */
class BidResponseLoader {
    fun load(bid: BidResponse, listener: com.velvovik.adapters.exchange.api.rendering.InterstitialLoadListener) {
        Handler(Looper.getMainLooper()).post {
            val adm = bid.toParsedBid()?.adm
            if (adm.isNullOrEmpty()) listener.onFailed(AdException("No creative", "Bid has no markup")) else listener.onLoaded(adm)
        }
    }
}
