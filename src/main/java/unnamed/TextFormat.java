/*
 * Renders message objects as indented text by reflection. printMessage finds the get and has
 * methods and setter names declared on the message's class, decides which fields are present, and
 * passes each one to printField. printField writes a "name: value" line or a "name { ... }" block
 * at the given depth, recursing into nested messages, lists, maps and map entries. Nested blocks
 * are indented two spaces deeper, and unknown fields come last, named by their field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormat {

    /**
     * Eighty spaces that appendIndent copies from in slices, so no indent string is built for each
     * line.
     */
    public static final char[] EMPTY_INDENT;

    static {
        char[] data = new char[80];
        EMPTY_INDENT = data;
        Arrays.fill(data, ' ');
    }

    public static void printField(StringBuilder str, int depth, String name, Object value) {
        // Lists and maps print no line of their own: each element or entry is printed under the
        // same name and depth, as a repeated field.
        if (value instanceof List) {

            Iterator it = ((List) value).iterator();
            while (it.hasNext()) {

                printField(str, depth, name, it.next());
            }
        } else if (!(value instanceof Map)) {

            str.append('\n');
            appendIndent(depth, str);

            // camelCase field names are printed as snake_case
            if (!name.isEmpty()) {
                // E.g. "fooBarBaz" becomes "foo_bar_baz" and "URL" becomes "u_r_l"; the first
                // character is lowered without a leading underscore.
                StringBuilder snakeName = new StringBuilder();
                snakeName.append(Character.toLowerCase(name.charAt(0)));
                for (int index = 1; index < name.length(); index++) {
                    char ch = name.charAt(index);
                    if (Character.isUpperCase(ch)) {
                        snakeName.append("_");
                    }
                    snakeName.append(Character.toLowerCase(ch));
                }
                name = snakeName.toString();
            }
            str.append(name);

            if (value instanceof String) {
                str.append(": \"");
                String text = (String) value;

                int hasBackslash = 0;
                int hasSingleQuote = 0;
                int hasDoubleQuote = 0;
                boolean printable = true;
                // Text with non-printable characters is escaped as bytes; otherwise only quotes and backslashes are escaped
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    // The printable range is space (0x20) to tilde (0x7E). A single tab, newline
                    // or non-ASCII character switches the whole string to the byte form, and the
                    // scan stops there.
                    if (ch < ' ' || ch > '~') {
                        text = DefaultConfig.toText(text.getBytes(StandardCharsets.UTF_8));
                        printable = false;
                        break;
                    }
                    if (ch == '\\') {
                        hasBackslash = 1;
                    } else if (ch == '\'') {
                        hasSingleQuote = 1;
                    } else if (ch == '\"') {
                        hasDoubleQuote = 1;
                    }
                }
                if (printable) {
                    if (hasBackslash != 0) {
                        // Backslashes must be doubled first, because doing it after the quote
                        // replacements would also double the backslashes those replacements
                        // insert.
                        text = text.replace("\\", "\\\\");
                    }
                    if (hasSingleQuote != 0) {
                        text = text.replace("'", "\\'");
                    }
                    if (hasDoubleQuote != 0) {
                        text = text.replace("\"", "\\\"");
                    }
                }
                str.append(text);
                str.append('\"');
            } else if (!(value instanceof ByteString)) {
                if (value instanceof RendererFactory) {
                    str.append(" {");
                    // A nested message prints its fields two spaces deeper and closes with a brace
                    // at the parent's indent.
                    printMessage((RendererFactory) value, str, depth + 2);
                    str.append("\n");
                    appendIndent(depth, str);
                    str.append("}");
                } else if (value instanceof Map.Entry) {
                    str.append(" {");
                    int childDepth = depth + 2;
                    java.util.Map.Entry entry = (java.util.Map.Entry) value;
                    printField(str, childDepth, "key", entry.getKey());
                    printField(str, childDepth, "value", entry.getValue());
                    str.append("\n");
                    appendIndent(depth, str);
                    str.append("}");
                } else {
                    // Any other value is appended through StringBuilder.append(Object), which
                    // writes its toString form.
                    str.append(": ");
                    str.append(value);
                }
            } else {
                str.append(": \"");
                ByteString bytes = (ByteString) value;

                int size = bytes.size();
                byte[] data = EmptyBytes2.EMPTY;
                // An empty byte string reuses the shared empty array instead of allocating a new
                // one.
                if (size != 0) {
                    data = new byte[size];
                    bytes.copyTo(data, size);
                }
                str.append(DefaultConfig.toText(data));
                str.append('\"');
            }
        } else {

            Iterator it2 = ((Map) value).entrySet().iterator();
            while (it2.hasNext()) {

                printField(str, depth, name, it2.next());
            }
        }
    }

    public static void appendIndent(int i, StringBuilder str) {

        // Appends i spaces in slices of at most 80, e.g. 170 gives 80 + 80 + 10; zero or a
        // negative count appends nothing.
        while (i > 0) {

            int min = Math.min(80, i);
            str.append(EMPTY_INDENT, 0, min);
            i -= min;
        }
    }

    public static void printMessage(RendererFactory message, StringBuilder str, int depth) {

        HashSet setterNames = new HashSet<>();
        HashMap hasMethods = new HashMap<>();
        // The TreeMap keeps getters sorted by name, so fields print in alphabetical order of their
        // getter names.
        TreeMap getters = new TreeMap<>();

        // getDeclaredMethods lists only the methods declared on the concrete class, not inherited
        // ones.
        for (Method method : message.getClass().getDeclaredMethods()) {

            if (!Modifier.isStatic(method.getModifiers())) {

                if (method.getName().length() >= 3) {
                    // Setters are recorded by name whatever their visibility or parameters,
                    // because later only their existence is checked.
                    if (method.getName().startsWith("set")) {

                        setterNames.add(method.getName());
                    } else if (Modifier.isPublic(method.getModifiers())) {
                        if (method.getParameterTypes().length == 0) {

                            if (method.getName().startsWith("has")) {

                                hasMethods.put(method.getName(), method);
                            } else if (method.getName().startsWith("get")) {

                                getters.put(method.getName(), method);
                            }
                        }
                    }
                }
            }
        }

        for (java.util.Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {

            String fieldName = ((String) entry.getKey()).substring(3);
            // A getter like getTagsList that returns java.util.List is printed as the repeated
            // field "Tags"; names ending in OrBuilderList fall through to the setter check.
            if ((fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List"))) {

                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    printField(str, depth, fieldName.substring(0, fieldName.length() - 4), RendererFactory.invokeGetter(getter, message));
                    continue;
                }
            } else if ((fieldName.endsWith("Map") && !fieldName.equals("Map"))) {

                Method getter = (Method) entry.getValue();
                // A map getter must also be public and not deprecated; a getter that fails these
                // checks falls through to the setter check below.
                if (getter != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    printField(str, depth, fieldName.substring(0, fieldName.length() - 3), RendererFactory.invokeGetter(getter, message));
                    continue;
                }
            }

            // Any other getter counts as a field only when a matching setter exists.
            if (setterNames.contains("set" + fieldName)) {
                // A getFooBytes getter is skipped when getFoo also exists, so the same field is
                // not printed twice.
                if (!fieldName.endsWith("Bytes") || !getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5))) {

                    Method getter = (Method) entry.getValue();
                    Method hasMethod = (Method) hasMethods.get("has" + fieldName);
                    if (getter != null) {

                        Object fieldValue = RendererFactory.invokeGetter(getter, message);
                        if (hasMethod == null) {
                            // Without a has-method a field counts as set when it differs from its default value
                            boolean isSet;
                            if (fieldValue instanceof Boolean) {
                                isSet = ((Boolean) fieldValue).booleanValue();
                            } else if (fieldValue instanceof Integer) {
                                isSet = ((Integer) fieldValue).intValue() != 0;
                            } else if (fieldValue instanceof Long) {
                                isSet = ((Long) fieldValue).longValue() != 0L;
                            } else if (fieldValue instanceof Float) {
                                // Raw bits make only +0.0 count as unset; -0.0 and NaN count as
                                // set, and the double case below works the same way.
                                isSet = Float.floatToRawIntBits(((Float) fieldValue).floatValue()) != 0;
                            } else if (fieldValue instanceof Double) {
                                isSet = Double.doubleToRawLongBits(((Double) fieldValue).doubleValue()) != 0L;
                            } else if (fieldValue instanceof String) {
                                isSet = !fieldValue.equals("");
                            } else if (fieldValue instanceof ByteString) {
                                isSet = !fieldValue.equals(ByteString.EMPTY);
                            } else if (fieldValue instanceof AbstractMessage) {
                                // A nested message counts as set unless it is the same object that
                                // its getFieldValue(6) returns.
                                isSet = fieldValue != ((RendererFactory) fieldValue).getFieldValue(6);
                            } else if (fieldValue instanceof Enum) {
                                // An enum counts as unset at ordinal 0.
                                isSet = ((Enum) fieldValue).ordinal() != 0;
                            } else {
                                isSet = true;
                            }
                            if (isSet) {
                                printField(str, depth, fieldName, fieldValue);
                            }
                        } else {
                            // When there is a has-method, its Boolean result alone decides
                            // presence, even when the value equals the default.
                            if (((Boolean) RendererFactory.invokeGetter(hasMethod, message)).booleanValue()) {
                                printField(str, depth, fieldName, fieldValue);
                            }
                        }
                    }
                }
            }
        }
        UnknownFieldSet unknownFieldSet = message.unknownFields;
        if (unknownFieldSet != null) {

            int index = 0;
            while (true) {
                // count is reread on each pass, and entries are read from the parallel tags and
                // values arrays.
                int count = unknownFieldSet.count;
                if (index >= count) {
                    break;
                }
                // The name is the tag shifted right by three bits, e.g. tag 42 prints as field 5.
                printField(str, depth, String.valueOf(unknownFieldSet.tags[index] >>> 3), unknownFieldSet.values[index]);
                index++;
            }
        }
    }
}
