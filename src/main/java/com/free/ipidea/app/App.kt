package com.free.ipidea.app

import android.app.Application
import android.content.Intent
import com.free.ipidea.data.model.bean.LineSelectBus
import com.free.ipidea.service.VirusService
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** Events shared by every screen of the process. */
val eventViewModel: EventViewModel by lazy { EventViewModel() }

class EventViewModel : BaseViewModel() {
    /** A line picked on a line screen, for the home screens to show. */
    val lineSelectEvent = EventLiveData<LineSelectBus>()
}

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // The instance is stored before anything else in startup, so App.intance is set once
        // onCreate has run; reading it earlier throws.
        intance = this
        // MMKV must be initialized before any MMKV instance is opened.
        MMKV.initialize(this)
    }

    /** Asks the running VirusService to stop; it reports Stopped when it has. */
    fun stopService() {
        // setPackage keeps the stop broadcast inside this app.
        sendBroadcast(Intent(VirusService.ACTION_STOP).setPackage(packageName))
    }

    companion object {
        lateinit var intance: App
    }
}
