package emoji;

import java.nio.ByteBuffer;

/** The emoji metadata table of a font: where it starts in which buffer. */
public final class EmojiMetadata {
    public int position;
    public ByteBuffer buffer;

    public void bind(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }
}
