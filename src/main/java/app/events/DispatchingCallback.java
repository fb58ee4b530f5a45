/*
 * Bundles many unrelated one-method callbacks into one object: the integer kind and three untyped
 * slots (owner, arg, extra) are set once by a constructor, and each method casts the slots to the
 * types it needs. The work spans SQLite event-store writes and reads, Firebase Messaging token
 * persistence, opening a camera capture session, preview transform updates, video encoder setup,
 * GL renderer start-up and capture-result waiting. Only apply_2 and l read kind to pick a branch;
 * every other method ignores it and relies on the creator having filled the slots with matching
 * objects. A mismatch surfaces as a ClassCastException at the first cast.
 */
package app.events;

import B.K_2;
import B.Q0_2;
import B.T0_2;
import B.b0_2;
import B.v_2;

import E8.o_2;
import E8.p_2;

import I.Q_2;
import I.h0_2;
import I.o1_2;
import I.r0_2;
import I.s0_2;

import M.n_2;

import S3.T_2;

import V3.j_2;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import c0.p0_2;

import com.google.firebase.messaging.F_2;
import com.google.firebase.messaging.FirebaseMessaging;

import ha.X_2;
import ha.Y_2;
import ha.z_2;

import tasks.G_2;
import tasks.L_2;
import tasks.P_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import m0.i_2;
import m0.m_2;
import m0.m_2$a;
import m0.x_2;

import n4.E_2;
import n4.u_2;
import n4.y_2;

import u.J_2;
import u.U0_2;
import u.W0_2;
import u.j0_2;

import v9.k_2;

import w.g_2;

import x8.l_2;
import x8.q_2;

public final class DispatchingCallback implements
        F8.b_2, o_2, v2.d_2, k_2, T0_2, j_2, r4.f_2, M.a_2 {

    /**
     * Branch selector: in apply_2, 1 writes an event and 2 reads event rows, and any other value
     * builds metrics; in l, 5 through 8 have their own branches and anything else waits for a
     * capture result.
     */
    public final int kind;
    /**
     * The three slots are final and untyped; each branch casts them, so their meaning depends
     * entirely on which method and kind is used.
     */
    public final Object owner;
    public final Object arg;
    public final Object extra;

    /**
     * The parameter order differs from the field order: obj goes to extra and destination to arg,
     * which is what case 1 of apply_2 expects when k() builds it as (store, logEvent,
     * strategyInfo, 1).
     */
    public DispatchingCallback(p_2 store, Object obj, q_2 destination, int i) {
        this.kind = i;
        this.owner = store;
        this.extra = obj;
        this.arg = destination;
    }


    @Override
    public la.e_2 apply(Object o) {
        j0_2 owner = (j0_2) this.owner;
        o1_2 sessionSurfaces = (o1_2) this.arg;
        // The whole state check and configuration runs under owner.a, so the surface map and the
        // state change cannot interleave with other holders of that lock.
        synchronized (owner.a) {
            int ordinal = owner.j.ordinal();
            // State ordinals 0, 2 and 7 return an already-failed future with
            // IllegalStateException; only ordinal 3 proceeds, and any other state falls through to
            // a CancellationException at the end.
            if (ordinal == 0 || ordinal == 7 || ordinal == 2) {
                q.a_2 logger = M.k_2.a;
                return new n_2.a_2(new IllegalStateException(
                        "openCaptureSession() should not be possible in state: " + owner.j));
            }
            if (ordinal == 3) {
                owner.g.clear();
                // Pairs the i-th resolved Surface with the i-th entry of owner.h, so the incoming
                // list must line up with owner.h by index; the map is cleared first so no stale
                // pairing survives.
                for (int i = 0; i < ((List) o).size(); i++) {
                    owner.g.put((r0_2) owner.h.get(i), (Surface) ((List) o).get(i));
                }
                owner.s(j0_2.a_2.OPENING);
                B.r0_2.a("CaptureSession", "Opening capture session.");
                List asList = Arrays.asList(owner.c, new W0_2.a_2(sessionSurfaces.d));
                W0_2 captureSessionConfig = new W0_2(asList);
                A.j_2 implConfig = new t.a_2(sessionSurfaces.g.b);
                h0_2.a_2 builder = h0_2.a_2.f(sessionSurfaces.g);
                // Prebuilt output configurations are used only when owner.s is set and the SDK is
                // 35 or later; otherwise the empty map forces every output to be built by owner.n
                // below.
                Map configMap = !owner.s || Build.VERSION.SDK_INT < 35 ? new HashMap() : j0_2.l(j0_2.p(sessionSurfaces.a), owner.g);
                ArrayList arrayList = new ArrayList();
                String str = (String) implConfig.N.e(t.a_2.T, null);
                for (o1_2.d_2 outputConfig : (List<o1_2.d_2>) sessionSurfaces.a) {
                    w.j_2 configCompat = null;
                    if (owner.s && Build.VERSION.SDK_INT >= 35) {
                        configCompat = (w.j_2) configMap.get(outputConfig);
                    }
                    // Fallback path: builds the configuration from the surface map and the
                    // optional string read from implConfig, then applies the long from owner.m
                    // when one is keyed by outputConfig.f().
                    if (configCompat == null) {
                        configCompat = owner.n(outputConfig, owner.g, str);
                        if (owner.m.containsKey(outputConfig.f())) {
                            configCompat.a.b(((Long) owner.m.get(outputConfig.f())).longValue());
                        }
                    }
                    arrayList.add(configCompat);
                }
                List outputConfigs = j0_2.o(arrayList);
                U0_2 cameraSessionState = owner.d;
                int sessionType = sessionSurfaces.h;
                cameraSessionState.f = captureSessionConfig;
                u.T0_2 stateCallback = new u.T0_2(cameraSessionState);
                Executor executor = cameraSessionState.d;
                w.p_2 sessionConfig = new w.p_2(sessionType, outputConfigs, executor, stateCallback);
                // An input configuration is attached only when sessionSurfaces.g.c equals 5 and
                // sessionSurfaces.i is non-null.
                if (sessionSurfaces.g.c == 5) {
                    InputConfiguration inputConfiguration = sessionSurfaces.i;
                    if (inputConfiguration != null) {
                        sessionConfig.a.g(g_2.a(inputConfiguration));
                    }
                }
                // A CameraAccessException while building the session-parameter request becomes a
                // failed future instead of propagating; a null request is simply not set.
                try {
                    CaptureRequest request = J_2.e(builder.e(), (CameraDevice) this.extra, owner.r);
                    if (request != null) {
                        sessionConfig.a.h(request);
                    }
                } catch (CameraAccessException e) {
                    q.a_2 logger = M.k_2.a;
                    return new n_2.a_2(e);
                }
                // The returned future comes from owner.d.p, which receives the device from extra,
                // the assembled session configuration and the owner.h list.
                return owner.d.p((CameraDevice) this.extra, sessionConfig, owner.h);
            }
            q.a_2 logger = M.k_2.a;
            return new n_2.a_2(new CancellationException(
                    "openCaptureSession() not execute in state: " + owner.j));
        }
    }

    /**
     * General constructor whose parameters map to the fields in declaration order.
     */
    public DispatchingCallback(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.arg = obj2;
        this.extra = obj3;
    }

    /**
     * Fixes kind at 5, so l() takes its surface-list branch.
     */
    public DispatchingCallback(v2.c_2.c_3 captureSessionControl, Executor executor, List list) {
        this.kind = 5;
        this.owner = captureSessionControl;
        this.arg = executor;
        this.extra = (List) list;
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 1: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                u8.c_2 encoding = p_2.y;
                p_2 store = (p_2) this.owner;
                // Current database size is page_size × page_count; e.g. 4096-byte pages × 2560
                // pages = 10,485,760 bytes, and if that meets the configured maximum the event is
                // recorded as one CACHE_FULL drop and -1 is returned without inserting.
                long pageCount = store.i().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long simpleQueryForLong = store.i().compileStatement("PRAGMA page_size").simpleQueryForLong();
                E8.f_2 config = store.w;
                long maxStorage = config.e();
                l_2 logEvent = (l_2) this.extra;
                if (simpleQueryForLong * pageCount >= maxStorage) {
                    store.K(1L, A8.c_2.b_2.CACHE_FULL, logEvent.k());
                    return -1L;
                }
                q_2 destination = (q_2) this.arg;
                // Reuses an existing transport context row for this destination; otherwise inserts
                // one with next_request_ms 0 and, when present, the extras bytes Base64-encoded.
                Long contextId = p_2.l(database, destination);
                long longValue;
                if (contextId != null) {
                    longValue = contextId.longValue();
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", destination.b());
                    contextValues.put("priority", Integer.valueOf(H8.a_2.a(destination.d())));
                    contextValues.put("next_request_ms", Integer.valueOf(0));
                    if (destination.c() != null) {
                        contextValues.put("extras", Base64.encodeToString(destination.c(), 0));
                    }
                    longValue = database.insert("transport_contexts", null, contextValues);
                }
                int maxBlobSize = config.d();
                byte[] payload = logEvent.d().b;
                // A payload is inline when its length is at most the blob limit; a non-inline
                // event still gets a row, but with an empty payload column.
                boolean inline = payload.length <= maxBlobSize;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(longValue));
                contentValues.put("transport_name", logEvent.k());
                contentValues.put("timestamp_ms", Long.valueOf(logEvent.e()));
                contentValues.put("uptime_ms", Long.valueOf(logEvent.l()));
                contentValues.put("payload_encoding", logEvent.d().a.a);
                contentValues.put("code", logEvent.c());
                contentValues.put("num_attempts", (Integer) 0);
                contentValues.put("inline", Boolean.valueOf(inline));
                contentValues.put("payload", inline ? payload : new byte[0]);
                contentValues.put("product_id", logEvent.i());
                contentValues.put("pseudonymous_id", logEvent.j());
                contentValues.put("experiment_ids_clear_blob", logEvent.f());
                contentValues.put("experiment_ids_encrypted_blob", logEvent.g());
                long insert = database.insert("events", null, contentValues);
                // Payloads above the inline limit are stored in numbered chunks.
                if (!inline) {
                    // Example with a 2,500-byte payload and a 1,000-byte limit: ceil(2.5) = 3 rows
                    // with sequence_num 1, 2, 3 covering bytes [0,1000), [1000,2000) and
                    // [2000,2500), the last clipped by Math.min.
                    int ceil = (int) Math.ceil(((double) payload.length) / maxBlobSize);
                    for (int i2 = 1; i2 <= ceil; i2++) {
                        byte[] chunk = Arrays.copyOfRange(payload, (i2 - 1) * maxBlobSize, Math.min(i2 * maxBlobSize, payload.length));
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("event_id", Long.valueOf(insert));
                        contentValues2.put("sequence_num", Integer.valueOf(i2));
                        contentValues2.put("bytes", chunk);
                        database.insert("event_payloads", null, contentValues2);
                    }
                }
                // Each metadata entry becomes its own row tied to the new event id.
                Iterator it = Collections.unmodifiableMap(logEvent.b()).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("event_id", Long.valueOf(insert));
                    contentValues3.put("name", (String) entry.getKey());
                    contentValues3.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, contentValues3);
                }
                // Returns the new event row id; k() treats values of 1 or more as stored.
                return Long.valueOf(insert);
            }
            case 2: {
                Cursor cursor = (Cursor) obj;
                u8.c_2 encoding = p_2.y;
                p_2 store = (p_2) this.owner;
                // Reads columns by position: 0 id, 1 transport name, 2 and 3 longs, 4 encoding
                // name, 5 inline payload, 6 code, 7 inline flag and 8 to 11 optional values, so
                // the caller's query must select them in this order.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    x8.c_2.a_2 builder = new x8.c_2.a_2();
                    builder.f = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A null transport name stops the whole read with a NullPointerException,
                    // leaving any earlier rows already added to the output list.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.a = transportName;
                    builder.d = cursor.getLong(2);
                    builder.e = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A missing encoding name falls back to the store's default encoding
                        // p_2.y.
                        u8.c_2 payloadEncoding = encodingName == null ? p_2.y : u8.c_2.a(encodingName);
                        builder.c = new x8.k_2(payloadEncoding, cursor.getBlob(5));
                    } else {
                        String encodingName = cursor.getString(4);
                        u8.c_2 payloadEncoding = encodingName == null ? p_2.y : u8.c_2.a(encodingName);
                        // Reverses the chunked write of case 1: chunks are fetched in sequence_num
                        // order and concatenated; e.g. chunks of 1000, 1000 and 500 bytes give a
                        // 2,500-byte array filled at offsets 0, 1000 and 2000.
                        Cursor query = store.i().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            u8.c_2 defaultEncoding = p_2.y;
                            ArrayList arrayList = new ArrayList();
                            int totalLength = 0;
                            while (query.moveToNext()) {
                                byte[] blob = query.getBlob(0);
                                arrayList.add(blob);
                                totalLength += blob.length;
                            }
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int i8 = 0; i8 < arrayList.size(); i8++) {
                                byte[] chunk = (byte[]) arrayList.get(i8);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // The chunk cursor is closed even if reading or copying throws.
                            query.close();
                        }
                        builder.c = new x8.k_2(payloadEncoding, bytes);
                    }
                    // Nullable columns leave the matching builder fields unset rather than writing
                    // zero or null.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.g = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.h = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.i = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.j = cursor.getBlob(11);
                    }
                    x8.c_2 event = builder.c();
                    q_2 destination = (q_2) this.arg;
                    ((ArrayList) this.extra).add(new E8.c_2(id, destination, event));
                }
                return null;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                u8.c_2 encoding = p_2.y;
                p_2 store = (p_2) this.owner;
                while (cursor.moveToNext()) {
                    // Each row supplies a grouping string in column 0, a stored reason code in
                    // column 1 and a long in column 2.
                    String string3 = cursor.getString(0);
                    int code = cursor.getInt(1);
                    // Map the stored reason code back to its enum value.
                    A8.c_2.b_2 reason = A8.c_2.b_2.REASON_UNKNOWN;
                    if (code != reason.c) {
                        A8.c_2.b_2 tooOld = A8.c_2.b_2.MESSAGE_TOO_OLD;
                        if (code != tooOld.c) {
                            A8.c_2.b_2 cacheFull = A8.c_2.b_2.CACHE_FULL;
                            if (code != cacheFull.c) {
                                A8.c_2.b_2 tooBig = A8.c_2.b_2.PAYLOAD_TOO_BIG;
                                if (code != tooBig.c) {
                                    A8.c_2.b_2 maxRetries = A8.c_2.b_2.MAX_RETRIES_REACHED;
                                    if (code != maxRetries.c) {
                                        A8.c_2.b_2 invalidPayload = A8.c_2.b_2.INVALID_PAYLOD;
                                        if (code != invalidPayload.c) {
                                            A8.c_2.b_2 serverError = A8.c_2.b_2.SERVER_ERROR;
                                            if (code != serverError.c) {
                                                // A code matching none of the known reasons is
                                                // logged and the reason stays REASON_UNKNOWN.
                                                B8.a_2.a("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(code));
                                            } else {
                                                reason = serverError;
                                            }
                                        } else {
                                            reason = invalidPayload;
                                        }
                                    } else {
                                        reason = maxRetries;
                                    }
                                } else {
                                    reason = tooBig;
                                }
                            } else {
                                reason = cacheFull;
                            }
                        } else {
                            reason = tooOld;
                        }
                    }
                    long j2 = cursor.getLong(2);
                    // Rows are grouped by the column-0 string in the map held in arg, creating a
                    // list on first sight; entries already in that map are kept and extended.
                    if (!((HashMap) this.arg).containsKey(string3)) {
                        ((HashMap) this.arg).put(string3, new ArrayList());
                    }
                    List dropped = (List) ((HashMap) this.arg).get(string3);
                    A8.c_2.a_2 droppedBuilder = new A8.c_2.a_2();
                    droppedBuilder.b = reason;
                    droppedBuilder.a = j2;
                    dropped.add(new A8.c_2(droppedBuilder.a, droppedBuilder.b));
                }
                // Each group becomes one entry appended to extra's list b; HashMap iteration order
                // is unspecified, so group order in the result is not stable.
                Iterator it2 = ((HashMap) this.arg).entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it2.next();
                    A8.d_2.a_2 sourceBuilder = new A8.d_2.a_2();
                    sourceBuilder.a = (String) entry2.getKey();
                    sourceBuilder.b = (List) entry2.getValue();
                    ((A8.a_2.a_3) this.extra).b.add(new A8.d_2(sourceBuilder.a, Collections.unmodifiableList(sourceBuilder.b)));
                }
                A8.a_2.a_3 metrics = (A8.a_2.a_3) this.extra;
                long now = store.e.a();
                SQLiteDatabase database = store.i();
                // The time-window read runs inside a transaction, and the cursor plus the current
                // time from store.e are handed to p_2.L0 to build the window.
                database.beginTransaction();
                A8.f_2 timeWindow;
                try {
                    u8.c_2 defaultEncoding = p_2.y;
                    timeWindow = (A8.f_2) p_2.L0(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new E8.l_2(now));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metrics.a = timeWindow;
                A8.b_2.a_2 globalMetrics = new A8.b_2.a_2();
                A8.e_2.a_2 storageMetrics = new A8.e_2.a_2();
                // Storage in use is again page_size × page_count, reported together with the limit
                // taken from E8.f_2.a.b.
                long pageCount2 = store.i().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long simpleQueryForLong2 = store.i().compileStatement("PRAGMA page_size").simpleQueryForLong();
                storageMetrics.a = simpleQueryForLong2 * pageCount2;
                storageMetrics.b = E8.f_2.a.b;
                globalMetrics.a = new A8.e_2(storageMetrics.a, storageMetrics.b);
                metrics.c = new A8.b_2(globalMetrics.a);
                metrics.d = (String) store.x.get();
                // The groups list is wrapped unmodifiable before the metrics object is built.
                return new A8.a_2(metrics.a, Collections.unmodifiableList(metrics.b), metrics.c, metrics.d);
            }
        }
    }

    @Override
    public v9.l_2 a(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.owner;
        String scope = (String) this.arg;
        F_2.a_2 cachedToken = (F_2.a_2) this.extra;
        String token = (String) obj;
        F_2 store = FirebaseMessaging.d(messaging.b);
        String subtype = messaging.e();
        String appVersion = messaging.h.a();
        // The token is encoded with the current time and app version and written under a key from
        // subtype and scope while holding the store's lock; if encoding returns null nothing is
        // written. commit() writes synchronously.
        synchronized (store) {
            String encoded = F_2.a_2.a(token, System.currentTimeMillis(), appVersion);
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(F_2.a(subtype, scope), encoded);
                edit.commit();
            }
        }
        // The new-token broadcast is sent only when no token was cached or the cached one differs,
        // and only for the app named "[DEFAULT]".
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            qa.e_2 app = messaging.a;
            app.a();
            if ("[DEFAULT]".equals(app.b)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.b);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new com.google.firebase.messaging.h_2(messaging.b).b(intent);
            }
        }
        // Completes with the same token whether or not it was stored or broadcast.
        return v9.o_2.e(token);
    }

    @Override
    public void accept(Object listener) {
        ((n4.F_2) listener).b(((E_2) owner).a,
                (y_2) arg, (u_2) extra);
    }

    /**
     * Builds one entry per track in the group, passing that track's format-support value, so
     * formatSupport must have at least trackGroup.a elements.
     */
    @Override
    public Y_2 b(T_2 trackGroup, int[] formatSupport, int i) {

        X_2 ordering = r4.e_2.i;
        z_2.b_2 emptyIterator = z_2.e;
        z_2.a_2 builder = new z_2.a_2();

        for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
            builder.g(new r4.e_2.g_2(i, trackGroup, trackIndex, (r4.e_2.d_2) owner, formatSupport[trackIndex], (String) arg, (String) extra));
        }
        return builder.h();
    }

    @Override
    public void c(B.l_2 transformInfo) {
        m_2$a listener = (m_2$a) owner;
        B.r0_2.a("PreviewView", "Preview transformation info updated. " + transformInfo);
        // The flag stored in transform.f is true when the camera info's m() returns 0.
        boolean frontCamera = ((I.T_2) arg).q().m() == 0;
        m_2 previewView = listener.this$0;
        m0.l_2 transform = previewView.w;

        Size size = ((Q0_2) extra).b;
        B.r0_2.a("PreviewTransform", "Transformation info set: " + transformInfo + " " + size + " " + frontCamera);
        transform.b = transformInfo.a;
        transform.c = transformInfo.b;
        transform.e = transformInfo.c;
        transform.a = size;
        transform.f = frontCamera;
        transform.g = transformInfo.d;
        transform.d = transformInfo.e;
        // previewView.x becomes true when transformInfo.c is -1 or the current preview
        // implementation is an x_2, and false otherwise; previewView.b() then re-applies the
        // layout with the new values.
        if (transformInfo.c != -1) {
            m0.n_2 implementationPreviewView = previewView.e;
            if (implementationPreviewView instanceof x_2) {
                previewView.x = true;
            } else {
                previewView.x = false;
            }
        } else {
            previewView.x = true;
        }
        previewView.b();
    }

    public void d() {
        m0.j_2 observer;
        m_2$a listener = (m_2$a) owner;
        m_2 previewView = listener.this$0;
        AtomicReference atomicReference = previewView.z;
        // Clears previewView.z only if it still holds this observer; if another observer has
        // replaced it, the loop ends without clearing and this observer is not set to IDLE.
        do {
            observer = (m0.j_2) arg;
            if (atomicReference.compareAndSet(observer, null)) {
                observer.b(m_2.e_2.IDLE);
                break;
            }
        } while (atomicReference.get() == observer);
        // Any pending future on the observer is cancelled without interrupting, then the observer
        // is removed via the camera info's b().
        Future future = observer.e;
        if (future != null) {
            future.cancel(false);
            observer.e = null;
        }
        ((I.T_2) extra).b().c(observer);
    }

    @Override
    public Object k() {
        C8.b_2 task = (C8.b_2) owner;
        p_2 store = (p_2) task.d;
        q_2 strategyInfo = (q_2) arg;
        l_2 logEvent = (l_2) extra;

        B8.a_2.b("SQLiteEventStore", "Storing event with priority=%s, name=%s for destination %s",
                new Object[]{strategyInfo.d(), logEvent.k(), strategyInfo.b()});


        // Runs case 1 of apply_2 through store.s, which supplies the database; a result below 1
        // means the size limit was hit.
        Long l = (Long) store.s(new DispatchingCallback(store, logEvent, strategyInfo, 1));
        if (l.longValue() >= 1) {
            new E8.c_2(l.longValue(), strategyInfo, logEvent);
        }
        // task.a.a is called with 1 whether or not the event was stored.
        task.a.a(strategyInfo, 1);

        return null;
    }

    @Override
    public Object l(v2.c_2.a_2 callback) {
        switch (this.kind) {
            case 5: {
                A.d_2 runnable = new A.d_2((v2.c_2.c_3) owner, 10);

                Executor executor = (Executor) arg;
                // The runnable is registered to run on the given executor, and the owner's future
                // is chained so that s0_2 completes the callback; the returned string is only a
                // label naming the surfaces.
                callback.a(runnable, executor);
                M.k_2.a((v2.c_2.c_3) owner, new s0_2(false, callback), executor);
                List list = (List) extra;
                return "surfaceList[" + list + "]";
            }
            case 6: {
                // The renderer start-up task carries the callback and is posted through the
                // renderer's e method; case 7 is the same for a different renderer class with b0_2
                // mode 3 instead of 2.
                S.f_2 glRenderer = (S.f_2) owner;
                b0_2 task = new b0_2(2, glRenderer, (K_2) arg, (Map) extra, callback);

                glRenderer.e(task, new D8.a_2(1));
                return "Init GlRenderer";
            }
            case 7: {
                T.f_2 glRenderer = (T.f_2) owner;
                glRenderer.e(new b0_2(3, glRenderer, (K_2) arg, (Map) extra, callback), new D8.a_2(1));
                return "Init GlRenderer";
            }
            case 8: {
                p0_2 videoEncoderSession = (p0_2) owner;
                Q0_2 captureRequestData = (Q0_2) arg;
                P_2 videoEncoderConfig = (P_2) extra;

                try {
                    // Creating the encoder also stores it in the session's d field; an input that
                    // is not a surface input fails the callback with an AssertionError.
                    tasks.E_2 encoder = videoEncoderSession.d = new tasks.E_2(videoEncoderSession.a, videoEncoderConfig, captureRequestData.g);
                    j0.n_2 input = encoder.g;
                    if (!(input instanceof j0.o_2)) {
                        callback.d(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));

                    } else {
                        tasks.E_2.d_2 surfaceInput = (tasks.E_2.d_2) input;
                        Executor executor = videoEncoderSession.b;
                        // A kind-9 listener carrying the session, callback and request data is
                        // registered as the input's surface listener.
                        DispatchingCallback surfaceListener = new DispatchingCallback(videoEncoderSession, callback, captureRequestData, 9);
                        Surface surface;
                        // Listener, executor and current surface are set and read under the
                        // input's lock, so a surface that appears concurrently is seen either here
                        // or by the listener.
                        synchronized (surfaceInput.a) {
                            surfaceInput.d = surfaceListener;
                            Objects.requireNonNull(executor);
                            surfaceInput.e = executor;
                            surface = surfaceInput.b;
                        }
                        // Report an already available surface right away.
                        if (surface != null) {
                            try {
                                // A rejected post is only logged.
                                executor.execute(new G_2(1, surfaceListener, surface));
                            } catch (RejectedExecutionException e) {
                                B.r0_2.d(surfaceInput.this$0.a, "Unable to post to the supplied executor.", e);
                            }
                        }
                    }

                } catch (L_2 e) {
                    B.r0_2.d("VideoEncoderSession", "Unable to initialize video encoder.", e);
                    callback.d(e);
                }
                return "ConfigureVideoEncoderFuture " + videoEncoderSession;
            }
            default: {
                m0.j_2 observer = (m0.j_2) owner;
                v_2 cameraInfo = (v_2) arg;
                // The waiter is added to the list held in extra and registered on the camera info
                // through the L.b_2.a() executor, so arg must be both a v_2 and a Q_2.
                i_2 captureResultWaiter = new i_2(observer, callback, cameraInfo);
                ((ArrayList) extra).add(captureResultWaiter);
                ((Q_2) cameraInfo).f(L.b_2.a(), captureResultWaiter);
                return "waitForCaptureResult";
            }
        }
    }


}
