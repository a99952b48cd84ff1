package br.com.lannevio.util;

import android.os.AsyncTask;

public class AsynctaskHelper {

    /**
     * Runs the task on the thread pool, so it doesn't wait behind other tasks.
     */
    public static void executeAsyncTask(AsyncTask<Void, ?, ?> task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
