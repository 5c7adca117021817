/*
 * Holds a home-screen widget's focus-timer state in process-wide companion fields and moves it
 * through work and break phases. setDefaultValues loads durations from PrefManager and returns to
 * the first work interval. startTimer runs a one-second CountDownTimer that writes the remaining
 * time into widgetTimeMs and the minutes and seconds strings; when it finishes, it plays an alarm
 * and calls moveToNext. stopTimer pauses, resetTimer restarts the current phase, and moveToNext
 * alternates work and breaks until the intervals run out. Most changes end by asking
 * FocusTimerWidget to redraw, so the fields must be set before that call reads them.
 */
package com.zaldaria.focustimer.widget

import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.PrefManager
import java.util.concurrent.TimeUnit

class WidgetData {
    companion object {

        /**
         * Remaining milliseconds of the current phase; 1500000 ms is 25 minutes.
         */
        var widgetTimeMs: Long = 1500000
        /**
         * Phase length in seconds (widgetTimeMs / 1000), so 25 minutes gives 1500.
         */
        var widgetProgressMax:Long = 1500
        private var countDownTimer: CountDownTimer? = null

        /**
         * Written only by hmsTimeFormatter: minutes keeps a trailing colon, as "25:" or "01:05:",
         * and seconds is two digits.
         */
        var minutes: String = "25:"
        var seconds: String = "00"
        var mCurrentMP: MediaPlayer? = null

        var W_WORK_TIME: Long = 25
        var W_CURRENT_INTERVAL = 1 // starting from 1 to total
        var W_TOTAL_INTERVALS = 4
        var W_SHORT_BREAK_INTERVAL: Long = 5
        var W_LONG_BREAK_INTERVAL: Long = 15
        /**
         * When true, hmsTimeFormatter uses HH:MM:SS for every phase.
         */
        var wIsInHour: Boolean = false


        var wIsTimerRunning : Boolean = false
        var wIsBreakTime : Boolean = false
        /**
         * While true, setDefaultValues also cancels the countdown and redraws, then clears the
         * flag so this happens once.
         */
        var setToDefault = true

        var changeTheme = true


        fun setDefaultValues(context: Context) {
            wIsTimerRunning = false
            W_CURRENT_INTERVAL = 1
            wIsBreakTime = false

            val prefManager = PrefManager(context)
            W_WORK_TIME = prefManager.workTime
            W_SHORT_BREAK_INTERVAL = prefManager.shortBreakTime
            W_LONG_BREAK_INTERVAL = prefManager.longBreakTime
            W_TOTAL_INTERVALS = prefManager.totalIntervals

            // Any duration above 59 minutes switches on the hour format; for example, a 60-minute
            // work time sets it even with short breaks.
            wIsInHour = W_WORK_TIME > 59 || W_SHORT_BREAK_INTERVAL > 59 || W_LONG_BREAK_INTERVAL > 59

            // Converts minutes to milliseconds: 25 * 60000 = 1500000.
            widgetTimeMs = W_WORK_TIME * 60000
            widgetProgressMax = widgetTimeMs/1000

            hmsTimeFormatter(widgetTimeMs)

            if(setToDefault) {
                setToDefault = false
                countDownTimer?.let {
                    it.cancel()
                    countDownTimer = null
                }
                FocusTimerWidget().updateWidget(context)
            }

        }


        fun stopTimer(context: Context) {
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }
            wIsTimerRunning = false
            FocusTimerWidget().updateWidget(context)
        }

        fun resetTimer(context: Context) {
            
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }
            wIsTimerRunning = false

            // Recomputes the current phase's full length without changing the interval; the long
            // break applies only on the last interval, such as interval 4 of 4.
            if(wIsBreakTime) {
                // Set interval according to break
                if(W_CURRENT_INTERVAL == W_TOTAL_INTERVALS) {
                    widgetTimeMs = W_LONG_BREAK_INTERVAL * 60000
                }else {
                    widgetTimeMs = W_SHORT_BREAK_INTERVAL * 60000
                }
            } else {
                // Set interval according to work
                widgetTimeMs = W_WORK_TIME * 60000
            }

            widgetProgressMax = widgetTimeMs/1000

            hmsTimeFormatter(widgetTimeMs)
            FocusTimerWidget().updateWidget(context)
        }

        fun startTimer(context:Context) {
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }
            wIsTimerRunning = true

            // The countdown starts from widgetTimeMs rather than the full phase length, so
            // starting again after stopTimer continues from the paused remaining time.
            countDownTimer = object: CountDownTimer(widgetTimeMs, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    widgetTimeMs = millisUntilFinished
                    hmsTimeFormatter(millisUntilFinished)
                    FocusTimerWidget().updateWidget(context)
                }

                override fun onFinish() {

                    // The sound is picked by the stored soundPosition index into
                    // Constants.ALARM_SOUNDS, and each player releases itself once playback
                    // completes.
                    MediaPlayer.create(
                        context,
                        Constants.ALARM_SOUNDS[PrefManager(context).soundPosition].sound
                    ).apply { setOnCompletionListener { it.release() } }.start()

                    moveToNext(context)
                }
            }.start()
        }

        fun moveToNext(context: Context) {
            wIsTimerRunning = false
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }
            // The flag is flipped first, so the branches below size the phase being entered, not
            // the one that just ended.
            wIsBreakTime = !wIsBreakTime

            if(wIsBreakTime) {
                // IF BREAK

                // Set interval according to break
                if(W_CURRENT_INTERVAL == W_TOTAL_INTERVALS) {
                    widgetTimeMs = W_LONG_BREAK_INTERVAL * 60000
                }else {
                    widgetTimeMs = W_SHORT_BREAK_INTERVAL * 60000
                }

            } else {
                // IF WORK

                W_CURRENT_INTERVAL++
                if(W_CURRENT_INTERVAL>W_TOTAL_INTERVALS) {
                    // Once the counter passes the total, for example 5 with 4 intervals, the whole
                    // cycle restarts from the first work interval with fresh preferences.
                    setDefaultValues(context)
                    FocusTimerWidget().updateWidget(context)
                    return
                } else {
                    // Set interval according to work
                    widgetTimeMs = W_WORK_TIME * 60000
                }
            }
            widgetProgressMax = widgetTimeMs/1000

            hmsTimeFormatter(widgetTimeMs)
            FocusTimerWidget().updateWidget(context)
        }




        // FORMATTER HH:MM:SS
        fun hmsTimeFormatter(milliSeconds: Long) {
            if(wIsInHour) {
                // Splits the value into hours, minutes within the hour and seconds within the
                // minute. For example, 3725000 ms becomes "01:02:05", giving minutes "01:02:" and
                // seconds "05".
                val hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(milliSeconds),
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds))
                    , TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
                )
                val hmsMinutes = hms.substring(0, hms.lastIndexOf(":"))

                minutes = "$hmsMinutes:"
                seconds = hms.split(":")[2]
            } else {
                // Whole hours are subtracted from the minutes, so 1500000 ms gives "25:00", with
                // minutes "25:" and seconds "00".
                val hms = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds))
                    , TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
                )
                minutes = "${hms.split(":")[0]}:"
                seconds = hms.split(":")[1]
            }
        }
    }
}
