/*
 * Adapts one stored object to many unrelated callback, provider and listener interfaces. Each
 * interface method casts delegate to the type it needs and forwards to it, sometimes adding a
 * small choice such as which panel to close, which log channel to use or how to end a
 * continuation. An instance must therefore be built with a delegate that matches the interface it
 * will be called through, or the first call fails with ClassCastException. Where several
 * behaviours share one method, the mode field chooses between them, and the single-argument
 * constructor supplies a default delegate for some modes.
 */
package app.library;

import com.alvetor.gamebooster.gfx.speedupx.R;
import adload.AdLoadTask;
import adload.LoadResult;

import requestmanager.TreeNode;

import pager.PageAccessibility;

import inject.Provider;

import api.BaseClient;
import api.RequestOptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


import accessibility.AccessibilityCommand;

import ads.AdShownCallback;

import flowinternal.CollectAction;
import flowinternal.FlowScope;

import coroutineutil.CoroutineStarts;

import boundary.BoundaryReflection;

import consent.ConsentController;

import appcompat.PanelState;
import appcompat.WindowDelegate;

import fragments.FragmentHost;
import fragments.FragmentItem;
import fragments.PendingLaunch;

import measurement.LogSink;
import measurement.LogSource;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.NetworkCallback;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import activityresult.ResultData;

import webkitcompat.ProviderFactory;

import adcache.AdKey;
import adcache.AdLoadListener;

import adstore.AdStore;

import adunits.LoadedAd;

import app.ui.ActionCallback;

import prompts.PromptCallback;

import scheduling.EventStore;

import uploading.Uploader;

import inject.InstanceHolder;

import persistence.DatabaseOpener;

import contexts.ContextHolder;

import adrequest.RequestParams;

import results.ResultFailures;

import remote.RemoteClient;
import remote.RemoteProxy;

import binder.BinderProxy;
import binder.ParcelHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues;
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity;
import com.alvetor.gamebooster.gfx.speedupx.screens.UnlockDoneActivity;
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.PC;
import com.google.android.gms.internal.ads.Qx;
import com.google.android.gms.internal.ads.Xt;
import com.google.android.gms.internal.ads.ax;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.ob;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDirection;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

// One class serving many callback interfaces; the mode selects which behaviour applies.
public class TypedDelegate implements DataRewinder<Object>, ax, TreeNode, AccessibilityCommand, Provider, AdShownCallback, RemoteCall, Flow<Object>, ActionCallback, PromptCallback, OnCompleteListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener, MenuPresenter.Callback, ActivityResultCallback<Object>, NetworkCallback, ProviderFactory, AdLoadListener {
    public static volatile TypedDelegate sInstance;
    /**
     * Read by perform, get, onAction and toString to choose a behaviour, and by the
     * single-argument constructor to choose the default delegate; it is fixed once built.
     */
    public final int mode;
    /**
     * Each interface method casts this to its own expected type. It is public and not final, so it
     * can be replaced after construction.
     */
    public Object delegate;

    public TypedDelegate(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * Mode 15 gets a fresh AtomicBoolean set to false. Mode 28 gets a RequestParams whose
     * testDevices already holds the fixed ID that addAdMobExtras may later remove. Mode 4 leaves
     * delegate null, and any other mode gets an empty HashSet.
     */
    public TypedDelegate(int mode) {
        this.mode = mode;
        switch (mode) {
            case 15:
                this.delegate = new AtomicBoolean(false);
                break;
            case 28:
                RequestParams params = new RequestParams();
                this.delegate = params;
                ((HashSet) params.testDevices).add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            case 4:
                break;
            default:
                this.delegate = new HashSet();
                break;
        }
    }

    @Override
    public void a(Object obj) {
        // Casts the delegate to hj and passes the result, wrapped as Xt, to c1 while holding the
        // delegate's monitor; j takes the same lock, so the two never call c1 concurrently on one
        // delegate.
        PC pc = (hj) this.delegate;
        LoadResult loadResult = (LoadResult) obj;
        synchronized (pc) {
            pc.c1(new Xt(loadResult, 17));
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void onActivityResult(Object obj) {
        ResultData resultData = (ResultData) obj;
        FragmentHost fragmentHost = (FragmentHost) this.delegate;
        // Pending launches are taken oldest first, so each result is paired with the earliest
        // unanswered launch; if the queue is empty, the result is only logged.
        PendingLaunch pending = (PendingLaunch) fragmentHost.pendingLaunches.pollFirst();
        if (pending == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = pending.who;
        // The fragment is looked up by its who key when the result arrives; if it is no longer in
        // the store, the result is dropped with a warning.
        FragmentItem fragment = fragmentHost.store.findFragmentByWho(who);
        StringBuilder sb;
        if (fragment == null) {
            sb = new StringBuilder();
            sb.append("Intent Sender result delivered for unknown Fragment ");
            sb.append(who);
            Log.w("FragmentManager", sb.toString());
            return;
        }
        // The request code comes from the pending launch, while the result code and data come from
        // the delivered ResultData.
        fragment.onActivityResult(pending.requestCode, resultData.resultCode, resultData.data);
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        CollectAction action = new CollectAction((Flow<Object>) this.delegate, collector, null);
        FlowScope scope = new FlowScope(continuation, continuation.getContext());
        Object result = CoroutineStarts.startUndispatched(scope, scope, action);
        // If the started action suspends, the suspension marker is returned so the caller suspends
        // too; if it finishes at once, Unit is returned to signal that collection is complete.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Each of the three WebView factory methods forwards to the wrapped factory and passes
        // what it returns through BoundaryReflection.castTo with the interface it must expose;
        // getWebViewFeatures returns the array as received.
        return (WebViewProviderBoundaryInterface) BoundaryReflection.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        PanelState panel;
        WindowDelegate windowDelegate = (WindowDelegate) delegate;
        // Panels are matched against the root menu, so closing a submenu S of root R finds the
        // panel whose menu is R; a top-level menu matches itself.
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        boolean isSubMenu = rootMenu != menuBuilder;
        MenuBuilder target = isSubMenu ? rootMenu : menuBuilder;
        PanelState[] panels = windowDelegate.panels;
        // A null panels array counts as empty, and when no panel matches, the method returns
        // without closing anything.
        int length = panels != null ? panels.length : 0;
        int index = 0;
        while (true) {
            if (index >= length) {
                panel = null;
                break;
            }
            PanelState candidate = panels[index];
            if (candidate != null && candidate.menu == target) {
                panel = candidate;
                break;
            }
            index++;
        }
        if (panel != null) {
            // For a submenu, the panel-closed callback fires with the root menu first. The panel
            // is then closed with true, whatever allMenusAreClosing was.
            if (isSubMenu) {
                windowDelegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                windowDelegate.closePanel(panel, true);
                return;
            }
            windowDelegate.closePanel(panel, allMenusAreClosing);
        }
    }

    @Override
    public boolean perform(View view) {
        // Mode 5 pages forward. It reports the action handled even when user input is disabled and
        // nothing scrolls.
        if (this.mode == 5) {
            ViewPager2 viewPager2 = (ViewPager2) view;
            // The next index is read from the view passed in but applied to the delegate's own
            // pager; for example, current item 2 moves smoothly to item 3.
            int currentItem = viewPager2.getCurrentItem() + 1;
            viewPager2 = ((PageAccessibility) this.delegate).viewPager;
            if (viewPager2.isUserInputEnabled()) {
                viewPager2.setCurrentItem(currentItem, true);
            }
            return true;
        }
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) delegate;
        // When the behaviour refuses this view, false reports the action as unhandled and nothing
        // is moved or hidden.
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean rtl = view.getLayoutDirection() == 1;
        // Worked case for the offset below: direction 0 in a right-to-left layout, or direction 1
        // in a left-to-right one, shifts a 300-pixel-wide view by -300; every other combination
        // shifts it by +300.
        int direction = SwipeDirection.of(swipeDismissBehavior);
        // Slide the view off the side it is swiped towards and hide it.
        view.offsetLeftAndRight(direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
        // The view is hidden by alpha only. It stays in the layout, and the dismiss listener is
        // told so that its owner can remove or handle it.
        view.setAlpha(0.0F);
        if (swipeDismissBehavior.getListener() != null) {
            swipeDismissBehavior.getListener().onDismiss(view);
        }
        return true;
    }

    @Override
    public void onResponse(String url, int code, IOException error, byte[] body, Map headers) {
        ((MeasurementService) delegate).onNetworkResponse(url, code, error, body, headers);
    }

    @Override
    public Object get() {
        int schemaVersion;
        // Mode 7 returns an Uploader over the EventStore held by the delegate's InstanceHolder;
        // any other mode opens the fixed events database at the current schema version. Each call
        // builds a new object.
        if (this.mode != 7) {
            schemaVersion = DatabaseOpener.schemaVersion;
            return new DatabaseOpener((Context) ((ContextHolder) this.delegate).context, "com.google.android.datatransport.events", schemaVersion);
        }
        EventStore store = (EventStore) ((InstanceHolder) this.delegate).instance;
        return new Uploader(store);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryReflection.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryReflection.castTo(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public void onAction() {
        // Mode 12 starts ActiveFixIssues from MainActivity and mode 13 finishes
        // UnlockDoneActivity; any other mode expects a VersionSelectionActivity and opens FPS
        // selection with the fixed string.
        int mode = this.mode;
        if (mode == 12) {
            MainActivity activity = (MainActivity) this.delegate;
            activity.startActivity(new Intent(activity, ActiveFixIssues.class));
        } else if (mode == 13) {
            ((UnlockDoneActivity) this.delegate).finish();
        } else {
            ((VersionSelectionActivity) this.delegate).openFpsSelection("Vietnam");
        }
    }

    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public void j(Throwable th) {
        PC pc = (hj) this.delegate;
        // The message is null when the throwable carries none, and it is passed to Qx as it is,
        // under the same lock that a uses.
        String message = th.getMessage();
        synchronized (pc) {
            pc.c1(new Qx(message, 5));
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Only a root menu is reported. A submenu, or a window with no action bar, no callback or
        // a destroyed delegate, gets no onMenuOpened call. The method returns true in every case.
        if (subMenu == subMenu.getRootMenu()) {
            WindowDelegate windowDelegate = (WindowDelegate) this.delegate;
            if (windowDelegate.hasActionBar) {
                Window.Callback callback = windowDelegate.window.getCallback();
                if (callback != null && !windowDelegate.destroyed) {
                    callback.onMenuOpened(108, subMenu);
                }
            }
        }
        return true;
    }

    @Override
    public void onFirstAction() {
        // Opens the fixed video link through whichever app handles ACTION_VIEW, then dismisses the
        // dialog.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=VIDEO_ID"));
        ActiveFixIssues activity = (ActiveFixIssues) this.delegate;
        activity.startActivity(intent);
        activity.dismissDialog();
    }

    @Override
    public String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public void accept(Object client, Object result) {
        try {
            BaseClient remoteClient = (RemoteClient) client;
            TaskCompletionSource completionSource = (TaskCompletionSource) result;
            BinderProxy proxy = (RemoteProxy) remoteClient.getService();
            // The request is written as the interface token, then either a 0 flag for null options
            // or a 1 flag followed by the parcelled options.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelHelper.marker;
            RequestOptions options = (RequestOptions) this.delegate;
            if (options == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            }
            try {
                // Code 1 is sent with the one-way flag, so no reply parcel is passed. The data
                // parcel is recycled even if transact throws, and the task completes with a null
                // result only after a successful send.
                proxy.remote.transact(1, data, null, 1);
            } finally {
                data.recycle();
            }
            completionSource.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, including a checked RemoteException from transact, is rethrown
            // unchanged and leaves the task incomplete; the outer throw is never reached because
            // sneakyThrow itself throws.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onAdLoaded() {
        // The loaded ad is stored in the shared store's ads under its request's unit ID.
        AdLoadTask task = (AdLoadTask) this.delegate;
        ((AdStore) task.store).ads.put(((AdKey) task.request).unitId, (LoadedAd) task.ad);
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation<Object> mContinuation = (CancellableContinuation<Object>) this.delegate;
        // An exception takes precedence over cancellation. A failed task resumes the continuation
        // with a failure, a cancelled one cancels it with no cause, and only a successful task
        // resumes it with its result.
        if (exception == null) {
            if (task.isCanceled()) {
                mContinuation.cancel(null);
            } else {
                mContinuation.resumeWith(task.getResult());
            }
        } else {
            mContinuation.resumeWith(ResultFailures.failure(exception));
        }
    }

    /**
     * A load failure is passed to the dismissal listener with the same FormError, so its owner
     * handles it like a dismissal that carries an error.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) this.delegate).onConsentFormDismissed(formError);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ConsentController controller = (ConsentController) this.delegate;
        // Only the updating flag is cleared, under the controller's lock, which lets a later
        // update start; the FormError itself is not passed on.
        synchronized (controller.lock) {
            controller.updating = false;
        }
    }

    public void addAdMobExtras(Bundle bundle) {
        RequestParams params = (RequestParams) this.delegate;
        // The extras bundle is stored under AdMobAdapter's class name and replaces any bundle set
        // earlier under that key.
        String className = AdMobAdapter.class.getName();
        ((Bundle) params.networkExtras).putBundle(className, bundle);
        // When that bundle sets _emulatorLiveAds, the ID added by the mode 28 constructor is
        // removed from testDevices.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((HashSet) params.testDevices).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    public void logWithLevel(int level, String message, List args, boolean writeToLogcat, boolean isInternal) {
        LogSource source = (LogSource) this.delegate;
        MeasurementRuntime runtime = (MeasurementRuntime) source.runtime;
        ob channel;
        // Levels are shifted by one: level 1 goes to debug, 2 to an error channel, 4 to verbose, 5
        // to a warning channel, and 3 or any other value to info. Each branch checks that the sink
        // is initialized before reading it.
        switch (level - 1) {
            case 0: {
                LogSink sink = runtime.logSink;
                MeasurementRuntime.checkInitialized(sink);
                channel = sink.debug;
                break;
            }
            case 1: {
                LogSink sink = runtime.logSink;
                MeasurementRuntime.checkInitialized(sink);
                // For errors and warnings, writeToLogcat selects the service channel first;
                // otherwise a non-internal message goes to the unmonitored channel and an internal
                // one to the plain channel. For example, level 5 with writeToLogcat false and
                // isInternal true uses sink.warning.
                if (writeToLogcat) {
                    channel = sink.serviceError;
                } else if (!isInternal) {
                    channel = sink.unmonitoredError;
                } else {
                    channel = sink.error;
                }
                break;
            }
            case 3: {
                LogSink sink = runtime.logSink;
                MeasurementRuntime.checkInitialized(sink);
                channel = sink.verbose;
                break;
            }
            case 4: {
                LogSink sink = runtime.logSink;
                MeasurementRuntime.checkInitialized(sink);
                if (writeToLogcat) {
                    channel = sink.serviceWarning;
                } else if (!isInternal) {
                    channel = sink.unmonitoredWarning;
                } else {
                    channel = sink.warning;
                }
                break;
            }
            default: {
                LogSink sink = runtime.logSink;
                MeasurementRuntime.checkInitialized(sink);
                channel = sink.info;
                break;
            }
        }
        // One, two or three arguments select f, g or h. Zero or more than three call e with the
        // message alone, which drops any arguments. g takes its arguments before the message.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.e(message);
                    return;
                }
                channel.h(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.g(args.get(0), args.get(1), message);
            return;
        }
        channel.f(args.get(0), message);
    }

    @Override
    public void onSecondAction() {
        ActiveFixIssues activity = (ActiveFixIssues) this.delegate;
        PackageManager packageManager = activity.getApplication().getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launch entry, and then the toast is shown instead; the dialog is dismissed either way.
        Intent intent = packageManager.getLaunchIntentForPackage(activity.shizukuPackageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.shizuku_not_installed), Toast.LENGTH_SHORT).show();
        }

        activity.dismissDialog();
    }

    @Override
    public String toString() {
        // Only mode 3 appends the wrapped request manager fragment to the default text.
        switch (this.mode) {
            case 3:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The layout argument is not kept; only the progress bar is stored, under mode 9.
     */
    public TypedDelegate(ConstraintLayout layout, ProgressBar progressBar) {
        mode = 9;
        this.delegate = progressBar;
    }

    // Mode 9 is the splash screen's binding: its progress bar.
    public Object getProgressDeterminate() {
        return delegate;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
