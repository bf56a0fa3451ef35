// Stands in for Google Play services (ApiException, as the real one).
package d.b.b.b.d.m;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class b_2 extends ApiException {
    public b_2(Status status) {
        super(status);
    }
}
