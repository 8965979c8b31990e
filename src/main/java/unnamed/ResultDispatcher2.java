package unnamed;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;

import java.io.File;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ResultDispatcher2 extends FunctionReferenceBase implements DbFunction {

    // Selects which bound function this reference calls.
    public final byte kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceBase, and b becomes kind.
     */
    public ResultDispatcher2(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override // unnamed.DbFunction
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    ImageSource source = (ImageSource) obj;
                    CropImageActivity activity = (CropImageActivity) this.receiver;
                    // Only ordinals 0 and 1 are handled; any other ordinal throws
                    // UnhandledCaseException.
                    int ordinal = source.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new UnhandledCaseException();
                        }
                        activity.S.D("image/*", null);
                    } else {
                        // createTempFile can throw IOException; the catch below rethrows it
                        // unchanged.
                        File file = File.createTempFile("tmp_image_file", ".png", activity.getCacheDir());
                        file.createNewFile();
                        // The file is deleted when the JVM exits normally.
                        file.deleteOnExit();
                        Uri uri = FileUriHelper.getUri(activity, file);
                        activity.R = uri;
                        activity.T.D(uri, null);
                    }
                    return Done.INSTANCE;
                }
                case 1: {
                    Set<Integer> set = (Set) obj;
                    ObserverRegistry registry = (ObserverRegistry) this.receiver;
                    ReentrantLock reentrantLock = registry.lock;
                    // The observer values are read while the lock is held, and the lock is
                    // released in finally before any observer is called.
                    reentrantLock.lock();
                    Iterable entries;
                    try {
                        entries = ByteUtil.toList(registry.observers.values());
                    } finally {
                        reentrantLock.unlock();
                    }
                    for (ObserverEntry entry : (Iterable<ObserverEntry>) entries) {
                        // Collect the names of the observed tables that are in the changed set.
                        int[] tableIds = entry.tableIds;
                        int length = tableIds.length;
                        Set changed = EmptyCollections.SET;
                        // With no ids the set stays empty. With one id the entry's prebuilt
                        // singleTableSet is reused when that id changed. Otherwise the names are
                        // gathered by position. For example, tableIds {3, 7, 9} and a changed set
                        // {7, 9} give the names at indexes 1 and 2.
                        if (length != 0) {
                            if (length != 1) {
                                GrowableSet names = new GrowableSet();
                                for (int i = 0; i < tableIds.length; i++) {
                                    if (set.contains(tableIds[i])) {
                                        names.add(entry.tableNames[i]);
                                    }
                                }
                                changed = SetFactory.build(names);
                            } else if (set.contains(tableIds[0])) {
                                changed = entry.singleTableSet;
                            }
                        }
                        // An observer is only notified when at least one of its tables is in the
                        // changed set.
                        if (!changed.isEmpty()) {
                            entry.observer.notifyChanged(changed);
                        }
                    }
                    return Done.INSTANCE;
                }
                default: {
                    // Covers every kind other than 0 and 1, so obj must be a Throwable and
                    // receiver a FailureHandler.
                    Throwable th2 = (Throwable) obj;
                    ((FailureHandler) this.receiver).handleFailure(th2);
                    return Done.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
