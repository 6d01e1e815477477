package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays the host's part for the start command and the tests: runs the stand-in server, drives the
 * main looper while background work finishes, and builds each started activity from its intent.
 */
public class Host {

    private static String baseUrl;

    /** Starts stubs/server.py once on a free loopback port and points Constants at it. */
    public static String startServer() throws Exception {
        if (baseUrl == null) {
            Process server = new ProcessBuilder("python3", "stubs/server.py", "0")
                    .directory(new File(System.getProperty("user.dir")))
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            baseUrl = out.readLine();
            Thread drain = new Thread(() -> {
                try {
                    while (out.readLine() != null) {
                    }
                } catch (Exception ignored) {
                }
            });
            drain.setDaemon(true);
            drain.start();
        }
        Constants.BASE_URL = baseUrl;
        Constants.TRANSLATE_URL = baseUrl + "translate_a/single";
        return baseUrl;
    }

    /**
     * Runs posted work, advancing the clock by at least the given time, while real background
     * threads get at least that long to finish.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        for (long advanced = 0; advanced < millis || System.currentTimeMillis() < end; advanced += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Settles until the condition holds or the timeout passes; returns whether it holds. */
    public static boolean await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(50);
        }
        return true;
    }

    /** Settles until the activity starts another one, then returns that intent (null if none). */
    public static Intent nextStarted(Activity activity, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            settle(50);
        }
        return null;
    }

    /** Builds, creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Starts the stand-in, launches the manifest's launcher activity and builds each activity it
     * starts until MainActivity shows; returns MainActivity.
     */
    public static Activity startToMain() throws Exception {
        startServer();
        Application application = RuntimeEnvironment.getApplication();
        Activity activity = launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        System.out.println("Started " + activity.getClass().getSimpleName());
        while (!activity.getClass().getSimpleName().equals("MainActivity")) {
            Intent next = nextStarted(activity, 30000);
            if (next == null) {
                throw new IllegalStateException(activity.getClass().getSimpleName() + " started nothing");
            }
            activity = launch(next);
            System.out.println("Started " + activity.getClass().getSimpleName());
        }
        settle(500);
        return activity;
    }

    /** An address on this machine where nothing listens: a port that was free a moment ago. */
    public static String unreachableUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /**
     * Answers every request on a free loopback port with the body under a Content-Length of
     * `length` bytes (a larger length makes the reply break off partway); returns its address.
     */
    public static String serve(byte[] body, int length) throws Exception {
        ServerSocket socket = new ServerSocket(0);
        Thread server = new Thread(() -> {
            while (true) {
                try (Socket client = socket.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    while (!request.readLine().isEmpty()) {
                    }
                    OutputStream out = client.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + length + "\r\nConnection: close\r\n\r\n").getBytes());
                    out.write(body);
                    out.flush();
                } catch (Exception e) {
                    return;
                }
            }
        });
        server.setDaemon(true);
        server.start();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /**
     * Binds a new row of the list to the entry at `loading`, whose image is on its way, then at once
     * to `other`, as a recycled row is; after the loads have had time, returns the row's image.
     */
    public static Drawable rebind(RecyclerView list, int loading, int other, int imageId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(loading));
        adapter.bindViewHolder(holder, loading);
        adapter.bindViewHolder(holder, other);
        settle(1500);
        return ((ImageView) holder.itemView.findViewById(imageId)).getDrawable();
    }

    /** Scrolls the list to the position, lays it out large and returns that row's view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with that id under the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message of the alert dialog, "" for none. */
    public static String message(AlertDialog dialog) {
        return dialog == null ? "" : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The text of the latest toast, which the app shows in its custom layout. */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** Installs a package of that name on the device. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Grants the storage permissions that the selection menu and the dictionaries ask for. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
