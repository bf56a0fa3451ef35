// Stands in for Firebase Realtime Database (DatabaseError).
package com.google.firebase.database;

public class DatabaseError {
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public Exception toException() {
        return new Exception("Firebase Database error: " + message);
    }
}
