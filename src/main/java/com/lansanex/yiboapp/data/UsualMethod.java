/*
 * Reads the saved server config and makes HTTP calls to the game server. request joins the
 * server_url resource with the path, does the blocking IO on a new thread and posts the answer
 * back to the main looper, so callbacks may touch views. Any IOException on the way becomes a null
 * answer rather than a thrown error.
 */
package com.lansanex.yiboapp.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.lansanex.yiboapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class UsualMethod {

    public interface Callback {
        /** The server's JSON answer, or null when the call failed. */
        void onResult(String json);
    }

    public static SysConfig getConfigFromJson(Context context) {
        SysConfig config = new Gson().fromJson(YiboPreference.instance(context).getConfig(), SysConfig.class);
        // Gson gives null when there is no saved JSON, and a default SysConfig is returned in its
        // place.
        return config != null ? config : new SysConfig();
    }

    /** GETs path from the game server, or POSTs body when there is one, on a worker thread; the answer arrives on the main thread. */
    public static void request(Context context, String path, String body, Callback callback) {
        String url = context.getString(R.string.server_url) + path;
        // The Handler is bound to the main looper so the callback always runs on the main thread,
        // whichever thread calls request.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String json;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // With a body, setDoOutput makes HttpURLConnection send a POST; without one the
                // request stays a GET.
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // HttpURLConnection throws an IOException here on an error status, so a failed
                // answer from the server also reaches the callback as null.
                try (InputStream in = connection.getInputStream()) {
                    // The "\\A" delimiter matches only at the start of input, so next() returns
                    // the whole answer as one string.
                    json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                }
            } catch (IOException e) {
                json = null;
            }
            // The answer is copied into a final local so the posted lambda can capture it.
            String answer = json;
            main.post(() -> callback.onResult(answer));
        }).start();
    }
}
