/*
 * Turns one PGS sample into a list of bitmap cues. decode loads the bytes, inflates them when they
 * carry a zlib header, clears the DisplayState and feeds segments one by one to decodeSegment.
 * Palette, object and presentation segments only fill that state; a 0x80 segment renders it into a
 * Cue and clears it. Because decode clears the state first, nothing carries over between samples,
 * while the Inflater is reused.
 */
package app.subtitle.pgs;

import android.graphics.Bitmap;

import subtitle.Cue;
import subtitle.Subtitle;
import subtitle.SubtitleDecoder;
import subtitle.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import util.ParsableByteArray;
import util.Util;

public final class PgsDecoder extends SubtitleDecoder {

    public final ParsableByteArray buffer = new ParsableByteArray();
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    public final DisplayState state = new DisplayState();

    public Inflater inflater;

    @Override
    public final Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        buffer.setData(size, data);

        // Zlib-compressed data starts with 0x78.
        if (buffer.limit - buffer.position > 0 && (buffer.data[buffer.position] & 0xFF) == 0x78) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            // If inflation fails, buffer keeps the original bytes and they are parsed as they are.
            if (Util.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.setData(inflatedBuffer.limit, inflatedBuffer.data);
            }
        }

        state.reset();
        List<Cue> list = new ArrayList<>();
        // A segment header is 3 bytes, one type byte and a two-byte length; fewer remaining bytes
        // end the loop. Each pass advances at least those 3 bytes, so the loop ends.
        while (buffer.limit - buffer.position >= 3) {
            Cue cue = processSegment(buffer);
            if (cue != null) {
                list.add(cue);
            }
        }
        return new SubtitleSet(Collections.unmodifiableList(list));
    }

    private Cue processSegment(ParsableByteArray buffer) {
        return state.decodeSegment(buffer);
    }

    public static final class DisplayState {

        public final ParsableByteArray objectData = new ParsableByteArray();
        /**
         * ARGB colours indexed by byte values from the object data; entries a palette segment
         * leaves out stay 0, fully transparent.
         */
        public final int[] palette = new int[256];

        public int videoWidth;
        public int videoHeight;
        public boolean paletteLoaded;

        public int objectWidth;
        public int objectHeight;

        public int windowX;
        public int windowY;

        public void reset() {
            videoWidth = 0;
            videoHeight = 0;
            windowX = 0;
            windowY = 0;
            objectWidth = 0;
            objectHeight = 0;
            objectData.reset(0);
            paletteLoaded = false;
        }

        /**
         * If the declared length runs past the data, the rest is dropped and null returned.
         * Otherwise the position is set to the segment end after the handler, so a handler that
         * returns early or reads less cannot misalign the next header; unknown types are skipped
         * whole.
         */
        public Cue decodeSegment(final ParsableByteArray buffer) {
            final int type = buffer.readUnsignedByte();
            final int length = buffer.readUnsignedShort();
            final int next = buffer.position + length;
            final int limit = buffer.limit;
            Cue cue = null;

            if (next > limit) {
                buffer.setPosition(buffer.limit);
            } else {
                switch (type) {
                    case 0x14:
                        handlePaletteSegment(buffer, length);
                        break;
                    case 0x15:
                        handleObjectSegment(buffer, length);
                        break;
                    case 0x16:
                        handlePresentationSegment(buffer, length);
                        break;
                    case 0x80:
                        cue = decodeImage();
                        // Cleared even when no cue came out, so the next display set starts empty.
                        reset();
                        break;
                }
                buffer.setPosition(next);
            }
            return cue;
        }

        private void handlePaletteSegment(ParsableByteArray buffer, int length) {
            // The body is a 2-byte prefix plus 5 bytes per entry, so the length must leave
            // remainder 2; length 12 gives 12 / 5 = 2 entries.
            if (length % 5 != 2) {
                return;
            }
            buffer.skipBytes(2);
            Arrays.fill(palette, 0);
            final int count = length / 5;
            for (int i = 0; i < count; i++) {
                final int index = buffer.readUnsignedByte();
                final int y = buffer.readUnsignedByte();
                final int cr = buffer.readUnsignedByte();
                final int cb = buffer.readUnsignedByte();
                final int alpha = buffer.readUnsignedByte();
                // Converts Y, Cr and Cb to red, green and blue, each clamped to 0..255 so no
                // channel spills into its neighbour; Y=Cr=Cb=128 with alpha 255 gives 0xFF808080.
                final double yD = y;
                final double crD = cr - 128;
                final double cbD = cb - 128;
                palette[index] = (Util.clamp((int) (yD + (1.402 * crD)), 0, 255) << 16)
                        | (alpha << 24)
                        | (Util.clamp((int) (yD - (0.34414 * cbD) - (0.71414 * crD)), 0, 255) << 8)
                        | (Util.clamp((int) (yD + (1.772 * cbD)), 0, 255));
            }
            paletteLoaded = true;
        }

        /**
         * Object data may span several segments. The high bit of the fourth byte marks the first
         * fragment, which adds a 3-byte size plus 2-byte width and height, 7 bytes in all; the
         * size counts the 4 width and height bytes, so 1004 allocates 1000. Later fragments append
         * at the current position, and bytes beyond the allocated size are ignored.
         */
        private void handleObjectSegment(ParsableByteArray buffer, int length) {
            if (length < 4) {
                return;
            }
            buffer.skipBytes(3);
            final boolean isFirst = (buffer.readUnsignedByte() & 0x80) != 0;
            length -= 4;
            if (isFirst) {
                if (length < 7) {
                    return;
                }
                final int bufferSize = buffer.readUnsignedInt24();
                if (bufferSize < 4) {
                    return;
                }
                objectWidth = buffer.readUnsignedShort();
                objectHeight = buffer.readUnsignedShort();
                objectData.reset(bufferSize - 4);
                length -= 7;
            }
            final int position = objectData.position;
            final int limit = objectData.limit;
            if (position < limit && length > 0) {
                final int bytesToRead = Math.min(length, limit - position);
                buffer.readBytes(objectData.data, position, bytesToRead);
                objectData.setPosition(position + bytesToRead);
            }
        }

        /**
         * Needs 19 bytes: width and height (4), 11 skipped, then window x and y (4).
         */
        private void handlePresentationSegment(ParsableByteArray buffer, int length) {
            if (length < 19) {
                return;
            }
            videoWidth = buffer.readUnsignedShort();
            videoHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);
            windowX = buffer.readUnsignedShort();
            windowY = buffer.readUnsignedShort();
        }

        /**
         * Renders only with nonzero sizes, a loaded palette and every allocated object byte
         * received; the zero checks also keep the divisions below off 0.
         */
        private Cue decodeImage() {
            if (videoWidth == 0 || videoHeight == 0 || objectWidth == 0 || objectHeight == 0
                    || objectData.limit == 0 || objectData.position != objectData.limit
                    || !paletteLoaded) {
                return null;
            }
            objectData.setPosition(0);
            final int[] pixels = new int[objectWidth * objectHeight];
            int pixelIndex = 0;
            // A nonzero byte is one pixel of that palette entry. A zero byte is followed by a
            // switch byte, and a zero switch writes nothing. Otherwise bit 0x40 extends the length
            // to 14 bits with the next byte, and bit 0x80 takes the colour from the byte after,
            // else 0. For 00 85 07: length 5, colour palette[7]. Runs are cut to the pixels still
            // free.
            while (pixelIndex < pixels.length) {
                final int colorIndex = objectData.readUnsignedByte();
                if (colorIndex != 0) {
                    pixels[pixelIndex++] = palette[colorIndex];
                } else {
                    int switchBits = objectData.readUnsignedByte();
                    if (switchBits != 0) {
                        final int runLength = Math.min(pixels.length - pixelIndex, (switchBits & 0x40) == 0
                                ? (switchBits & 0x3F)
                                : (((switchBits & 0x3F) << 8) | objectData.readUnsignedByte()));
                        final int color = (switchBits & 0x80) == 0
                                ? 0
                                : palette[objectData.readUnsignedByte()];
                        Arrays.fill(pixels, pixelIndex, pixelIndex + runLength, color);
                        pixelIndex += runLength;
                    }
                }
            }
            // Placement is in fractions of the video size: windowX 480 on a 1920-wide video gives
            // position 0.25, and a 960-wide object gives size 0.5.
            Bitmap bitmap = Bitmap.createBitmap(pixels, objectWidth, objectHeight, Bitmap.Config.ARGB_8888);
            Cue.CueBuilder builder = new Cue.CueBuilder();
            builder.bitmap = bitmap;
            builder.position = windowX / (float) videoWidth;
            builder.positionAnchor = 0;
            builder.line = windowY / (float) videoHeight;
            builder.lineType = 0;
            builder.lineAnchor = 0;
            builder.size = objectWidth / (float) videoWidth;
            builder.bitmapHeight = objectHeight / (float) videoHeight;
            return builder.build();
        }
    }
}
