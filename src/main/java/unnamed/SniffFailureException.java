/*
 * Malformed-data exception that carries a list of sniff failures and appends them to its message.
 * The constructor keeps its own immutable copy of the list. getMessage returns the base message
 * unchanged when the list is empty, and otherwise returns a message such as "bad header\nsniff
 * failures: [a, b]".
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;

public final class SniffFailureException
        extends MalformedDataException
{
    public final ImmutableList failures;

    public SniffFailureException(
            final String message,
            final ImmutableList failures)
    {
        super(message, null, false, 1);
        this.failures = ImmutableList.copyOf(failures);
    }

    @Override
    public final String getMessage()
    {
        final String local = super.getMessage();
        final AbstractCollection msgs = this.failures;
        if(msgs.isEmpty()) return local;
        final StringBuilder buf = new StringBuilder(local);
        buf.append("\nsniff failures: ").append(msgs);
        return buf.toString();
    }
}
