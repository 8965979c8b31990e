/*
 * Holds a single outcome that one of setResult, setException or setCanceled records under lock,
 * and then runs the queued listeners. continueWith and continueWithTask each return a new Command
 * that the given executor completes once this one finishes. The mapper's value or thrown exception
 * becomes the new Command's outcome. continueWithTask also waits on the Command the mapper returns
 * and copies its outcome. getResult may be called only after completion.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Result of an asynchronous operation, completed once with a result, an exception or a cancel.
 * Listeners added before completion run when it completes; later ones run at once.
 */
public class Command implements Task {
    /**
     * Guards every field below; listeners are always called outside it.
     */
    public final Object lock = new Object();
    public final ArrayDeque listeners = new ArrayDeque();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            // A canceled or failed task is complete but not successful, so callers must check this
            // before getResult.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final boolean isSuccess() {
        return isSuccessful();
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new IllegalStateException("Task is already canceled.");
            }
            if (exception != null) {
                // The stored exception comes back wrapped, so callers reach it through getCause.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public final Command addListener(ConfigHandler listener) {
        synchronized (lock) {
            // Reading complete and queuing under the same lock means a listener is either queued
            // before a setter drains the queue or run right here, so none is missed.
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    @Override
    public final Command continueWith(final Executor executor, final ResultMapper mapper) {
        final Command next = new Command();
        addListener(new ConfigHandler() {
            @Override
            public void onComplete(final Command task) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Object value;
                        try {
                            // The mapper receives the finished task whatever its outcome, so it
                            // must check success itself; anything it throws fails next instead of
                            // escaping the executor.
                            value = mapper.then(task);
                        } catch (Exception e) {
                            next.setException(e);
                            return;
                        }
                        next.setResult(value);
                    }
                });
            }
        });
        return next;
    }

    @Override
    public final Command continueWithTask(final Executor executor, final ResultMapper mapper) {
        final Command next = new Command();
        addListener(new ConfigHandler() {
            @Override
            public void onComplete(final Command task) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Command followUp;
                        try {
                            followUp = (Command) mapper.then(task);
                        } catch (Exception e) {
                            next.setException(e);
                            return;
                        }
                        // next takes the outcome of the returned Command rather than that Command
                        // itself, so a caller waits through both steps.
                        followUp.addListener(new ConfigHandler() {
                            @Override
                            public void onComplete(Command done) {
                                // The order is exception, then cancel, then result; a completed
                                // task has at most one of these set.
                                if (done.exception != null) {
                                    next.setException(done.exception);
                                } else if (done.canceled) {
                                    next.setCanceled();
                                } else {
                                    next.setResult(done.result);
                                }
                            }
                        });
                    }
                });
            }
        });
        return next;
    }

    public final void setResult(Object value) {
        synchronized (lock) {
            // A second setResult or setException throws, while setCanceled on a completed task
            // only returns false.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    public final void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    public final boolean setCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyListeners();
        return true;
    }

    /**
     * Each listener is removed under the lock before it runs, so it runs once; the loop stops when
     * the queue is empty.
     */
    private void notifyListeners() {
        while (true) {
            ConfigHandler listener;
            synchronized (lock) {
                listener = (ConfigHandler) listeners.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(this);
        }
    }
}
