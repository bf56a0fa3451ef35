// Stands in for Firebase Realtime Database (FirebaseDatabase).
package d.b.d.i;

import com.google.firebase.database.DataSnapshot;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The database: the JSON tree of the firebase-database.json resource.
 */
public class f_2 {
    public static f_2 instance;

    public final JSONObject tree;

    public f_2(JSONObject tree) {
        this.tree = tree;
    }

    public static f_2 a() {
        if (instance == null) {
            try (InputStream in = f_2.class.getClassLoader().getResourceAsStream("firebase-database.json")) {
                instance = new f_2(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    /** The root reference. */
    public d_2 b() {
        return new d_2(new DataSnapshot(null, tree));
    }
}
