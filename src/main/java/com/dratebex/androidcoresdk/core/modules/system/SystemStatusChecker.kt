/*
 * Polls a status endpoint for the current environment, keeps the result in one shared
 * ServerSystemStatus and shows or dismisses a full-screen maintenance banner to match. checkServer
 * reads and parses the JSON on customScope, writes isOK, message and url, then switches to the
 * main dispatcher to call onSystemDown. startMonitor runs one check at once and then one every
 * timeInterval until stopMonitor cancels the loop.
 */
package com.dratebex.androidcoresdk.core.modules.system

import android.util.Log
import com.dratebex.androidcoresdk.core.modules.system.view.SystemMaintenanceBanner
import com.google.gson.Gson
import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.SYEnvironment
import com.dratebex.androidcoresdk.core.service.modal.FullScreenCoverService
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SystemStatusChecker{
    companion object {
        val shared = SystemStatusChecker()
    }

    private val systemStatus = ServerSystemStatus()

    fun getSystemStatus(): ServerSystemStatus = systemStatus

    /**
     * No dispatcher is given, so launches run on the default dispatcher; stopMonitor cancels only
     * timerJob, never this scope.
     */
    private val customScope = CoroutineScope(Job())
    private var timerJob : Job?= null

    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300,000.
     */
    private var timeInterval: Long = 5 * 60 * 1000L

    /**
     * Only takes effect in the Dev environment, where checkServer swaps in a fixed alternate
     * status URL.
     */
    var debugSimulateServerError: Boolean = false

    var isBannerVisible = false

    /**
     * isBannerVisible makes a repeated report of the same state a no-op, so the banner is never
     * shown or dismissed twice in a row.
     */
    internal fun onSystemDown(isDown : Boolean){
        if(isDown){
            if(!isBannerVisible){
                isBannerVisible = true
                FullScreenCoverService.shared.showView(animated = true,
                    content = { SystemMaintenanceBanner() }
                )
            }
        }else{
            if(isBannerVisible){
                isBannerVisible = false
                FullScreenCoverService.shared.dismiss()
            }
        }
    }

    private fun onTimer(){
        checkServer()
    }

    fun checkServer(){
        customScope.launch {
            var urlString = Configuration.environment().systemStatusUrl()

            // for debugging server down case
            if(Configuration.environment() == SYEnvironment.Dev && this@SystemStatusChecker.debugSimulateServerError){
                urlString = "https://status-bucket.example/status.json"
            }
            try {
                val url = URL(urlString)
                val jsonText = url.readBytes().toString(charset = Charsets.UTF_8)
                val gson = Gson()
                val data = gson.fromJson(jsonText, SeverStatusData::class.java)
                // The banner step below runs after every successful check, whether or not isOK
                // changed.
                if(data.OK != systemStatus.isOK){
                    systemStatus.isOK = data.OK
                }
                systemStatus.message = data.message
                systemStatus.url = data.url

                customScope.launch(Dispatchers.Main) {
                    onSystemDown( !systemStatus.isOK)
                }
            } catch (e: Exception) {
                // A failed read or parse only logs, so status and banner keep their previous
                // values until a later check succeeds.
                Log.e("SystemStatusChecker", e.localizedMessage ?: "Unknown error")
            }
        }
    }

    fun startMonitor(){


        // The loop waits before its first check, so the direct checkServer call below covers time
        // zero; checks then fall at 0, 5, 10 minutes and so on.
        timerJob = customScope.launch {
            while(true){
                delay(timeInterval)
                onTimer()
            }
        }

        checkServer()
    }

    fun stopMonitor(){
        // A check already launched keeps running, because checkServer launches in customScope
        // rather than as a child of timerJob.
        timerJob?.cancel()
        timerJob = null
    }

}
