package cn.ixmevan.basiclib.tools

import java.util.concurrent.TimeUnit

/**
 * The block runs on the Android main thread; the scheduled handle is dropped, so callers cannot
 * cancel it.
 */
object DelayUtils {
    // Runs the block on a scheduler worker after the given delay in milliseconds
    fun runDelayed(run: (() -> Unit), delay: Int) {
        // The block is wrapped so the scheduler receives a plain Runnable.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().createWorker()
                .schedule( Function0Runnable(run), delay.toLong(), TimeUnit.MILLISECONDS)
    }
}
