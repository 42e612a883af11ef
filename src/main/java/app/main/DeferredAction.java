/*
 * Runs one of three actions picked by kind, casting target to the type that kind expects. Kind 0
 * looks up the public IP location of a MainActivity over HTTPS, kind 1 handles a ProxyController's
 * session if it is active, and any other value completes a PendingTask with false. A target of the
 * wrong type throws ClassCastException in run.
 */
package app.main;

import android.text.TextUtils;

import com.vellalia.cutefastpro.MainActivity;
import com.vellalia.proxy.core.ProxyController;
import com.vellalia.proxy.core.ProxyManager;
import com.vellalia.proxy.core.SessionImpl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import app.tasks.PendingTask;

/**
 * 延迟执行操作类
 */
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run and must match the type of target.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Looks up the location of the public IP and flags the activity when it is in China
                MainActivity activity = (MainActivity) target;
                HttpsURLConnection connection = null;
                try {
                    // The request blocks, so this must run off the main thread. The setting
                    // ip.lookup.url can point it at another server.
                    connection = (HttpsURLConnection) new URL(System.getProperty("ip.lookup.url", "https://myip.ipip.net/json"))
                            .openConnection();
                    connection.setAllowUserInteraction(false);
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // Only a 200 response is read; other codes and any exception leave inChina
                    // unchanged, and exceptions are only printed.
                    if (connection.getResponseCode() == 200) {
                        InputStream inputStream = connection.getInputStream();
                        // A newline is put back after each line; the body is parsed as one JSON
                        // object and only the strings in data.location are checked.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                            builder.append("\n");
                        }
                        inputStream.close();
                        String body = builder.toString();
                        if (!TextUtils.isEmpty(body)) {
                            JSONObject data = new JSONObject(body).optJSONObject("data");
                            if (data != null) {
                                JSONArray location = data.optJSONArray("location");
                                if (location != null) {
                                    // Scanning continues after a match, and inChina is only ever
                                    // set to true here, never reset.
                                    for (int i = 0; i < location.length(); i++) {
                                        if ("\u4e2d\u56fd".equals(location.getString(i))) {
                                            activity.inChina = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Also closes the response stream when reading it failed.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            }
            case 1: {
                ProxyController controller = (ProxyController) target;
                ProxyManager.Session session = controller.session;
                // The session may be null or no longer active by the time this runs, so both are
                // checked first.
                if (session != null && ((SessionImpl) session).isActive()) {
                    controller.handleActiveSession();
                }
                break;
            }
            default:
                ((PendingTask) target).complete(false);
                break;
        }
    }
}
