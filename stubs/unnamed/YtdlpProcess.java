// Stand-in for running the yt-dlp program (on the bundled Python, with ffmpeg) as a child process: it handles a direct http media URL only, downloading it into the output folder under the name the app asks for; destroyAll ends the running ones as killing their processes would.
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class YtdlpProcess {
    // the downloads running, as the child processes would be
    private static final Set<Socket> running = ConcurrentHashMap.newKeySet();

    private YtdlpProcess() {
    }

    /**
     * Runs one command line: "-f FORMAT" and "-o TEMPLATE" options and the URL last. The template
     * may hold %(title)s and %(ext)s. Returns what yt-dlp would print, with a "[download]
     * Destination: PATH" line for the written file.
     */
    public static DownloadResponse execute(String[] command) throws IOException {
        String template = "%(title)s.%(ext)s";
        String format = "";
        for (int i = 0; i < command.length - 2; i++) {
            if ("-o".equals(command[i])) {
                template = command[++i];
            } else if ("-f".equals(command[i])) {
                format = command[++i];
            }
        }
        String address = command[command.length - 1];
        URL url = new URL(address);
        String name = url.getPath();
        name = URLDecoder.decode(name.substring(name.lastIndexOf('/') + 1), "UTF-8");
        int dot = name.lastIndexOf('.');
        String title = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot + 1) : "";
        if (ext.isEmpty()) {
            // "bestaudio[ext=m4a]" asks for m4a
            int extIndex = format.indexOf("ext=");
            ext = extIndex >= 0 ? format.substring(extIndex + 4).replaceAll("[^A-Za-z0-9].*", "") : "mp4";
        }
        if (title.isEmpty()) {
            title = url.getHost();
        }
        title = title.replaceAll("[\\\\/:*?\"<>|]", "_");
        File output = new File(template.replace("%(title)s", title).replace("%(ext)s", ext)).getAbsoluteFile();

        StringBuilder log = new StringBuilder();
        log.append("[generic] Extracting URL: ").append(address).append('\n');
        if (!"http".equals(url.getProtocol())) {
            throw new IOException("Unsupported URL: " + address);
        }
        // One HTTP/1.0 request on its own socket: closing the socket ends the download at once,
        // as killing the process would.
        Socket socket = new Socket();
        running.add(socket);
        try {
            socket.connect(new InetSocketAddress(url.getHost(), url.getPort() < 0 ? 80 : url.getPort()), 30000);
            socket.setSoTimeout(30000);
            OutputStream request = socket.getOutputStream();
            request.write(("GET " + (url.getFile().isEmpty() ? "/" : url.getFile()) + " HTTP/1.0\r\nHost: " + url.getHost()
                    + "\r\nUser-Agent: yt-dlp\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            request.flush();
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String status = readLine(in);
            String[] parts = status.split(" ", 3);
            int code = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP Error " + code + ": " + (parts.length > 2 ? parts[2] : ""));
            }
            long length = -1;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                    length = Long.parseLong(header.substring(15).trim());
                }
            }
            File parent = output.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Unable to create directory " + parent);
            }
            log.append("[download] Destination: ").append(output.getPath()).append('\n');
            long total = 0;
            try (OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((length < 0 || total < length) && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                }
            }
            if (length >= 0 && total < length) {
                throw new IOException("Download ended at " + total + " of " + length + " bytes");
            }
            log.append("[download] 100% of ").append(total).append("B\n");
        } catch (IOException e) {
            output.delete();
            throw e;
        } finally {
            running.remove(socket);
            socket.close();
        }
        return new DownloadResponse(log.toString());
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    /** Ends every running download: its partial file is removed and execute throws. */
    public static void destroyAll() {
        for (Socket socket : running) {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
