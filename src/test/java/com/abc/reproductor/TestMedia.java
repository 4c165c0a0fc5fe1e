/*
 * Writes the media fixtures the tests read: a tagged WAV sine tone, a one-colour PNG held in
 * memory, a silent MP3 tagged with cover art, and a three-song library folder. Both wav and mp3
 * write the raw audio bytes first and only then reopen the finished file with jaudiotagger's
 * AudioFileIO to set the tags and commit them. wav changes the process-wide TagOptionSingleton WAV
 * options for its own tagging. Afterwards it sets them to READ_ID3_UNLESS_ONLY_INFO and SAVE_BOTH,
 * even when tagging throws, so later calls and tests start from those values.
 */
package com.abc.reproductor;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagOptionSingleton;
import org.jaudiotagger.audio.wav.WavOptions;
import org.jaudiotagger.audio.wav.WavSaveOptions;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

/** Small tagged WAV files made for the tests: a sine tone of the given length. */
final class TestMedia {
    private TestMedia() {
    }

    static File wav(File dir, String name, double seconds, String title, String album, String artist, String composer, String genre, int track) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        int rate = 8000;
        // Samples at 8000 Hz, truncated: 2.0 s gives 16000 samples and 1.5 s gives 12000. Each
        // sample is 16 bits, so the data chunk is twice that count in bytes.
        int samples = (int) (seconds * rate);
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // A 440 Hz sine at amplitude 8000, about a quarter of the 16-bit range, so no sample clips
        // when cast to short.
        for (int i = 0; i < samples; i++)
            pcm.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        // The 44-byte PCM header. The RIFF size counts everything after its own 8 bytes, so for
        // 2.0 s it is 36 + 32000 = 32036 in a 32044-byte file. Byte rate is rate × 2 and block
        // align is 2, because each frame is one 16-bit mono sample.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        // The file must be complete and closed before AudioFileIO.read below parses its header.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm.array());
        }
        // Without a composer the tags go in a RIFF INFO chunk alone, as most programs write WAV tags (it holds no composer or disc number).
        TagOptionSingleton.getInstance().setWavOptions(composer == null ? WavOptions.READ_INFO_ONLY : WavOptions.READ_ID3_UNLESS_ONLY_INFO);
        // The save option follows the same composer test as the read option, so a file read as
        // INFO only is also saved with its active tag alone.
        TagOptionSingleton.getInstance().setWavSaveOptions(composer == null ? WavSaveOptions.SAVE_ACTIVE : WavSaveOptions.SAVE_BOTH);
        try {
            AudioFile audio = AudioFileIO.read(file);
            Tag tag = audio.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, title);
            tag.setField(FieldKey.ALBUM, album);
            tag.setField(FieldKey.ARTIST, artist);
            if (composer != null)
                tag.setField(FieldKey.COMPOSER, composer);
            tag.setField(FieldKey.GENRE, genre);
            // The track number is stored as its decimal text.
            tag.setField(FieldKey.TRACK, String.valueOf(track));
            audio.commit();
        } finally {
            TagOptionSingleton.getInstance().setWavOptions(WavOptions.READ_ID3_UNLESS_ONLY_INFO);
            TagOptionSingleton.getInstance().setWavSaveOptions(WavSaveOptions.SAVE_BOTH);
        }
        return file;
    }

    /** A PNG of one colour (ARGB), w x h pixels. */
    static byte[] png(int w, int h, int argb) throws IOException {
        // TYPE_INT_ARGB keeps the alpha byte, so an opaque colour such as 0xff2050c0 reads back
        // unchanged from the decoded PNG.
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                image.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A silent MP3 (MPEG-1 layer III, 32 kbit/s, 44.1 kHz, mono) tagged with a front cover. */
    static File mp3(File dir, String name, double seconds, String title, String album, String artist, byte[] cover) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // One frame of the format named in the doc comment: 144 × 32000 / 44100 is about 104.5, so
        // an unpadded frame takes 104 bytes. The bytes after the 4-byte header stay zero.
        byte[] frame = new byte[104];
        frame[0] = (byte) 0xff;
        frame[1] = (byte) 0xfb;
        frame[2] = (byte) 0x10;
        frame[3] = (byte) 0xc4;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each frame holds 1152 samples at 44100 Hz. The loop runs while i is below the
            // fractional frame count, so 2.0 s (76.6 frames) writes 77 frames.
            for (int i = 0; i < seconds * 44100 / 1152; i++)
                out.write(frame);
        }
        AudioFile audio = AudioFileIO.read(file);
        Tag tag = audio.getTagOrCreateAndSetDefault();
        tag.setField(FieldKey.TITLE, title);
        tag.setField(FieldKey.ALBUM, album);
        tag.setField(FieldKey.ARTIST, artist);
        Artwork artwork = ArtworkFactory.getNew();
        artwork.setBinaryData(cover);
        artwork.setMimeType("image/png");
        // Picture type 3 marks a front cover. The MIME type is fixed to PNG, so cover should be
        // bytes from png().
        artwork.setPictureType(3);
        tag.setField(artwork);
        audio.commit();
        return file;
    }

    /** Three songs on two albums by two artists, in dir/Musica; dir is the device's storage. */
    static File library(File dir) throws Exception {
        // All three songs get a composer, so their tags are saved as both ID3 and INFO. The method
        // returns dir, the storage root, not the Musica folder.
        File music = new File(dir, "Musica");
        wav(music, "uno.wav", 2.0, "Primera", "Álbum A", "Ana", "Compositora X", "Rock", 1);
        wav(music, "dos.wav", 3.0, "Segunda", "Álbum A", "Ana", "Compositora X", "Rock", 2);
        wav(music, "tres.wav", 1.5, "Tercera", "Álbum B", "Bruno", "Compositor Y", "Jazz", 1);
        return dir;
    }
}
