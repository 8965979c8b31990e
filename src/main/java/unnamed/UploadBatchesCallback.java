/*
 * Receives upload batch lists from the measurement service over Binder and hands them to a thread
 * waiting on a shared AtomicReference. onTransact decodes transaction code 2 into an
 * UploadBatchList and calls deliverUploadBatches, which logs the batch count, stores the list and
 * wakes any waiters.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback extends BinderStub implements UploadBatchesListener {
    public final AtomicReference batchesRef;
    public final MeasurementComponent service;

    public UploadBatchesCallback(MeasurementComponent component, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.batchesRef = atomicReference;
        this.service = component;
    }

    @Override // unnamed.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Any other code returns false, reporting the transaction as not handled.
        if (i != 2) {
            return false;
        }
        UploadBatchList batches = (UploadBatchList) ParcelReader.readTyped(parcel, UploadBatchList.CREATOR);
        ParcelReader.checkFullyRead(parcel);
        deliverUploadBatches(batches);
        return true;
    }

    @Override // unnamed.UploadBatchesListener
    public final void deliverUploadBatches(UploadBatchList batches) {
        MeasurementComponent component = this.service;
        AtomicReference atomicReference = this.batchesRef;
        // notifyAll requires holding the reference's monitor, and setting the value inside that
        // block means a waiter woken on this object sees the new list.
        synchronized (atomicReference) {
            MeasurementLog log = ((MeasurementRuntime) component.runtime).log;
            MeasurementRuntime.checkInitialized(log);
            log.verbose.log(batches.values.size(), "[sgtm] Got upload batches from service. count");
            atomicReference.set(batches);
            atomicReference.notifyAll();
        }
    }
}
