// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A track selection's cursor over its group's formats, as a renderer steps through them. */
public interface TextCursor {
    void begin();

    void end();

    int position();

    FormatInfo currentSpan();

    FormatInfo spanAt(int index);

    LayoutData getData();

    void moveToStart();

    int measure(int index);

    int length();

    int mapIndex(int index);

    void setFlag(boolean flag);

    void setScale(float scale);

    void next();
}
