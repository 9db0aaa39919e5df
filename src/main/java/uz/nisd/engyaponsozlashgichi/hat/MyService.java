/*
 * Declares an Android Service subclass whose only member is the onBind override.
 */
package uz.nisd.engyaponsozlashgichi.hat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
