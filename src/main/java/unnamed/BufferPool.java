package unnamed;

import java.util.ArrayList;

/**
 * Two roles: a pool of reusable byte arrays for reading response bodies, or (built with a
 * QuizPaper) the question set a fame game plays.
 */
public final class BufferPool {
    public final ArrayList<byte[]> buffers = new ArrayList<>();
    public final QuizPaper questions;

    public BufferPool() {
        this.questions = null;
    }

    public BufferPool(QuizPaper questions) {
        this.questions = questions;
    }

    /** The current question's correct option, counted from 1 in the order shown. */
    public final int currentAnswer() {
        return Integer.parseInt(questions.getCurrent().correctAnswer.trim());
    }

    public final int getCount() {
        return currentAnswer();
    }

    /** A pooled array of at least len bytes, or a new one. */
    public final synchronized byte[] getBuf(int len) {
        for (int i = 0; i < buffers.size(); i++) {
            byte[] buf = buffers.get(i);
            if (buf.length >= len) {
                buffers.remove(i);
                return buf;
            }
        }
        return new byte[len];
    }

    public final synchronized void returnBuf(byte[] buf) {
        if (buf != null && buf.length <= 4096) {
            buffers.add(buf);
        }
    }
}
