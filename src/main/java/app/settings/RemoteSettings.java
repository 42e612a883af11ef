/*
 * Reads key/value switches from an XML resource when it is built and serves them by key. fetch
 * completes at once with true, so listeners run with the values already loaded.
 */
package app.settings;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.cc.vp.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote switches, by key. They start from the defaults in res/xml/remote_settings.xml.
 */
public class RemoteSettings {
    public final Map<String, String> values = new HashMap<>();

    public RemoteSettings(Context context) {
        XmlResourceParser parser = context.getResources().getXml(R.xml.remote_settings);
        try {
            // Walks every parse event, but reads only start tags named entry; other elements and
            // text are skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "entry".equals(parser.getName())) {
                    // A repeated key keeps its last value, and a missing attribute puts null in as
                    // the key or the value.
                    values.put(parser.getAttributeValue(null, "key"), parser.getAttributeValue(null, "value"));
                }
            }
        } catch (Exception e) {
            // Any parse or I/O failure makes the constructor throw, so no instance is returned
            // with a partial map.
            throw new IllegalStateException("res/xml/remote_settings.xml cannot be read", e);
        } finally {
            parser.close();
        }
    }

    public String getValue(String key) {
        return values.get(key);
    }

    /**
     * No settings server is named, so fetching activates the values held here; the task reports
     * success.
     */
    public Task<Boolean> fetch() {
        return Tasks.forResult(true);
    }
}
