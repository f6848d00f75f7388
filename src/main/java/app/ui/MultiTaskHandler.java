/*
 * One class implementing many unrelated callback interfaces; the kind given to the constructor
 * selects the behaviour only in apply, create and onApplyWindowInsets, while the other methods
 * ignore it. The roles include mapping values through static AppLovin helpers and listing Firebase
 * transport contexts from a SQLite database. Others supply Firebase components and executors, pad
 * a view by window insets, store a Unity token and forward Unity bridge invocations. It also logs
 * a Crashlytics settings failure and parses a JSON object of build-id fields.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.a3_2;
import com.applovin.impl.h3;
import com.applovin.impl.j3_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.alvetor.gamebooster.gfx.speedupx.screens.UnlockDoneActivity;
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import records.UrlUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiTaskHandler implements OnApplyWindowInsetsListener, ComponentFactory, Deferred.DeferredHandler, p.a_2, h3.a_2, INativeTokenGeneratorListener, IInvocationCallbackInvoker, OnFailureListener, TransportScheduleCallback, l2.f_2, l4.b_2 {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;

    public MultiTaskHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object obj) {
        // Ignores kind; casts obj to Long, so any other type fails with ClassCastException.
        return j3_2.b((Long) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 9 and 11 to 23 each cast obj to v4_2 and call a static helper; every other kind,
        // including 10 and 0 to 8, takes the default branch and treats obj as a SQLiteDatabase.
        switch (this.kind) {
            case 9:
                return a3_2.h((v4_2) obj);
            case 11:
                return q2_2.u((v4_2) obj);
            case 12:
                return q2_2.y((v4_2) obj);
            case 13:
                return q2_2.x((v4_2) obj);
            case 14:
                return q2_2.v((v4_2) obj);
            case 15:
                return q2_2.w((v4_2) obj);
            case 16:
                return com.applovin.impl.sdk.ad.b_2.H((v4_2) obj);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.I((v4_2) obj);
            case 18:
                return com.applovin.impl.sdk.ad.b_2.u((v4_2) obj);
            case 19:
                return com.applovin.impl.sdk.ad.b_2.y((v4_2) obj);
            case 20:
                return com.applovin.impl.sdk.ad.b_2.G((v4_2) obj);
            case 21:
                return com.applovin.impl.sdk.ad.b_2.D((v4_2) obj);
            case 22:
                return com.applovin.impl.sdk.ad.b_2.J((v4_2) obj);
            case 23:
                return AppLovinNativeAdImpl.u((v4_2) obj);
            default:
                // The join with events keeps only transport contexts with at least one event, and
                // distinct drops repeats from several events on one context; the column indices
                // read below follow the select list, 1 backend_name, 2 priority, 3 extras.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        builder.setPriority(PriorityMapping.valueOf(rawQuery.getInt(2)));
                        String string = rawQuery.getString(3);
                        // A null extras column gives null extras rather than an empty array;
                        // non-null text is Base64-decoded.
                        builder.setExtras(string == null ? null : Base64.decode(string, 0));
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when building a row throws, for
                    // example on malformed Base64.
                    rawQuery.close();
                }
        }
    }

    @Override
    public final void handle(Provider value) {
    }

    @Override
    public final void onSchedule(Exception exc) {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Kinds 2, 4, 5 and 6 have their own branches and every other kind returns
        // c4.k_2.INSTANCE; kinds 4 to 6 each read a different ExecutorsRegistrar field and cast it
        // to ScheduledExecutorService.
        switch (this.kind) {
            case 2:
                return AbtRegistrar.a(container);
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                Lazy lazyExecutor = ExecutorsRegistrar.a;
                return c4.k_2.INSTANCE;
        }
    }

    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public final void invokeCallback(Invocation invocation) {
        // Ignores kind and hands the invocation straight to SharedInstances.a.
        SharedInstances.a(invocation);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        // Ignores kind; the failure is logged with its stack trace and not rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String token) {
        // Ignores kind; the token is passed to InMemoryTokenStorage.a as received.
        InMemoryTokenStorage.a(token);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Both kinds pad the view by the insets of type mask 519 and pass the insets on unchanged. They
        // differ only in which activity field they read first.
        switch (this.kind) {
            case 0:
                int unlockDoneDefault = UnlockDoneActivity.DEFAULT;
                Insets insets = windowInsets.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            default:
                int versionSelectionDefault = VersionSelectionActivity.DEFAULT;
                Insets barInsets = windowInsets.getInsets(519);
                view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
                return windowInsets;
        }
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        String buildIdValue;
        // Parses exactly one JSON object; keys other than the three are skipped with skipValue, so
        // extra fields are tolerated, and a repeated key keeps its last value.
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "arch":
                    String archValue = jsonReader.nextString();
                    if (archValue == null) {
                        throw new NullPointerException("Null arch");
                    }
                    arch = archValue;
                    continue;
                case "libraryName":
                    String libraryNameValue = jsonReader.nextString();
                    if (libraryNameValue == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    libraryName = libraryNameValue;
                    continue;
                case "buildId":
                    buildIdValue = jsonReader.nextString();
                    if (buildIdValue == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    // This case uses break, not continue, so it leaves the switch and assigns
                    // buildId after it, while the other cases assign inside the case and continue.
                    break;
                default:
                    jsonReader.skipValue();
                    continue;
            }
            buildId = buildIdValue;
        }
        jsonReader.endObject();
        // All three fields are required; if any is missing the method throws instead of building a
        // partial k4.E_2.
        if (arch != null && libraryName != null && buildId != null) {
            return new k4.E_2(arch, libraryName, buildId);
        }
        // Each missing name is appended with a leading space, e.g. missing arch and buildId gives
        // " arch buildId", which UrlUtils.withHead combines with the "Missing required
        // properties:" text.
        StringBuilder sb = new StringBuilder();
        if (arch == null) {
            sb.append(" arch");
        }
        if (libraryName == null) {
            sb.append(" libraryName");
        }
        if (buildId == null) {
            sb.append(" buildId");
        }
        throw new IllegalStateException(UrlUtils.withHead(sb, "Missing required properties:"));
    }
}
