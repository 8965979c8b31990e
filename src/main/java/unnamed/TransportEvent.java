/*
 * Holds one event to be sent over a named transport: its name, an optional code, the encoded
 * payload, two timestamps and a metadata map of strings. The metadata accessors turn a missing key
 * into an empty string or zero. toBuilder copies every field into a ResultPresenter. equals and
 * hashCode use all six fields, and only code is handled as nullable.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TransportEvent {
    public final String transportName;
    public final Integer code;
    public final PayloadData encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    /**
     * The accessors cast each value to String, so every value must be a String.
     */
    public final Map autoMetadata;

    public TransportEvent(String transportName, Integer code, PayloadData encodedPayload, long eventMillis,
            long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    public final String getMetadataValue(String key) {
        String value = (String) this.autoMetadata.get(key);
        String result = value;
        if (value == null) {
            result = "";
        }

        return result;
    }

    public final int getMetadataInt(String key) {
        String value = (String) this.autoMetadata.get(key);
        if (value == null) {
            return 0;
        } else {
            // A present value must parse as an int: "42" gives 42, while "4.2" throws
            // NumberFormatException.
            return Integer.valueOf(value);
        }
    }

    public final ResultPresenter toBuilder() {
        ResultPresenter builder = new ResultPresenter((byte) 0);
        String transportName = this.transportName;
        // transportName is checked first, then encodedPayload; if either is null, Checks.failNull
        // gets a message naming it.
        if (transportName != null) {
            builder.transportName = transportName;
            builder.code = this.code;
            PayloadData encodedPayload = this.encodedPayload;
            if (encodedPayload != null) {
                builder.encodedPayload = encodedPayload;
                builder.eventMillis = this.eventMillis;
                builder.uptimeMillis = this.uptimeMillis;
                // The metadata is copied, so later changes made through the builder do not reach
                // this event's map.
                builder.metadata = new HashMap(this.autoMetadata);
                return builder;
            }
            Checks.failNull("Null encodedPayload");
            return null;
        }
        Checks.failNull("Null transportName");
        return null;
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other == this) {
            return true;
        } else {
            if (other instanceof TransportEvent) {
                TransportEvent event = (TransportEvent) other;
                // transportName, encodedPayload and autoMetadata are compared directly and must
                // not be null here; only code goes through the null branch below, where two null
                // codes count as equal.
                if (this.transportName.equals(event.transportName)) {
                    Integer ownCode = this.code;
                    Integer otherCode = event.code;
                    if (ownCode == null) {
                        if (otherCode != null) {
                            return result;
                        }

                        if (this.encodedPayload.equals(event.encodedPayload) && this.eventMillis == event.eventMillis && this.uptimeMillis == event.uptimeMillis && this.autoMetadata.equals(event.autoMetadata)) {
                            result = true;
                        }
                    } else if (ownCode.equals(otherCode) && this.encodedPayload.equals(event.encodedPayload) && this.eventMillis == event.eventMillis && this.uptimeMillis == event.uptimeMillis && this.autoMetadata.equals(event.autoMetadata)) {
                        result = true;
                    }
                }
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.transportName.hashCode();
        // Each field's hash is XORed in and multiplied by 1000003, one field after another, so the
        // order of the fields changes the result.
        hash = (hash ^ 1000003) * 1000003;
        Integer code = this.code;
        int codeHash;
        if (code == null) {
            codeHash = 0;
        } else {
            codeHash = code.hashCode();
        }

        hash = (hash ^ codeHash) * 1000003 ^ this.encodedPayload.hashCode();
        long millis = this.eventMillis;
        // A long is folded into an int by XORing its high and low halves: for 2^32 + 5 this is
        // (2^32 + 5) ^ 1, whose low 32 bits are 4.
        hash = (hash * 1000003 ^ (int) (millis ^ millis >>> 32)) * 1000003;
        millis = this.uptimeMillis;
        int uptimeHash = (int) (millis ^ millis >>> 32);
        int metadataHash = this.autoMetadata.hashCode();
        return (hash ^ uptimeHash) * 1000003 ^ metadataHash;
    }
}
