/*
 * Picks the ad handle returned for an Activity, based on the settings held in this provider's
 * fields. It first checks whether the current process is the application's main process, and
 * returns an AdsTrash handle if it is not. In the main process it stores the context service and
 * settles the CAS ID. It then reuses a manager already registered under that ID while it is still
 * referenced, or otherwise builds an AdsInitializer from this provider.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.velvovik.adapters.exchange.rendering.sdk.AdsTrash
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.ServiceRegistry
import ads.AdHandle
import ads.AdSettings
import adcallbacks.AdStatus
import v5.ErrorReporter

internal class MediationManagerProvider {

    var mediation: ContextService? = null
    var request: AdStatus? = null
    var demoMode = false
    var settings: AdSettings? = null
    var casId: String = ""
    var flags: Int = 7

    val managers: HashMap<Any, Any> = HashMap()

    fun getManager(context: Activity): AdHandle {
        val holder = ServiceRegistry.getContextService(context)
        val application = holder.getContext()

        // Compares the name of the process with this pid against the application's process name. A
        // missing ActivityManager, a null process list, no entry for this pid, or any exception
        // all count as the main process.
        val isMainProcess = try {
            val processes = (application
                .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses
            if (processes != null) {
                val pid = android.os.Process.myPid()
                processes.firstOrNull { process ->
                    process.pid == pid
                }?.let {
                    application.applicationInfo.processName == it.processName
                } ?: true
            } else {
                true
            }
        } catch (th: Throwable) {
            ErrorReporter.recordException(th, "Check main process error:: ", th)
            true
        }

        // In a secondary process, debug mode is switched off and the Yandex adapter's
        // second-process setup is tried with errors ignored. The handle returned keeps the current
        // casId, and mediation stays unset.
        if (!isMainProcess) {
            Log.d("CAS.AI", "Second process initialized!\n" +
                    "The second process could be created by services such as Yandex App Metric.\n" +
                    "The code in the Application.onCreate() method runs for each processes.\n" +
                    "Make sure the third party libraries is initialized in the main process only.")
            ServiceRegistry.isDebugMode = false
            try {
                AdsTrash.createAdapter("Yandex")
                    .initMainFromSecondProcess(application)
            } catch (ignored: Throwable) {
            }
            return AdsTrash(casId)
        }

        mediation = holder
        // An empty ID becomes "demo" in demo mode. Otherwise the error is logged. Without a
        // request this throws. With a request, the request gets onInitialized(null) and an
        // AdsTrash with ID "Invalid" is returned.
        if (casId.isEmpty()) {
            if (demoMode) {
                casId = "demo"
            } else {
                val message = "The CAS ID cannot be empty. You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application."
                Log.e("CAS.AI", message)
                val req = request ?: throw RuntimeException(message)
                val handle = AdsTrash("Invalid")
                if (req != null) {
                    req.onInitialized(null)
                }
                return handle
            }
        }

        // The registry holds a reference per CAS ID, and get() yields null once the manager is
        // gone, which leads to a new initializer.
        val manager = ServiceRegistry.managers[casId]?.get()
        if (manager != null) {
            if (ServiceRegistry.isDebugMode) {
                Log.d("CAS.AI", "MediationManager with ID $casId already initialized")
            }
            request?.let { request ->
                if (manager.initialized) {
                    val config = manager.createInitialConfiguration()
                    when (request.id) {
                        else -> request.onInitialized(config)
                    }
                } else {
                    manager.listeners.addToList(request)
                }
            }
            return manager
        }
        return AdsInitializer(this)
    }
}
