/*
 * Draws a home-screen timer widget from the shared state in WidgetData and sends its button taps
 * back into that state. onUpdate builds RemoteViews for each widget id, wires four buttons to
 * broadcasts aimed at this same provider class, copies time, session and progress values from
 * WidgetData, then shows Start or Stop and tints the current phase. onReceive reads the "ac" extra
 * from those broadcasts and calls the matching WidgetData timer method. updateWidget lets other
 * code redraw every placed widget by running onUpdate on a new instance.
 */
package com.zaldaria.focustimer.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.zaldaria.focustimer.R
import com.zaldaria.focustimer.utils.PrefManager

/**
 * Implementation of App Widget functionality.
 */
class FocusTimerWidget : AppWidgetProvider() {

    /**
     * These strings travel only in the "ac" extra, not as the Intent action, and onReceive matches
     * them by string equality.
     */
    private val StartClick = "android.appwidget.action.startClick"
    private val StopClick = "android.appwidget.action.stopClick"
    private val ResetClick = "android.appwidget.action.resetClick"
    private val NextClick = "android.appwidget.action.nextClick"

    /**
     * Both fields are reassigned on each loop pass in onUpdate, so toggleStartBtn and
     * changeTintColors must run only after views has been set for the current widget.
     */
    private lateinit var views: RemoteViews
    private lateinit var prefManager: PrefManager
    private var APP_COLOR: Int = Color.WHITE


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        // Perform this loop procedure for each App Widget that belongs to this provider
        if(WidgetData.mCurrentMP == null)
            // The player is created once and kept in WidgetData, so later updates reuse it and
            // only call start again.
            WidgetData.mCurrentMP =  MediaPlayer.create(context, R.raw.sillence)

        WidgetData.mCurrentMP!!.start()

        for (appWidgetId in appWidgetIds) {
            views = RemoteViews(context.packageName, R.layout.focustimer_widget)

            prefManager = PrefManager(context)

            APP_COLOR = ContextCompat.getColor(context, R.color.red_200)
            // Each button needs its own request code because PendingIntent matching ignores
            // extras: with one shared code, FLAG_UPDATE_CURRENT would overwrite the "ac" extra,
            // and every button would send the last action set.
            views.setOnClickPendingIntent(R.id.btnStop, getPendingSelfIntent(context, StopClick,0))
            views.setOnClickPendingIntent(R.id.btnReset, getPendingSelfIntent(context, ResetClick,1))
            views.setOnClickPendingIntent(R.id.btnNext, getPendingSelfIntent(context, NextClick,2))
            views.setOnClickPendingIntent(R.id.btnStart, getPendingSelfIntent(context, StartClick,3))

            // Defaults are applied before the fields below are read, so the first draw shows
            // initialised text.
            if(WidgetData.setToDefault){
                WidgetData.setDefaultValues(context)
            }

            views.setTextViewText(R.id.txtHm, WidgetData.minutes)
            views.setTextViewText(R.id.txtSeconds, WidgetData.seconds)
            views.setTextViewText(R.id.txtSessions, "${WidgetData.W_CURRENT_INTERVAL} of ${WidgetData.W_TOTAL_INTERVALS} Session")
            // The current progress is in whole seconds, for example 90500 ms becomes 90.
            views.setProgressBar(R.id.pRed, WidgetData.widgetProgressMax.toInt(), (WidgetData.widgetTimeMs/1000).toInt(), false)
            toggleStartBtn()

            // Index 0 marks focus time and 1 a short break. Index 2 marks a break that starts
            // after the last interval, for example interval 4 of 4.
            if(WidgetData.wIsBreakTime) {
                if (WidgetData.W_CURRENT_INTERVAL == WidgetData.W_TOTAL_INTERVALS) {
                    changeTintColors(2)
                } else {
                    changeTintColors(1)
                }
            } else {
                changeTintColors(0)
            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)

        }

    }

    override fun onEnabled(context: Context) {

    }

    override fun onDisabled(context: Context) {

    }

    /**
     * When the timer is stopped, Next is dimmed to alpha 125, which matches onReceive ignoring
     * Next unless the timer is running.
     */
    private fun toggleStartBtn(){
        if(WidgetData.wIsTimerRunning){
            views.setViewVisibility(R.id.btnStart, View.GONE)
            views.setViewVisibility(R.id.btnStop, View.VISIBLE)
            views.setInt(R.id.btnNext,  "setAlpha", 255)
        } else {
            views.setViewVisibility(R.id.btnStop, View.GONE)
            views.setViewVisibility(R.id.btnStart, View.VISIBLE)
            views.setInt(R.id.btnNext,  "setAlpha", 125)
        }
    }

    /**
     * super.onReceive still dispatches the standard widget broadcasts such as update. Intents
     * without an "ac" extra are ignored, and a null context throws at the !! calls.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        intent?.let { it ->  if(it.hasExtra("ac")){
            val action = it.getStringExtra("ac").toString()
            if(action == StartClick)
                WidgetData.startTimer(context!!)
            else if(action == StopClick)
                WidgetData.stopTimer(context!!)
            else if(action == ResetClick)
                WidgetData.resetTimer(context!!)
            else if(action == NextClick){
                if(WidgetData.wIsTimerRunning){
                    WidgetData.moveToNext(context!!)
                }
            }
        } }
    }

    /**
     * The selected item gets an APP_COLOR icon and white text, and the other two get white icons
     * and APP_COLOR text. Any other index leaves all colours unchanged.
     */
    private fun changeTintColors(selectedIndex: Int) {
        when (selectedIndex) {
            0 -> {
                views.setInt(R.id.imgPomodoro,  "setColorFilter", APP_COLOR)
                views.setInt(R.id.imgShort,  "setColorFilter", Color.WHITE)
                views.setInt(R.id.imgLong, "setColorFilter", Color.WHITE)
                views.setTextColor(R.id.txtPomodoro, Color.WHITE)
                views.setTextColor(R.id.txtShort, APP_COLOR)
                views.setTextColor(R.id.txtLong, APP_COLOR)
            }
            1 -> {
                views.setInt(R.id.imgShort,  "setColorFilter", APP_COLOR)
                views.setInt(R.id.imgPomodoro, "setColorFilter", Color.WHITE)
                views.setInt(R.id.imgLong, "setColorFilter", Color.WHITE)
                views.setTextColor(R.id.txtShort, Color.WHITE)
                views.setTextColor(R.id.txtPomodoro, APP_COLOR)
                views.setTextColor(R.id.txtLong, APP_COLOR)
            }
            2 -> {
                views.setInt(R.id.imgLong,  "setColorFilter", APP_COLOR)
                views.setInt(R.id.imgPomodoro, "setColorFilter", Color.WHITE)
                views.setInt(R.id.imgShort, "setColorFilter", Color.WHITE)
                views.setTextColor(R.id.txtLong, Color.WHITE)
                views.setTextColor(R.id.txtPomodoro, APP_COLOR)
                views.setTextColor(R.id.txtShort, APP_COLOR)
            }
        }
    }

    //Utility to create pending intent for our widget buttons operations
    protected fun getPendingSelfIntent(context: Context, action: String, requestCode: Int): PendingIntent {
        // Targeting javaClass sends the broadcast back to this provider's onReceive.
        // FLAG_IMMUTABLE is added only on API 23 and up.
        val intent = Intent(context, javaClass)
        intent.putExtra("ac", action)
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun updateWidget(context: Context){
        val allWidgetIds = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, FocusTimerWidget::class.java))
        // A new instance works because onUpdate sets views, prefManager and APP_COLOR before using
        // them.
        val widget = FocusTimerWidget()
        val widgetManager = AppWidgetManager.getInstance(context)
        widget.onUpdate(context, widgetManager, allWidgetIds)
    }
}
