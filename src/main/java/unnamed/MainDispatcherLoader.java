/*
 * Builds, during class initialization, the one HandlerDispatcher bound to the Android main looper.
 * A fixed one-element factory list is wrapped in iterator adapters and the first factory is kept.
 * When no factory is found or the main looper is null, an illegal-state error is raised through
 * CollectionFactory.throwIllegalState, so the class fails to initialize.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
	public static final HandlerDispatcher mainDispatcher;

	static {
		int systemPropValue = SystemProps.value;
		Object next = null;
		String property = null;
		try {
			// Under a security manager getProperty can throw SecurityException; it is caught and
			// property stays null.
			property = System.getProperty("kotlinx.coroutines.fast.service.loader");
		} catch (SecurityException unused) {
		}
		if (property != null) {
			Boolean.parseBoolean(property);
		}
		Iterator it;
		// Any failure building the factory list is rethrown as ServiceConfigurationError with the
		// cause attached.
		try {
			it = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
		} catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
		it.getClass();
		ServiceLoaderIterator loaderIterator = new ServiceLoaderIterator(it, (byte) 2);
		Iterator iterator = CollectionUtils.toIterable(new IteratorWrapper(loaderIterator)).iterator();
		// Only the first factory is kept in next; later ones are just iterated past.
		if (iterator.hasNext()) {
			next = iterator.next();
			if (iterator.hasNext()) {
				((MainDispatcherFactory) next).getClass();
				do {
					((MainDispatcherFactory) iterator.next()).getClass();
				} while (iterator.hasNext());
			}
		}
		if ((MainDispatcherFactory) next != null) {
			Looper mainLooper = Looper.getMainLooper();
			if (mainLooper != null) {
				mainDispatcher = new HandlerDispatcher(HandlerFactory.create(mainLooper), false);
			} else {
				CollectionFactory.throwIllegalState("The main looper is not available");
				// throw null ends this branch so the final mainDispatcher field counts as assigned
				// on every path that completes.
				throw null;
			}
		} else {
			CollectionFactory.throwIllegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
			throw null;
		}
	}
}
