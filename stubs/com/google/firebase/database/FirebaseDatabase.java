// Stands in for Firebase Realtime Database (FirebaseDatabase).
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The database: the JSON tree of the firebase-database.json resource.
 */
public class FirebaseDatabase {
    public static FirebaseDatabase instance;

    public final JSONObject tree;

    public FirebaseDatabase(JSONObject tree) {
        this.tree = tree;
    }

    /**
     * Reads the whole tree once from the bundled firebase-database.json resource, unlike Firebase,
     * which connects to the app's database server.
     */
    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            try (InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream("firebase-database.json")) {
                instance = new FirebaseDatabase(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(new DataSnapshot(null, tree));
    }
}
