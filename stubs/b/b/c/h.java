// Stands in for AndroidX AppCompat (AppCompatActivity); only Activity is used.
package b.b.c;

public class h extends android.app.Activity {
}
