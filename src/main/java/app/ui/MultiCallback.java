/*
 * Serves as a single class for many unrelated callbacks, each of which reads the shared owner
 * field as a different type. Each method casts owner to the type it needs: a log store, a list of
 * registry entries, a region string, an activity, a completer, the App, a Function1, a StateHolder
 * or a Holder. An instance must only receive the callback that matches the object it was built
 * with, or the cast throws ClassCastException. The longest path reads a file of float tensors,
 * renames its entries through an alias table, builds a RuleCatalog, and then loads or downloads
 * one rule file per registry entry.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.app.sefamerve.App;
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.utils.push.EmarsysNotificationModel;
import com.app.sefamerve.utils.push.Ems;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import storage.Storage;
import tasks.CompletionListener;
import tasks.Completer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import tasks.TaskListener;
import download.RuleDownloader;
import database.DatabaseTask;
import com.facebook.appevents.ml.MTensor;
import rules.Registry;
import rules.RuleCatalog;
import rules.RuleLoader;
import persistence.LogEventStore;
import persistence.StateHolder;
import logs.LogStore;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import state.Holder;
import com.emarsys.mobileengage.api.event.EventHandler;
import kotlin.jvm.functions.Function1;

public final class MultiCallback implements DatabaseTask, TabLayoutMediator.TabConfigurationStrategy, OnSuccessListener<Object>, TaskListener,
        RuleDownloader.Callback, LogStore.Callback, LogEventStore.Callback, EventHandler, CompletionListener {
    /**
     * Untyped on purpose. Its runtime class decides which of the methods below can be called on
     * this instance.
     */
    public final Object owner;

    public MultiCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object cleanUpLogs(Object o) {
        LogEventStore store = (LogEventStore) this.owner;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Objects.requireNonNull(store);
        // Removes every row of dropped events and then records the store's clock time as the last
        // metrics upload. Both statements run on the database passed in, and the method always
        // returns null.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.currentTimeMillis()).execute();
        return null;
    }

    @Override
    public final void loadRulesFile(File file) {
        // Read here as a list, but cast to Registry.Entry items only once a catalog has been
        // built.
        List slaves = (List) owner;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap map;
        // File layout: 4-byte little-endian length, a JSON object of tensor shapes, then the float data
        readLoop:
        {
            try {
                int index = 0;
                // The buffer size comes from available(), and readFully throws if fewer bytes
                // arrive. Any such exception is caught below and leaves map null.
                InputStream stream = new FileInputStream(file);
                int available = stream.available();
                DataInputStream dataStream = new DataInputStream(stream);
                byte[] bytes = new byte[available];
                try {
                    dataStream.readFully(bytes);
                } finally {
                    dataStream.close();
                }
                // A file shorter than the 4-byte header skips parsing and falls through to map =
                // null.
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int jsonLength = header.getInt();
                    // Float data starts right after the header and the JSON. For example, a
                    // 20-byte JSON gives offset 24.
                    int offset = jsonLength + 4;
                    // If the file is shorter than the header plus the stated JSON length, nothing
                    // is parsed and map ends up null.
                    if (available >= offset) {
                        String json = new String(bytes, 4, jsonLength, Charsets.UTF_8);
                        JSONObject object = new JSONObject(json);
                        JSONArray array = object.names();
                        int length = array.length();
                        String[] names = new String[length];
                        int last = length - 1;
                        if (last >= 0) {
                            int k = 0;
                            while (true) {
                                int next = k + 1;
                                names[k] = array.getString(k);
                                if (next > last) {
                                    break;
                                }
                                k = next;
                            }
                        }
                        // Sorting fixes the order in which tensors are read from the data block.
                        // Tensor bytes are matched to names in alphabetical order, not in JSON key
                        // order.
                        if (length > 1) {
                            Arrays.sort(names);
                        }
                        map = new HashMap<>();
                        int valueIndex = 0;
                        // The only normal exit is break readLoop once all names are read, which
                        // skips the map = null that follows the block.
                        while (true) {
                            if (index >= length) {
                                break readLoop;
                            }
                            String name = names[index];
                            index++;
                            if (name == null) {
                                continue;
                            }
                            // The tensor's element count is the product of its dimensions. For
                            // example, shape [2,3] gives size 6, which is 24 bytes, and an empty
                            // shape counts as one value.
                            JSONArray dims = object.getJSONArray(name);
                            int dimCount = dims.length();
                            int[] shape = new int[dimCount];
                            int dimLast = dimCount - 1;
                            int size;
                            if (dimLast >= 0) {
                                size = 1;
                                while (true) {
                                    int next = valueIndex + 1;
                                    shape[valueIndex] = dims.getInt(valueIndex);
                                    size *= shape[valueIndex];
                                    if (next > dimLast) {
                                        break;
                                    }
                                    valueIndex = next;
                                }
                            } else {
                                size = 1;
                            }
                            int byteLength = size * 4;
                            int end = offset + byteLength;
                            // A tensor that runs past the end of the file only breaks this loop.
                            // Control then reaches map = null, so one short tensor throws away
                            // every tensor already read.
                            if (end > available) {
                                break;
                            }
                            ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteLength);
                            data.order(ByteOrder.LITTLE_ENDIAN);
                            MTensor tensor = new MTensor(shape);
                            // Copies size little-endian floats, starting at offset, into the
                            // tensor's own data array.
                            data.asFloatBuffer().get(tensor.getData(), 0, size);
                            map.put(name, tensor);
                            offset = end;
                            // Resets the dimension counter, because the loop above reuses
                            // valueIndex for each tensor's shape.
                            valueIndex = 0;
                        }
                    }
                }
            } catch (Exception exception) {
            }
            map = null;
        }
        HashMap map1;
        aliasBlock:
        {
            aliasCheck:
            {
                // Renames keys through RuleCatalog.aliases and keeps any key without an alias
                // unchanged. A key whose alias maps to null breaks out and sets map1 to null,
                // which drops the whole model.
                if (map != null) {
                    map1 = new HashMap<>();
                    HashMap aliases = RuleCatalog.aliases;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        if (aliases.containsKey(entry.getKey())) {
                            key = (String) aliases.get(entry.getKey());
                            if (key == null) {
                                break aliasCheck;
                            }
                        }
                        map1.put(key, entry.getValue());
                    }
                    break aliasBlock;
                }
            }
            map1 = null;
        }
        RuleCatalog catalog;
        if (map1 == null) {
            catalog = null;
        } else {
            catalog = null;
            try {
                // If the catalog cannot be built, the exception is swallowed and catalog stays
                // null, so no rule is loaded or downloaded.
                catalog = new RuleCatalog(map1, null);
            } catch (Exception exception) {
            }
        }
        if (catalog != null) {
            for (Registry.Entry entry : (List<Registry.Entry>) slaves) {
                // The local file name joins name, version and "_rule". For example, name "a" and
                // version 2 give "a_2_rule" in the rules directory.
                String fileName = entry.name + "_" + entry.version + "_rule";
                String url = entry.url;
                RuleLoader loader = new RuleLoader(entry, catalog);
                File ruleFile = new File(Storage.rulesDirectory(), fileName);
                // A download happens only when a URL is given and the file is not cached yet. The
                // loader is handed to the downloader in place of loading now.
                if (url != null && !ruleFile.exists()) {
                    new RuleDownloader(url, ruleFile, loader).execute(new String[0]);
                    continue;
                }
                // Reached when the file already exists or there is no URL, so with no URL the
                // loader gets a path that may not exist.
                loader.load(ruleFile);
            }
        }
    }

    @Override
    public final void onUnsubscribe(Task task) {
        String region = (String) this.owner;
        Intrinsics.checkNotNullParameter(region, "$region");
        Intrinsics.checkNotNullParameter(task, "task");
        // Only logs the outcome of unsubscribing from the region's topic. A failed task is not
        // retried and its exception is not read.
        if (task.isSuccessful()) {
            com.blankj.utilcode.util.LogUtils.d("FirebaseAnalytics", "User successfully unsubscribe to region " + region);
        } else {
            com.blankj.utilcode.util.LogUtils.e("FirebaseAnalytics", "User not unsubscribe to region " + region);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        LoginAndRegisterActivity activity = (LoginAndRegisterActivity) this.owner;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Position 0 gets the login tab title and position 1 the register title. Any other
        // position gets an empty label.
        tab.setText(position != 0 ? position != 1 ? "" : activity.translations.getRegister_register_tab() : activity.translations.getLogin_login_tab());
    }

    @Override
    public final Object onTaskComplete(Task task) {
        Completer completer = (Completer) this.owner;
        // Hands the task's outcome to the completer: the result on success, or the exception on
        // failure. Both calls go through the same owner.
        if (task.isSuccessful()) {
            completer.complete(task.getResult());
        } else {
            Exception e = task.getException();
            // A failed task with no exception throws NullPointerException here instead of reaching
            // fail.
            Objects.requireNonNull(e);
            completer.fail(e);
        }
        return null;
    }

    @Override
    public final void handleEvent(Context context, String eventName, JSONObject object) {
        App app = (App) this.owner;
        Intrinsics.checkNotNullParameter(app, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        com.blankj.utilcode.util.LogUtils.d("Emarsys_Log", context);
        com.blankj.utilcode.util.LogUtils.d("Emarsys_Log", eventName);
        com.blankj.utilcode.util.LogUtils.d("Emarsys_Log", object);
        // The payload is parsed twice: first the whole object into EmarsysNotificationModel, then
        // its ems string into Ems. The model is null-checked at each use.
        EmarsysNotificationModel model = new Gson().fromJson(String.valueOf(object), EmarsysNotificationModel.class);
        com.blankj.utilcode.util.LogUtils.d("Emarsys_Log", String.valueOf(model != null ? model.getEms() : null));
        // Backslashes are stripped only for this log line. The parse below still uses the
        // unchanged ems string.
        com.blankj.utilcode.util.LogUtils.d("Emarsys_Log", String.valueOf(model != null ? model.getEms() : null).replace("\\", ""));
        // When model is null, Gson gets a null string and gives a null Ems, which is still passed
        // to emit.
        Ems ems = new Gson().fromJson(model != null ? model.getEms() : null, Ems.class);
        app.getEmsEvents().emit(ems);
    }

    @Override
    public final void onSuccess(Object o) {
        // Works the same way as LoginCallback.onSuccess but calls the other recaptcha dispatch
        // method.
        LoginFragment.dispatchRecaptchaResult((Function1) this.owner, o);
    }

    @Override
    public final Object currentValue() {
        // Reads the holder's value each time this is called, so no value is cached here.
        return ((StateHolder) this.owner).getValue();
    }

    /**
     * Passes the saved bundle to the holder's delegate to restore.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        ((Holder) this.owner).delegate.restore(bundle);
    }
}
