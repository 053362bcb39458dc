/*
 * Drives JobRunnable's numbered cases one at a time, each on an object built to the shape that
 * case casts its argument to. Each check is on a visible result: flags cleared, pending values
 * moved, log rows reset, callbacks recorded. The second test does the same for ViewClickListener's
 * kinds and for DispatchRunnable. The shared seen list collects callback output in order across
 * cases, so several assertions compare everything recorded so far.
 */
package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import ads.ConsentGate;
import adloading.AdFailureNotifier;
import app.task.BackgroundTask;
import app.ui.DispatchRunnable;
import app.util.DialogController;
import app.util.ViewClickListener;
import app.video.VideoTaskHandler;
import appset.AppSetIdStore;
import autoscroll.ListAutoScroller;
import cleanup.ReferenceCleaner;
import cleanup.TrackedReference;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import consent.ConfigureFormTask;
import consent.FormWebController;
import consent.StoredInfos;
import drawable.FrameDrawableContainer;
import futures.ListenableResult;
import gallery.SelectionListener;
import imagerequest.RequestHolder;
import invalidation.TableInvalidationTracker;
import pairs.ObjectPair;
import player.FullscreenPlayerView;
import player.OverlayView;
import sheet.SettleRunnable;
import sqlite.RoomDatabase;
import threading.ThreadHelper;
import workspec.WorkSpecEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import video.trimmercutter.hdvideo.HDResolution;
import video.trimmercutter.selectvideo.OpenGallery;

/** The library cases of the merged classes, each once on the stand-ins its casts name. */
@RunWith(RobolectricTestRunner.class)
public class MergedCasesTest {
    /**
     * Several assertions compare this whole list, so an extra or missing entry from any earlier
     * case also fails later checks.
     */
    final List<Object> seen = Collections.synchronizedList(new ArrayList<>());
    /**
     * Built through setup, so the activity is created, started and resumed before case 0 is asked
     * to finish it.
     */
    final Activity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    /**
     * Runs a case synchronously on the calling thread. JobRunnable picks its behavior from j and
     * casts k to what that case expects.
     */
    void run(int j, Object k) {
        new JobRunnable(j, k).run();
    }

    /**
     * ConstraintTrackingWorker is given this class by name in its input data, so it needs a public
     * constructor taking (Context, WorkerParameters). doWork returns the shared DONE, so the
     * outcome can be checked by identity.
     */
    public static final class Delegate extends Worker {
        /**
         * An empty WorkResult whose only role is its identity.
         */
        static final workresult.WorkResult DONE = new workresult.WorkResult() { };

        public Delegate(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public workresult.WorkResult doWork() {
            return DONE;
        }
    }

    @Test
    public void runnableCasesRunOnTheirStandIns() throws Exception {
        run(0, activity);
        assertTrue(activity.isFinishing());
        run(1, new FrameDrawableContainer());
        DropDownListView list = new DropDownListView(activity);
        // A non-null value, so the assertion below shows that case 2 cleared it.
        list.mResolveHoverRunnable = () -> { };
        run(2, list);
        assertNull(list.mResolveHoverRunnable);
        Toolbar toolbar = new Toolbar(activity);
        // Case 3 reaches the presenter through the toolbar's menu view, so both links must be set.
        toolbar.mMenuView = new ActionMenuView(activity);
        toolbar.mMenuView.mPresenter = new ActionMenuPresenter();
        run(3, toolbar);
        assertTrue(toolbar.mMenuView.mPresenter.overflowShown);
        ListAutoScroller scroller = new ListAutoScroller();
        scroller.targetList = new ListView(activity);
        scroller.animating = scroller.needsReset = true;
        run(4, scroller);
        assertFalse(scroller.animating);
        dragging.DragHelper drag = new dragging.DragHelper();
        // Starts at 1, so the return to 0 after case 5 is visible.
        drag.dragState = 1;
        run(5, drag);
        assertEquals(0, drag.dragState);
        LiveData live = new LiveData();
        // Case 6 must move this value into mData and put NOT_SET back into mPendingData.
        live.mPendingData = "posted";
        run(6, live);
        assertEquals("posted", live.mData);
        assertSame(LiveData.NOT_SET, live.mPendingData);

        TableInvalidationTracker tracker = new TableInvalidationTracker(new RoomDatabase());
        // ensureInitialized creates the modification log table, and the inserted row gives it a
        // nonzero entry for case 7 to consume.
        tracker.ensureInitialized();
        tracker.database.openHelper.getWritableDb().sqliteDatabase.execSQL("INSERT INTO room_table_modification_log VALUES (3, 1)");
        tracker.pendingRefresh.set(true);
        run(7, tracker);
        // SUM over no rows is NULL, and getInt reads that as 0. So the check passes whether case 7
        // reset the flags or removed the rows.
        Cursor log = tracker.database.openHelper.getWritableDb().sqliteDatabase.rawQuery("SELECT SUM(invalidated) FROM room_table_modification_log", null);
        log.moveToFirst();
        assertEquals(0, log.getInt(0));
        log.close();

        // Case 9 starts its delegate worker, whose startWork runs case 8, and case 10 passes on the outcome.
        UUID id = UUID.randomUUID();
        // The worker finds its spec by id in the host's work database, so the entry must exist
        // before case 9 runs.
        workimpl.WorkManagerHost.instance.workDatabase.specs.put(id.toString(), new WorkSpecEntry(id.toString(), true));
        // Both executors are Runnable::run, so the delegate's start and the completion of r all
        // happen on the test thread before run returns.
        ConstraintTrackingWorker tracking = new ConstraintTrackingWorker(activity, new WorkerParameters(id,
                new Data(Collections.singletonMap("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", Delegate.class.getName())),
                Runnable::run, Runnable::run, new WorkerFactory())) {
            // Returns r unchanged; the assertion after case 9 reads r.value.
            @Override
            public ListenableResult startWork() {
                return r;
            }
        };
        run(9, tracking);
        assertSame(Delegate.DONE, tracking.r.value);

        com.bumptech.glide.manager.Lifecycle lifecycle = new com.bumptech.glide.manager.Lifecycle();
        RequestManager requests = new RequestManager(lifecycle);
        // Case 10 with a RequestManager must register it in its lifecycle's listener set.
        run(10, requests);
        assertTrue(lifecycle.listeners.contains(requests));
        // Case 11 runs on its own thread, drops each collected reference and ends when interrupted.
        ReferenceCleaner cleaner = new ReferenceCleaner();
        Thread thread = new Thread(new JobRunnable(11, cleaner));
        // A daemon thread, so a loop that ignored the interrupt could not keep the JVM alive after
        // the tests.
        thread.setDaemon(true);
        thread.start();
        // The reference is registered with the cleaner's own queue, so enqueue hands it to the
        // waiting thread just as collection would.
        TrackedReference reference = new TrackedReference(new Object(), cleaner.referenceQueue);
        cleaner.active.add(reference);
        reference.enqueue();
        // Polls up to 100 times at 20 ms, about two seconds, because the removal happens on the
        // other thread.
        for (int i = 0; i < 100 && !cleaner.active.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(cleaner.active.isEmpty());
        thread.interrupt();
        // join waits at most 2 s; isAlive then shows whether the interrupt ended the loop.
        thread.join(2000);
        assertFalse(thread.isAlive());

        AdFailureNotifier notifier = new AdFailureNotifier();
        notifier.adClient = new zzew();
        // Whatever cases 12 and 13 pass to j lands in seen; per the assertion below, each passes
        // 1.
        notifier.adClient.j = seen::add;
        run(12, notifier);
        run(13, notifier.adClient);
        // Case 14 must call zza on the object it is given, which records "work".
        run(14, new zzb() {
            @Override
            public void zza() {
                seen.add("work");
            }
        });
        assertEquals(List.of(1, 1, "work"), seen);
        SharedPreferences prefs = activity.getSharedPreferences("app_set_id_storage", 0);
        // commit writes synchronously, so both keys are stored before case 15 runs; afterwards the
        // whole store must be empty.
        prefs.edit().putString("app_set_id", "id").putLong("app_set_id_last_used_time", 1L).commit();
        run(15, new AppSetIdStore(activity));
        assertTrue(prefs.getAll().isEmpty());
        FormWebController web = new FormWebController();
        // The error message this listener records is the "Web view timed out." entry checked
        // later.
        web.pendingListener.set(error -> seen.add(error.message));
        run(16, web);
        // Case 16 must consume the pending listener, leaving null.
        assertNull(web.pendingListener.get());
        ConfigureFormTask configure = new ConfigureFormTask();
        configure.application = activity.getApplication();
        configure.webController = web;
        configure.storedInfos = new StoredInfos();
        run(17, configure);
        // Case 17 needs the application, controller and stored infos. Its script call, kept in
        // lastCall, must start with the configure function and an app_name key.
        assertTrue(web.bridge.lastCall.startsWith("UMP_configureFormWithAppAssets({\"app_name\""));
        // Case 18 takes a pair of gate and listener; the listener's message becomes the last entry
        // in the assertion below.
        run(18, new ObjectPair(new ConsentGate(activity), (ads.ConsentListener) error -> seen.add(error.message)));
        assertEquals(List.of(1, 1, "work", "Web view timed out.", "No available form can be built."), seen);
        SettleRunnable settle = new SettleRunnable();
        settle.behavior = new BottomSheetBehavior();
        settle.behavior.L = 2;
        // M reuses the DragHelper from case 5; L starts at 2 and must end at targetState 4.
        settle.behavior.M = drag;
        settle.targetState = 4;
        run(19, settle);
        assertEquals(4, settle.behavior.L);
        // The gallery activity is only constructed, not created; the popup and its helpers are
        // built around it directly.
        OpenGallery gallery = Robolectric.buildActivity(OpenGallery.class).get();
        com.bumptech.glide.FolderPopup popup = new com.bumptech.glide.FolderPopup(gallery, new View(gallery), new ThreadHelper(gallery), new SelectionListener(gallery, new VideoTaskHandler()));
        // The target records "refreshed", so the last entry of seen shows that case 23 reached it
        // through holder.requestManager.
        popup.target = (imagetarget.RefreshableTarget) () -> seen.add("refreshed");
        RequestHolder holder = new RequestHolder();
        holder.requestManager = popup;
        run(23, holder);
        assertEquals("refreshed", seen.get(seen.size() - 1));
    }

    @Test
    public void clickAndDispatchCasesRunOnTheirStandIns() {
        View button = new View(activity);
        DialogInterface dialog = new DialogInterface() {
            public void cancel() {
            }

            public void dismiss() {
                seen.add("dismissed");
            }
        };
        DialogController controller = new DialogController(dialog);
        controller.positiveButton = button;
        // The message is addressed to controller.handler with what BUTTON_POSITIVE and an
        // OnClickListener as obj. Kind 0, clicked on the positive button, must send it.
        controller.positiveButtonMessage = Message.obtain(controller.handler, DialogInterface.BUTTON_POSITIVE, (DialogInterface.OnClickListener) (d, which) -> seen.add(which));
        new ViewClickListener(0, controller).onClick(button);
        // The handler sits on the main looper, so nothing is recorded until the looper is idled.
        // The recorded order shows the click listener runs before dismiss.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, "dismissed"), seen);

        Toolbar toolbar = new Toolbar(activity);
        toolbar.mExpandedMenuPresenter = new Toolbar.ExpandedActionViewMenuPresenter();
        RoboMenuItem item = new RoboMenuItem();
        item.setActionView(button);
        item.expandActionView();
        // The item is expanded and recorded as the presenter's current expanded item, so kind 1
        // has something to collapse.
        toolbar.mExpandedMenuPresenter.mCurrentExpandedItem = item;
        new ViewClickListener(1, toolbar).onClick(button);
        assertFalse(item.isActionViewExpanded());
        OverlayView overlay = new OverlayView(activity);
        // Kind 2 must hide the overlay and clear its shown flag.
        overlay.controller.overlayShown = true;
        new ViewClickListener(2, overlay).onClick(overlay);
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(overlay.controller.overlayShown);
        FullscreenPlayerView player = new FullscreenPlayerView(activity);
        // Kind 3 must clear the fullscreen flag and request orientation 1 from the activity.
        player.fullscreenHelper.fullscreen = true;
        new ViewClickListener(3, player).onClick(player);
        assertEquals(1, activity.getRequestedOrientation());
        assertFalse(player.fullscreenHelper.fullscreen);
        TrackSelectionView tracks = new TrackSelectionView(activity);
        // A real click on j, so the listener TrackSelectionView attached itself is what handles
        // it.
        tracks.j.performClick();
        assertTrue(tracks.o);
        assertTrue(tracks.j.isChecked());
        assertFalse(tracks.k.isChecked());
        com.google.android.material.datepicker.MaterialCalendar calendar = new com.google.android.material.datepicker.MaterialCalendar();
        // Kind 5 alternates calendarSelector: the first click leaves 2 and the second leaves 1.
        new ViewClickListener(5, calendar).onClick(button);
        assertEquals(2, calendar.calendarSelector);
        new ViewClickListener(5, calendar).onClick(button);
        assertEquals(1, calendar.calendarSelector);

        HDResolution hd = Robolectric.buildActivity(HDResolution.class).get();
        // Case 1 must finish the activity behind the BackgroundTask; case 2 must run the given
        // Runnable.
        new DispatchRunnable(1, new BackgroundTask(hd)).run();
        assertTrue(hd.isFinishing());
        new DispatchRunnable(2, (Runnable) () -> seen.add("ran")).run();
        assertEquals("ran", seen.get(seen.size() - 1));
    }
}
