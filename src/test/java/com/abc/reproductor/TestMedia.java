package com.abc.reproductor;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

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
        int samples = (int) (seconds * rate);
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++)
            pcm.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm.array());
        }
        AudioFile audio = AudioFileIO.read(file);
        Tag tag = audio.getTagOrCreateAndSetDefault();
        tag.setField(FieldKey.TITLE, title);
        tag.setField(FieldKey.ALBUM, album);
        tag.setField(FieldKey.ARTIST, artist);
        tag.setField(FieldKey.COMPOSER, composer);
        tag.setField(FieldKey.GENRE, genre);
        tag.setField(FieldKey.TRACK, String.valueOf(track));
        audio.commit();
        return file;
    }

    /** A PNG of one colour (ARGB), w x h pixels. */
    static File png(File file, int w, int h, int argb) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                image.setRGB(x, y, argb);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Three songs on two albums by two artists, in dir/Musica; dir is the device's storage. */
    static File library(File dir) throws Exception {
        File music = new File(dir, "Musica");
        wav(music, "uno.wav", 2.0, "Primera", "Álbum A", "Ana", "Compositora X", "Rock", 1);
        wav(music, "dos.wav", 3.0, "Segunda", "Álbum A", "Ana", "Compositora X", "Rock", 2);
        wav(music, "tres.wav", 1.5, "Tercera", "Álbum B", "Bruno", "Compositor Y", "Jazz", 1);
        return dir;
    }
}
