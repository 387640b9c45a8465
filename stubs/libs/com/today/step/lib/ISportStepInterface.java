// Replacement for TodayStepCounter's service interface (com.today.step.lib): only what this app
// calls; in-process only, Stub.asInterface hands back the service's own binder.
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {

    /** Steps counted today. */
    int getCurrentTimeSportStep() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {

        /** The interface behind service, or null when service is null or from another process. */
        public static ISportStepInterface asInterface(IBinder service) {
            return service instanceof ISportStepInterface ? (ISportStepInterface) service : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
