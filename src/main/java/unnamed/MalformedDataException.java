/*
 * IOException carrying two flags, whether the content itself is malformed and a data-type flag.
 * wrap marks the content malformed and keeps a RuntimeException as the cause, while ofMessage
 * marks it not malformed and has no cause.
 */
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
    public final boolean contentMalformed;
    public final boolean dataTypeFlag;

    public MalformedDataException(String message, Throwable cause, boolean z, int i) {
        super(message, cause);
        this.contentMalformed = z;
        // Any nonzero int sets the flag; both factories pass 1.
        this.dataTypeFlag = i != 0;
    }

    public static MalformedDataException wrap(RuntimeException runtimeException, String str) {
        return new MalformedDataException(str, runtimeException, true, 1);
    }

    public static MalformedDataException ofMessage(String str) {
        return new MalformedDataException(str, null, false, 1);
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        String message = super.getMessage();
        // A null message leaves only the brace-delimited flag suffix; otherwise a space separates
        // the message from that suffix.
        if (message != null) {
            message = message.concat(" ");
        } else {
            message = "";
        }
        StringBuilder stringBuilderAppend = new StringBuilder(message);
        stringBuilderAppend.append("{contentIsMalformed=");
        stringBuilderAppend.append(this.contentMalformed);
        stringBuilderAppend.append(", dataType=");
        return ViewStringUtils.appendIntAndString(stringBuilderAppend, this.dataTypeFlag ? 1 : 0, "}");
    }
}
