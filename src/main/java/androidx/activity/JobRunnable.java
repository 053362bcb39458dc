/*
 * Runs many unrelated background and UI jobs through one Runnable: run() switches on kind and
 * casts target to the type that job needs. Kinds 22, 26 and the default branch wrap this instance
 * in a new JobRunnable of kind 21, 25 or 28 and hand it to BackgroundTasks, and that inner job
 * reaches the real target through outer.target. The private helpers b, c, d and e hold the longer
 * jobs for kinds 7, 9, 27 and 28, and a() is shared by b() to read and clear the invalidation log.
 * Only kind and target are kept, and both are fixed at construction.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.internal.ads.ts;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import adloading.AdFailureNotifier;
import appset.AppSetIdStore;
import autoscroll.ListAutoScroller;
import autoscroll.ListScrolling;
import autoscroll.RampScroller;
import cleanup.ReferenceCleaner;
import cleanup.TrackedReference;
import common.CommonUtils;
import consent.ConfigureFormTask;
import consent.ConsentComponents;
import consent.ConsentError;
import consent.ConsentInfo;
import consent.FormComponent;
import consent.FormConfig;
import consent.FormHandle;
import consent.FormLoadListener;
import consent.FormLoader;
import consent.FormWebController;
import consent.StoredInfos;
import consent.ThreadChecks;
import constraints.ConstraintsTracker;
import croplayout.CropLayoutTask;
import dragging.DragHelper;
import drawable.FrameDrawableContainer;
import futures.ListenableResult;
import helpers.BackgroundTasks;
import helpers.ConsentCallback;
import ads.ConsentGate;
import ads.ConsentListener;
import imagerequest.RequestHolder;
import imagetarget.RefreshableTarget;
import invalidation.TableInvalidationTracker;
import invalidation.TrackedObserver;
import pairs.ObjectPair;
import playback.DeleteMediaTask;
import playback.DeleteVideoTask;
import playback.LoadVideoInfoTask;
import playback.VideoInfoTask;
import safeiteration.SafeMapIterator;
import sheet.SettleRunnable;
import sqlite.DatabaseConnection;
import ads.ConsentErrorForwarder;
import workimpl.WorkManagerHost;
import workresult.FailureResult;
import workresult.RetryResult;
import workresult.WorkLogger;
import workresult.WorkResult;
import workspec.WorkSpecEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

import video.trimmercutter.HomeAct;
import video.trimmercutter.R;
import video.trimmercutter.crop.CropVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.mediadir.MyMediaActivity;
import video.trimmercutter.mediadir.MyPlayer;
import video.trimmercutter.mediadir.VideoPlayer;

/**
 * One Runnable that runs one of many jobs, chosen by kind. Each job casts target to its own type, so
 * a given kind must always be built with the matching target, or run() throws ClassCastException.
 */
public final class JobRunnable implements Runnable {
    /**
     * Selects the job in run(). Values 0 to 28 have their own case, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * The target of the job. Cases 21, 25 and 28 expect another JobRunnable here, because they are started
     * by cases 22, 26 and default, which pass themselves in.
     */
    public final Object target;

    /**
     * Nothing checks that target suits kind; a mismatch shows up only when run() casts.
     */
    public JobRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Refreshes the invalidation state. The close lock is held for reading while the database is
     * queried so it cannot be closed mid-check; observers are handled after the lock is released.
     */
    private void b() {
        // Only the read side of the close lock is taken, so this check does not exclude other
        // readers. It is released in the finally block on every path, including the early returns.
        Lock closeLock = ((TableInvalidationTracker) this.target).database.closeLock.readLock();
        // Stays null on every early return and when an exception is caught, and the observer step
        // below then does nothing.
        Set missingTablesIds = null;
        try {
            closeLock.lock();
            // If the tracker cannot be initialised, nothing is read and no observer is visited.
            if (!((TableInvalidationTracker) this.target).ensureInitialized()) {
                return;
            }
            // compareAndSet clears the flag, so only one run acts on each refresh request. The
            // flag is already false when the transaction check below returns early.
            if (!((TableInvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // While the writable connection is inside a transaction, changes are not yet
            // committed, so the log is not read on this run.
            if (((TableInvalidationTracker) this.target).database.openHelper.getWritableDb().sqliteDatabase.inTransaction()) {
                return;
            }
            // With write-ahead logging, the read and the cleanup in a() share one transaction, so
            // the log is read and reset together.
            if (((TableInvalidationTracker) this.target).database.writeAheadLogging) {
                DatabaseConnection writableDb = ((TableInvalidationTracker) this.target).database.openHelper.getWritableDb();
                writableDb.beginTransaction();
                try {
                    missingTablesIds = a();
                    writableDb.setTransactionSuccessful();
                } finally {
                    writableDb.endTransaction();
                }
            } else {
                missingTablesIds = a();
            }
        } catch (IllegalStateException | SQLiteException exception) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception);
        } finally {
            closeLock.unlock();
        }
        if (missingTablesIds != null && !missingTablesIds.isEmpty()) {
            // Observers are visited under the map's own monitor, after the close lock has been
            // released.
            synchronized (((TableInvalidationTracker) this.target).observerMap) {
                SafeMapIterator iterator = ((TableInvalidationTracker) this.target).observerMap.iterator();
                if (iterator.hasNext()) {
                    ((TrackedObserver) ((Map.Entry) iterator.next()).getValue()).getClass();
                    throw null;
                }
            }
        }
    }

    /**
     * Runs the delegate worker only when its constraints hold. No class name, no delegate from the
     * factory, or no stored work spec each end in failure. Unmet constraints end in retry.
     */
    private void c() {
        // Failure and retry are both reported by completing worker.r, and each path returns right
        // after, so r is completed once per run.
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        Object className = worker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        // A value that is present but not a String counts as missing.
        String str = className instanceof String ? (String) className : null;
        if (TextUtils.isEmpty(str)) {
            WorkLogger.get().error(ConstraintTrackingWorker.t, "No worker to delegate to.");
            worker.r.i(new FailureResult());
            return;
        }
        // The factory builds the delegate from the class name; the result is kept in worker.s,
        // which the listener added below also uses.
        worker.s = worker.getWorkerFactory().a(worker.getApplicationContext(), str, worker.o);
        if (worker.s == null) {
            WorkLogger.get().debug(ConstraintTrackingWorker.t, "No worker to delegate to.");
            worker.r.i(new FailureResult());
            return;
        }
        // The spec is looked up by this worker's id string in the work database.
        WorkSpecEntry workSpec = WorkManagerHost.getInstance(worker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(worker.getId().toString());
        if (workSpec == null) {
            worker.r.i(new FailureResult());
            return;
        }
        // The tracker is given only this worker's spec, so areAllConstraintsMet answers for this
        // id alone.
        ConstraintsTracker constraintTracker = new ConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
        constraintTracker.replace(Collections.singletonList(workSpec));
        if (!constraintTracker.areAllConstraintsMet(worker.getId().toString())) {
            WorkLogger.get().debug(ConstraintTrackingWorker.t, String.format("Constraints not met for delegate %s. Requesting retry.", str));
            worker.r.i(new RetryResult());
            return;
        }
        WorkLogger.get().debug(ConstraintTrackingWorker.t, String.format("Constraints met for delegate %s", str));
        try {
            // startWork() may throw; the catch below then decides between retry and failure.
            ListenableResult innerFuture = worker.s.startWork();
            // Completion of the delegate's future is handled on the background executor by the
            // ArgJobRunnable listener.
            innerFuture.addListener(new androidx.appcompat.widget.ArgJobRunnable(worker, 10, innerFuture), worker.getBackgroundExecutor());
        } catch (Throwable throwable) {
            WorkLogger.get().debug(ConstraintTrackingWorker.t, String.format("Delegated worker %s threw exception in startWork.", str), throwable);
            // Read under lock p. If q was set, a throw from startWork becomes a retry rather than
            // a failure.
            synchronized (worker.p) {
                if (worker.q) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.t, "Constraints were unmet, Retrying.");
                    worker.r.i(new RetryResult());
                } else {
                    worker.r.i(new FailureResult());
                }
            }
        }
    }

    /**
     * Loads resolution, duration, size and frame rate for the video path into the activity's
     * fields and labels.
     */
    private void d() {
        // Sets labels on the activity directly, unlike case 21, which posts its label updates with
        // runOnUiThread.
        MediaMetadataRetriever retriver = new MediaMetadataRetriever();
        retriver.setDataSource(((VideoInfoTask) this.target).activity.videoPath);
        // extractMetadata returns null for a missing key; width and height are then concatenated
        // as "null" in the label.
        String height = retriver.extractMetadata(19);
        String width = retriver.extractMetadata(18);
        // A missing duration makes parseLong throw NumberFormatException, before any label is set.
        long timeInmillisec = Long.parseLong(retriver.extractMetadata(9));
        ((VideoInfoTask) this.target).activity.resolutionText.setText(width + "x" + height);
        // The int cast keeps durations up to about 24.8 days.
        int duration = (int) timeInmillisec;
        // minutes is the total, so only minutes % 60 is printed. Example: 3,725,000 ms gives hours
        // 1, minutes 62 and seconds (3,725,000 − 3,720,000) / 1000 = 5, shown as "01:02:05".
        int hours = duration / 3600000;
        // Hours are not wrapped, so 100 hours or more print with three digits.
        int minutes = duration / 60000;
        int seconds = (duration - minutes * 60 * 1000) / 1000;
        String videoDuration = CommonUtils.newBuilder(CommonUtils.newBuilder((hours < 10 ? "0" : "") + hours + ":").append(minutes % 60 < 10 ? "0" : "").toString())
                .append(minutes % 60).append(":").toString();
        String videoDuration2 = seconds < 10 ? videoDuration + "0" + seconds : videoDuration + seconds;
        ((VideoInfoTask) this.target).activity.lengthText.setText(videoDuration2 + "  |  " + com.bumptech.glide.AppUtils.formatSize(new File(((VideoInfoTask) this.target).activity.videoPath)));
        MediaExtractor extractor = new MediaExtractor();
        ((VideoInfoTask) this.target).activity.frameRate = 30;
        try {
            // The retriever is released before the extractor opens the file, so only one of them
            // holds it at a time.
            retriver.release();
            extractor.setDataSource(((VideoInfoTask) this.target).activity.videoPath);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString("mime");
                // Every video track with a frame rate overwrites the field and the label, so with
                // several tracks the last one wins.
                if (mime.startsWith("video/") && format.containsKey("frame-rate")) {
                    ((VideoInfoTask) this.target).activity.frameRate = format.getInteger("frame-rate");
                    Log.e("Frame Rate =", "=" + ((VideoInfoTask) this.target).activity.frameRate);
                    ((VideoInfoTask) this.target).activity.frameRateText.setText("Frame rate : " + Float.valueOf((float) ((VideoInfoTask) this.target).activity.frameRate) + " frames/second");
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // The extractor is released whether or not reading the tracks threw.
            extractor.release();
        }
    }

    /**
     * Deletes the video shown by the player. Its MediaStore id is found from the file path, then
     * the content URI is deleted directly, falling back to a system request for user permission.
     */
    private void e() {
        String[] selectionArgs = new String[1];
        // target is the default-branch JobRunnable, whose own target is the DeleteVideoTask
        // holding the player.
        JobRunnable outer = (JobRunnable) this.target;
        // For a plain file path, getPath() gives the path back, which is what the _data column is
        // matched against.
        Uri uri = Uri.parse(((DeleteVideoTask) outer.target).activity.videoPath);
        Context context = ((DeleteVideoTask) outer.target).activity;
        String[] projection = {"_id"};
        ContentResolver contentResolver = context.getContentResolver();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        selectionArgs[0] = uri.getPath();
        // Look up the MediaStore id of the file path
        Cursor cursor = contentResolver.query(collection, projection, "_data=?", selectionArgs, null);
        // When no row matches, id stays 0 and the URI built below ends in "/0".
        long id;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        } else {
            id = 0L;
        }
        if (cursor != null) {
            cursor.close();
        }
        // The content URI is built from the id the lookup found, which is 0 when no row matched.
        Uri contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) id));
        Log.e("=File=====", "==" + contentUri);
        VideoPlayer player = ((DeleteVideoTask) outer.target).activity;
        // The launcher and resolver are read before the try so the catch can use them to ask the
        // user.
        androidx.activity.result.ActivityResultLauncher launcher = player.resultLauncher;
        ContentResolver resolver = player.getContentResolver();
        try {
            Log.e("Try", "==" + player.videoPath);
            // If delete succeeds, the dialog is closed, HomeAct is started and the player
            // finishes. Any exception from delete falls through to the permission request. A file
            // with no MediaStore row deletes no row, so the file itself is deleted.
            if (resolver.delete(contentUri, null, null) == 0) {
                new File(uri.getPath()).delete();
            }
            Dialog dialog = player.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                player.progressDialog.dismiss();
            }
            // NEW_TASK with CLEAR_TOP lets the player return to an existing HomeAct instead of
            // stacking a new one above it.
            Intent intent = new Intent(player, HomeAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            player.startActivity(intent);
            player.finish();
        } catch (Exception ex) {
            int sdkInt = Build.VERSION.SDK_INT;
            PendingIntent pendingIntent;
            // From API 30, createDeleteRequest always yields a PendingIntent. On API 29, one
            // exists only when the exception is a RecoverableSecurityException. Below 29, nothing
            // is launched and the delete is abandoned.
            if (sdkInt >= 30) {
                Log.e("1", "==" + player.videoPath);
                ArrayList<Uri> arrayList = new ArrayList<>();
                arrayList.add(contentUri);
                pendingIntent = MediaStore.createDeleteRequest(resolver, arrayList);
            } else if (sdkInt >= 29) {
                Log.e("2", "==" + player.videoPath);
                if (ex instanceof RecoverableSecurityException) {
                    pendingIntent = ((RecoverableSecurityException) ex).getUserAction().getActionIntent();
                } else {
                    pendingIntent = null;
                }
            } else {
                pendingIntent = null;
            }
            if (pendingIntent != null) {
                IntentSender intentSender = pendingIntent.getIntentSender();
                // The launcher shows the system prompt. Any result is delivered to the player's
                // own callback, not here.
                launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
            }
        }
    }

    /**
     * Returns the ids of tables marked invalidated = 1, read from column 0. The cleanup statement
     * runs only when at least one id was found, so an unchanged log causes no write.
     */
    public final HashSet a() {
        HashSet invalidatedTablesIds = new HashSet();
        // SELECT * is used, and column 0 of each row is taken as the table id.
        Cursor cursor = ((TableInvalidationTracker) this.target).database.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                invalidatedTablesIds.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!invalidatedTablesIds.isEmpty()) {
            ((TableInvalidationTracker) this.target).cleanupStatement.executeUpdateDelete();
        }
        // Empty when nothing is invalidated; b() then skips the observer step.
        return invalidatedTablesIds;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                // Only two known framework failures are swallowed, matched by exact message text.
                // Any other IllegalStateException or NullPointerException, or a changed message,
                // is rethrown.
                try {
                    ComponentActivity.superOnBackPressed((ComponentActivity) this.target);
                    return;
                } catch (IllegalStateException ex) {
                    if (!TextUtils.equals(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw ex;
                    } else {
                        return;
                    }
                } catch (NullPointerException ex2) {
                    if (!TextUtils.equals(ex2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw ex2;
                    } else {
                        return;
                    }
                }

            case 1:
                ((FrameDrawableContainer) this.target).animate(true);
                ((FrameDrawableContainer) this.target).invalidateSelf();
                return;

            case 2:
                ((DropDownListView) this.target).mResolveHoverRunnable = null;
                ((DropDownListView) this.target).drawableStateChanged();
                return;


            case 3:
                // The presenter is reached only when both the menu view and its presenter exist.
                // Otherwise this does nothing.
                ActionMenuView actionMenuView = ((Toolbar) this.target).mMenuView;
                if (actionMenuView != null) {
                    ActionMenuPresenter presenter = actionMenuView.mPresenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }

                }

                return;


            // Runs one auto-scroll frame and reposts itself with postOnAnimation until the ramp
            // has finished or shouldAnimate() is false. Only then is animating cleared.
            case 4: {
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                // When animating is false on entry, the job ends without reposting, which stops
                // the loop.
                if (autoScroller.animating) {
                    // Restarts the ramp. stopTime -1 means no stop has been requested, and
                    // deltaTime starts at startTime so the first delta is measured from now.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        RampScroller scroller = autoScroller.scroller;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = startTime;
                        scroller.stopTime = -1;
                        scroller.deltaTime = startTime;
                        scroller.stopValue = 0.5f;
                    }

                    // Read again after the reset, so the checks below see the ramp that may have
                    // just restarted.
                    RampScroller activeScroller = autoScroller.scroller;
                    // Finished only after a stop time has been set and the ramp-down duration past
                    // it has also elapsed.
                    boolean isFinished = activeScroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > activeScroller.stopTime + ((long) activeScroller.rampDownDuration);
                    if (!isFinished && autoScroller.shouldAnimate()) {
                        // Sends one synthetic touch event to the target view and recycles it at
                        // once, so the event is not kept.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                            autoScroller.target.onTouchEvent(e);
                            e.recycle();
                        }

                        // deltaTime holds the time stamp of the previous frame, or the start time
                        // on the first frame.
                        long j = activeScroller.deltaTime;
                        // deltaTime 0 means the ramp was never started. That is treated as a
                        // programming error.
                        if (j == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        } else {
                            long previousStamp = AnimationUtils.currentAnimationTimeMillis();
                            float timePassed = activeScroller.getValueAt(previousStamp);
                            // Equals 4t(1 − t), peaking at 1.0 when t is 0.5. Example: t = 0.25
                            // gives 1.0 − 0.25 = 0.75.
                            float velocity = (4.0f * timePassed) - (4.0f * timePassed * timePassed);
                            long elapsedTime = previousStamp - activeScroller.deltaTime;
                            // Moving the stamp forward makes the next frame scroll only for time
                            // that has newly passed. Example: 16 ms at 0.75 scrolls 12 ×
                            // targetVelocity pixels, truncated to int.
                            activeScroller.deltaTime = previousStamp;
                            int deltaX = (int) (((float) elapsedTime) * velocity * activeScroller.targetVelocity);
                            // The computed amount is passed to ListScrolling.scrollListBy for the
                            // target list.
                            ListScrolling.scrollListBy(autoScroller.targetList, deltaX);
                            View view = autoScroller.target;
                            WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                            ViewCompat.postOnAnimation(view, this);
                            return;
                        }
                    }
                    // Reached only when the ramp has finished or shouldAnimate() is false, so the
                    // next call to run() returns at once.
                    autoScroller.animating = false;
                }

                return;
            }

            case 5:
                ((DragHelper) this.target).setDragState(0);
                return;

            case 6:
                Object obj;
                LiveData liveData = (LiveData) this.target;
                // The pending value is swapped for the NOT_SET marker under mDataLock. A value set after
                // this point is held for a later run rather than lost, and setValue() is called without
                // the lock held.
                synchronized (liveData.mDataLock) {
                    obj = liveData.mPendingData;
                    liveData.mPendingData = LiveData.NOT_SET;
                }

                // Whatever value was pending is delivered through setValue(); later values wait
                // for a later run.
                liveData.setValue(obj);
                return;

            case 7:
                b();
                return;

            case 8:
                // Any Throwable from doWork, Errors included, completes the future o as failed
                // instead of escaping the thread.
                Worker worker = (Worker) this.target;
                try {
                    // doWork() runs on whatever thread runs this job.
                    WorkResult result = worker.doWork();
                    // The future o completes with the worker's own result, whether success,
                    // failure or retry.
                    worker.o.i(result);
                } catch (Throwable throwable) {
                    worker.o.j(throwable);
                }

                return;

            case 9:
                c();
                return;

            case 10:
                com.bumptech.glide.RequestManager requestManager = (com.bumptech.glide.RequestManager) this.target;
                // The manager registers itself with its own lifecycle, so it receives that
                // lifecycle's callbacks from then on.
                requestManager.lifecycle.addListener(requestManager);
                // break instead of return; nothing follows the switch, so the effect is the same.
                break;

            // Blocks on the reference queue and cleans each reference as it arrives, until its
            // thread is interrupted.
            case 11:
                // The loop has no other exit, so this job holds its thread for as long as it runs.
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                while (true) {
                    try {
                        // remove() blocks until a reference is queued, so the loop waits rather
                        // than spins.
                        TrackedReference reference = (TrackedReference) cleaner.referenceQueue.remove();
                        cleaner.cleanUp(reference);
                    } catch (InterruptedException unused) {
                        // The interrupt flag is set again for the thread's owner, and the job ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }

            case 12: {
                // The listener is read from the ad client held by the notifier.
                zzbh listener = ((AdFailureNotifier) this.target).adClient.j;
                // No listener means nothing to notify. A RemoteException is logged, not
                // propagated.
                if (listener != null) {
                    try {
                        listener.zze(1);
                    } catch (RemoteException e) {
                        ts.zzk("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }

            // Same notification as case 12; only the path to the listener differs, here read
            // directly from the target.
            case 13: {
                zzbh listener = ((zzew) this.target).j;
                if (listener != null) {
                    try {
                        listener.zze(1);
                    } catch (RemoteException e) {
                        ts.zzk("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }

            case 14: {
                zzb task = (zzb) this.target;
                Thread.currentThread();
                // The task's zza() runs on whatever thread runs this job.
                task.zza();
                return;
            }

            case 15: {
                // Both keys live in the "app_set_id_storage" preferences, read with mode 0.
                AppSetIdStore idStore = (AppSetIdStore) this.target;
                // -1 marks a missing timestamp, which never expires the ID. The limit is 390 ×
                // 86,400,000 ms.
                long lastUsedTimestamp = idStore.context.getSharedPreferences("app_set_id_storage", 0)
                        .getLong("app_set_id_last_used_time", -1L);
                // The stored app set ID expires 390 days after it was last used
                long expiryTimestamp;
                if (lastUsedTimestamp != -1L) {
                    expiryTimestamp = lastUsedTimestamp + 33696000000L;
                } else {
                    expiryTimestamp = -1L;
                }
                // Example: last used at time T, now T + 391 days is past T + 390 days, so both
                // keys are removed; at T + 389 days nothing changes.
                if (expiryTimestamp != -1L && System.currentTimeMillis() > expiryTimestamp) {
                    Context context = idStore.context;
                    // commit() writes synchronously so failure can be logged. The two keys are
                    // removed separately, and the second is tried even if the first fails.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }

            case 16: {
                FormWebController webViewTimeoutTask = (FormWebController) this.target;
                // The error is built before the listener is claimed, so it exists even when no one
                // is left to receive it.
                ConsentError formError = new ConsentError("Web view timed out.", 4);
                // getAndSet(null) hands the listener to a single caller, so it is notified at most
                // once. If another path already claimed it, the timeout does nothing.
                FormLoadListener onUmpFetchListener = webViewTimeoutTask.pendingListener.getAndSet(null);
                if (onUmpFetchListener != null) {
                    onUmpFetchListener.onFailure(formError.toFormError());
                }
                return;
            }

            case 17: {
                ConfigureFormTask configureTask = (ConfigureFormTask) this.target;
                Context app = (Application) configureTask.application;
                // Collects the app name, the icon and the stored infos into one JSON object for
                // the form's web page.
                JSONObject appAssetsJson = new JSONObject();
                String defaultIconUrl = null;
                // A JSONException from any put stops filling the object, and the keys already put
                // are still sent below.
                try {
                    appAssetsJson.put("app_name", app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
                    Drawable appIconDrawable = app.getPackageManager().getApplicationIcon(app.getApplicationInfo());
                    // The icon is drawn at its intrinsic size into a bitmap and sent as a PNG data
                    // URL. With no drawable, "app_icon" is put with a null value, which org.json
                    // treats as removing the key.
                    if (appIconDrawable != null) {
                        // The bitmap's size matches the drawable's intrinsic size, and the bounds
                        // are set to the whole canvas so the icon fills it.
                        Bitmap bitmap = Bitmap.createBitmap(appIconDrawable.getIntrinsicWidth(), appIconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        appIconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        appIconDrawable.draw(canvas);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // The PNG bytes are encoded as Base64 with flag 2 and put after the data
                        // URL prefix.
                        defaultIconUrl = "data:image/png;base64,".concat(String.valueOf(Base64.encodeToString(stream.toByteArray(), 2)));
                    }
                    appAssetsJson.put("app_icon", defaultIconUrl);
                    // Saved consent infos are read through StoredInfos.toJson().
                    appAssetsJson.put("stored_infos_map", ((StoredInfos) configureTask.storedInfos).toJson());
                } catch (JSONException ignored) {
                }
                ((FormWebController) configureTask.webController).bridge.invoke("UMP_configureFormWithAppAssets", appAssetsJson.toString());
                return;
            }

            case 18: {
                ObjectPair pair = (ObjectPair) this.target;
                // The pair carries the gate, for its activity, and the listener, which the
                // ConsentCallback wraps.
                ConsentGate gate = (ConsentGate) pair.first;
                ConsentListener listener = (ConsentListener) pair.second;
                ConsentCallback callback = new ConsentCallback(listener);
                Activity activity = gate.activity;
                // If ads can already be requested, the callback completes at once with no error
                // and no form is loaded.
                if (((ConsentInfo) ConsentComponents.of(activity).consentInfoProvider.zzb()).canRequestAds()) {
                    callback.onComplete(null);
                } else {
                    FormLoader formLoader = (FormLoader) ConsentComponents.of(activity).formLoaderProvider.zzb();
                    // Form loading must run on the main thread. These checks enforce that before
                    // the handle is built and before the config is read.
                    ThreadChecks.ensureMainThread();
                    // The success handle and the error forwarder both complete the same callback,
                    // so the listener hears from whichever path ends the flow.
                    FormHandle successHandle = new FormHandle(activity, callback);
                    ConsentErrorForwarder errorForwarder = new ConsentErrorForwarder(28, callback);
                    ThreadChecks.ensureMainThread();
                    FormConfig config = formLoader.formConfig.get();
                    // Without a stored form config, the error goes to the callback and no form is
                    // loaded.
                    if (config == null) {
                        errorForwarder.onFailure(new ConsentError("No available form can be built.", 3).toFormError());
                    } else {
                        // The provider's handle is given the config, then a FormComponent built
                        // from that handle's components and the config supplies the web controller
                        // that loads the form.
                        FormHandle formHandle = (FormHandle) formLoader.handleProvider.zzb();
                        formHandle.config = config;
                        ((FormWebController) new FormComponent((ConsentComponents) formHandle.components, config).webControllerProvider.zzb()).loadForm(successHandle, errorForwarder);
                    }
                }
                return;
            }

            case 19: {
                SettleRunnable settleTask = (SettleRunnable) this.target;
                // Cleared first so that settle() can post this task again for the next step.
                settleTask.posted = false;
                DragHelper dragHelper = settleTask.behavior.M;
                // While the drag helper is still settling, another step is scheduled. Once it
                // stops, the target state is applied only if behavior.L is still 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    // settle() is called with the same target state, so every step aims at one end
                    // state.
                    settleTask.settle(settleTask.targetState);
                } else {
                    BottomSheetBehavior behavior = settleTask.behavior;
                    if (behavior.L == 2) {
                        // The target state is applied only while behavior.L is 2; any other value
                        // leaves the current state unchanged.
                        behavior.C(settleTask.targetState);
                    }
                }
                return;
            }

            case 20: {
                CropLayoutTask layoutTask = (CropLayoutTask) this.target;
                CropVideo cropVideo = layoutTask.activity;
                // The header is colored first, then the crop overlay is sized to the video view's
                // layout width and height.
                common.ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.headerView);
                CropVideo cropActivity = layoutTask.activity;
                // Layout params are read, not measured sizes, so the overlay gets whatever the
                // layout holds, which may be a MATCH_PARENT or WRAP_CONTENT value rather than
                // pixels.
                cropActivity.cropView.setFixedSize(cropActivity.videoView.getLayoutParams().width, layoutTask.activity.videoView.getLayoutParams().height);
                return;
            }

            case 21: {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // target is the kind-22 JobRunnable, whose own target is the CutVideo.
                JobRunnable outer = (JobRunnable) this.target;
                CutVideo cutVideo = (CutVideo) outer.target;
                retriever.setDataSource(cutVideo.videoPath);
                // A missing height or width comes back as null and makes parseInt below throw.
                String height = retriever.extractMetadata(19);
                String width = retriever.extractMetadata(18);
                // Width and height are kept as ints on the activity, so a missing or non-numeric
                // value throws here before anything else is set.
                cutVideo.videoWidth = Integer.parseInt(width);
                cutVideo.videoHeight = Integer.parseInt(height);
                // This job runs on a background thread (case 22), so the labels are set on the
                // screen's own thread.
                cutVideo.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cutVideo.videoWidthView.setText(String.valueOf(cutVideo.videoWidth) + "x" + String.valueOf(cutVideo.videoHeight));
                    }
                });
                MediaExtractor extractor = new MediaExtractor();
                // The fallback 30 is set on this background thread, before any track is read.
                cutVideo.frameRate = 30;
                try {
                    // The retriever is released before the extractor opens the file.
                    retriever.release();
                    extractor.setDataSource(cutVideo.videoPath);
                    int trackCount = extractor.getTrackCount();
                    for (int i = 0; i < trackCount; i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        if (format.getString("mime").startsWith("video/") && format.containsKey("frame-rate")) {
                            cutVideo.frameRate = format.getInteger("frame-rate");
                            Log.e("Frame Rate =", "=" + cutVideo.frameRate);
                            // Each track with a frame rate posts its own label update; the updates
                            // run in order, so the last track's rate is shown.
                            cutVideo.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cutVideo.fpsView.setText("Frame rate : " + Float.valueOf((float) cutVideo.frameRate) + " frames/second");
                                }
                            });
                        }
                    }
                } catch (IOException ex) {
                    // The IOException is logged, and frameRate keeps 30 or the last rate found.
                    ex.printStackTrace();
                } finally {
                    extractor.release();
                }
                return;
            }

            case 22:
                // Hands the metadata read to a background thread. The new task reads this
                // instance's k, so k must be a CutVideo.
                BackgroundTasks.execute(new JobRunnable(21, this));
                return;

            case 23:
                ((RefreshableTarget) ((com.bumptech.glide.FolderPopup) ((RequestHolder) this.target).requestManager).target).refresh();
                return;

            case 24: {
                // Same steps as d(), but for a LoadVideoInfoTask; labels are set directly on the
                // running thread.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                LoadVideoInfoTask infoTask = (LoadVideoInfoTask) this.target;
                retriever.setDataSource(infoTask.activity.videoPath);
                String height = retriever.extractMetadata(19);
                String width = retriever.extractMetadata(18);
                // A missing duration makes parseLong throw before any label is set.
                long timeInmillisec = Long.parseLong(retriever.extractMetadata(9));
                infoTask.activity.resolutionText.setText(width + "x" + height);
                int duration = (int) timeInmillisec;
                int hours = duration / 3600000;
                int minutes = duration / 60000;
                int seconds = (duration - minutes * 60 * 1000) / 1000;
                String videoDuration = CommonUtils.newBuilder(CommonUtils.newBuilder((hours < 10 ? "0" : "") + hours + ":").append(minutes % 60 < 10 ? "0" : "").toString())
                        .append(minutes % 60).append(":").toString();
                String videoDuration2 = seconds < 10 ? videoDuration + "0" + seconds : videoDuration + seconds;
                infoTask.activity.lengthText.setText(videoDuration2 + "  |  " + com.bumptech.glide.AppUtils.formatSize(new File(infoTask.activity.videoPath)));
                MediaExtractor extractor = new MediaExtractor();
                // 30 stays the frame rate when no video track reports one or the extractor cannot
                // open the file.
                infoTask.activity.frameRate = 30;
                try {
                    retriever.release();
                    extractor.setDataSource(infoTask.activity.videoPath);
                    int trackCount = extractor.getTrackCount();
                    for (int i = 0; i < trackCount; i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        // With several video tracks, the last one that reports a frame rate wins.
                        if (format.getString("mime").startsWith("video/") && format.containsKey("frame-rate")) {
                            infoTask.activity.frameRate = format.getInteger("frame-rate");
                            Log.e("Frame Rate =", "=" + infoTask.activity.frameRate);
                            infoTask.activity.fpsText.setText("Frame rate : " + Float.valueOf((float) infoTask.activity.frameRate) + " frames/second");
                        }
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                } finally {
                    extractor.release();
                }
                return;
            }

            // Same steps as e(), but for MyPlayer: success opens MyMediaActivity instead of
            // HomeAct, and the permission prompt goes through permissionLauncher.
            case 25: {
                String[] selectionArgs = new String[1];
                // target is the kind-26 JobRunnable, whose own target is the DeleteMediaTask.
                JobRunnable outer = (JobRunnable) this.target;
                MyPlayer myPlayer = ((DeleteMediaTask) outer.target).activity;
                Uri uri = Uri.parse(myPlayer.videoPath);
                Context context = ((DeleteMediaTask) outer.target).activity;
                String[] projection = {"_id"};
                ContentResolver contentResolver = context.getContentResolver();
                Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                selectionArgs[0] = uri.getPath();
                Cursor cursor = contentResolver.query(collection, projection, "_data=?", selectionArgs, null);
                // Stays 0 when no MediaStore row matches the path, so the content URI ends in
                // "/0".
                long id = 0L;
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                }
                if (cursor != null) {
                    cursor.close();
                }
                Uri contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) id));
                Log.e("=File=====", "==" + contentUri);
                MyPlayer player = ((DeleteMediaTask) outer.target).activity;
                ActivityResultLauncher launcher = player.permissionLauncher;
                ContentResolver resolver = player.getContentResolver();
                try {
                    Log.e("Try", "==" + player.videoPath);
                    // When the content URI deletes no row, the file at the path is deleted
                    // directly.
                    if (resolver.delete(contentUri, null, null) == 0) {
                        new File(uri.getPath()).delete();
                    }
                    Dialog dialog = player.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        player.progressDialog.dismiss();
                    }
                    Intent intent = new Intent(player, MyMediaActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    player.startActivity(intent);
                    player.finish();
                } catch (Exception ex) {
                    // From API 30 a delete request is always built; on API 29 only a
                    // RecoverableSecurityException gives a prompt; below 29 the delete is dropped.
                    int sdkInt = Build.VERSION.SDK_INT;
                    PendingIntent pendingIntent;
                    if (sdkInt >= 30) {
                        Log.e("1", "==" + player.videoPath);
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        arrayList.add(contentUri);
                        pendingIntent = MediaStore.createDeleteRequest(resolver, arrayList);
                    } else if (sdkInt >= 29) {
                        Log.e("2", "==" + player.videoPath);
                        if (ex instanceof RecoverableSecurityException) {
                            pendingIntent = ((RecoverableSecurityException) ex).getUserAction().getActionIntent();
                        } else {
                            pendingIntent = null;
                        }
                    } else {
                        pendingIntent = null;
                    }
                    if (pendingIntent != null) {
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        // The system prompt's result goes to the player's own launcher callback,
                        // not back to this job.
                        launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                    }
                }
                return;
            }

            case 26:
                // Hands the delete to a background thread. The new task reads this instance's k,
                // so k must be a DeleteMediaTask.
                BackgroundTasks.execute(new JobRunnable(25, this));
                return;

            case 27:
                // d() sets labels directly, so this kind must run where the activity's views can
                // be touched.
                d();
                return;

            case 28:
                // Reached only from the default branch, whose instance is this job's target.
                e();
                return;

            default:
                // Any kind not listed above lands here and starts case 28, which expects this
                // instance's k to be a DeleteVideoTask.
                BackgroundTasks.execute(new JobRunnable(28, this));
                return;

        }
    }

    /**
     * Builds the app-set-ID expiry job, fixing kind to 15.
     */
    public JobRunnable(AppSetIdStore store) {
        this.kind = 15;
        this.target = store;
    }

}
