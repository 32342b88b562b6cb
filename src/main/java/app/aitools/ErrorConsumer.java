/*
 * Handles errors passed in as an RxJava Consumer, with the int given at construction choosing the
 * behaviour. Kinds 0 to 8 only cast the value to Throwable and return. Any other kind sorts the
 * throwable by type: some are turned into strings, some are ignored, and some go to the current
 * thread's uncaught exception handler.
 */
package app.aitools;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Objects;

public final class ErrorConsumer implements Consumer {
    /**
     * Selects a branch in accept; values 0 to 8 take the quiet cases and any other value takes the
     * default sorting branch.
     */
    public final int kind;

    public ErrorConsumer(int i) {
        kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            default: {
                Throwable e = (Throwable) obj;
                // For an UndeliverableException, only the wrapped cause is turned into a string;
                // nothing is thrown or forwarded.
                if (e instanceof UndeliverableException) {
                    Objects.toString(e.getCause());
                } else if ((e instanceof IOException) || (e instanceof InterruptedException)) {
                    // Network failures and interruptions are ignored
                } else if (e instanceof NullPointerException || e instanceof IllegalArgumentException) {
                    // Programming errors are handed to the thread's handler so they are not lost;
                    // if no handler is set, the error is dropped.
                    Thread currentThread = Thread.currentThread();
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(currentThread, e);
                    }
                } else if (e instanceof IllegalStateException) {
                    Thread currentThread = Thread.currentThread();
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(currentThread, e);
                    }
                } else {
                    Objects.toString(e);
                }
                break;
            }
            case 0: {
                // The cast still runs, so a value that is not a Throwable raises
                // ClassCastException even in these quiet kinds.
                Throwable e = (Throwable) obj;
                return;
            }
            case 1: {
                Throwable e = (Throwable) obj;
                return;
            }
            case 2: {
                Throwable e = (Throwable) obj;
                return;
            }
            case 3: {
                Throwable e = (Throwable) obj;
                return;
            }
            case 4: {
                Throwable e = (Throwable) obj;
                return;
            }
            case 5: {
                Throwable e = (Throwable) obj;
                return;
            }
            case 6: {
                Throwable e = (Throwable) obj;
                return;
            }
            case 7: {
                Throwable e = (Throwable) obj;
                return;
            }
            case 8: {
                Throwable e = (Throwable) obj;
                return;
            }
        }
    }
}
